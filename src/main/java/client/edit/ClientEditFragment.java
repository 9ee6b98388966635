/*
 * Hosts the create/edit client screen as a two-page pager: ClientInfoFragment for the basic fields
 * and images, and ClientContactsFragment for the contacts, both built from the same ClientBean.
 * When the "CLIENT_TAG" argument holds an id, the client is first fetched from CustomerApi;
 * otherwise an empty ClientBean is shown. The right toolbar button validates through the info
 * fragment and uploads local images through BaseSettingApi. It then stores the image string in the
 * client, after which saveClient merges the contacts and posts the client. On back, a hash of the
 * client's JSON, taken when it was shown or reset, decides whether to ask before leaving.
 */
package client.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.BaseSettingApi;
import app.api.CustomerApi;
import app.binding2.ClientCreateFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.ToastDialog;
import app.config.Logger;
import app.ui.BaseFragment;
import app.ui.MainPagerAdapter;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ImageUtils;
import net.ResultCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

import java.util.ArrayList;
import java.util.List;

public class ClientEditFragment extends BaseFragment implements View.OnClickListener {
    private final BaseSettingApi pictureService = BaseSettingApi.create();
    private final CustomerApi clientService = CustomerApi.create();

    private ClientCreateFragmentBinding binding;
    private ClientBean client;
    /**
     * String hash of the client's Gson JSON at the last baseline; handleBack treats an equal hash
     * as no change.
     */
    private int clientHash;

    /**
     * Null or empty means create mode, otherwise edit mode; this choice is made in onViewCreated.
     */
    private String clientId;
    private ClientInfoFragment infoFragment;
    private ClientContactsFragment contactFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Create mode uses this empty client as is; in edit mode the fetched client replaces
            // it in onSuccess.
            this.client = new ClientBean();
            this.clientId = bundle.getString("CLIENT_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        binding = ClientCreateFragmentBinding.inflateLayout(inflater);
        binding.setClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(this.clientId)) {
            binding.toolbar.setRightText(AppResources.getString(R.string.edit_client));
            // The loading dialog is tied to the service's request tag and is hidden in both
            // callbacks.
            DialogHelper.showLoadingText(getContext(), clientService.getRequestTag());
            clientService.getCustomer(this.clientId, new ResultCallback<ClientBean>() {
                @Override
                public void onSuccess(ClientBean client) {
                    DialogHelper.hideLoading();
                    ClientEditFragment.this.client = client;
                    showClient(client);
                }

                @Override
                public void onError(String msg) {
                    DialogHelper.hideLoading();
                    showMessage(msg);
                }
            });
        } else {
            binding.toolbar.setRightText(AppResources.getString(R.string.create_client));
            showClient(this.client);
        }
    }
 private void showClient(ClientBean client) {
        if (null != client) {
            // Amounts are reformatted before recordClientHash, so the baseline hash already holds
            // the formatted strings.
            client.setApTotalIni(DecimalMath.formatAmountString(client.getApTotalIni()));
            client.setArTotalIni(DecimalMath.formatAmountString(client.getArTotalIni()));
            client.setTotalPayable(DecimalMath.formatAmountString(client.getTotalPayable()));
            client.setTotalReceivable(DecimalMath.formatAmountString(client.getTotalReceivable()));
            client.setCreditLimit(DecimalMath.formatAmountString(client.getCreditLimit()));
        }
        // The baseline is taken before the child fragments are built.
        recordClientHash();
        List<BaseFragment> fragments = new ArrayList<>();
        infoFragment = ClientInfoFragment.newInstance(client);
        fragments.add(infoFragment);
        contactFragment = ClientContactsFragment.newInstance(client);
        fragments.add(contactFragment);
        MainPagerAdapter pageAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 keeps both pages alive whichever page is showing. saveClient and handleBack
        // then find both child fragments with their adapters and bindings.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setCurrentItem(0);
        // Tab index is 1-based while pager items are 0-based: tab 1 is item 0 and tab 2 is item 1,
        // as in the baseTab and extendTab cases below.
        binding.setPageIndex(1);
    }

    private void exitWithoutSaving(Dialog dialog, String text) {
        goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                handleBack();
                break;
            case R.id.baseTab:
                binding.setPageIndex(1);
                binding.viewPager.setCurrentItem(0);
                binding.executePendingBindings();
                break;
            case R.id.extendTab:
                binding.setPageIndex(2);
                binding.viewPager.setCurrentItem(1);
                binding.executePendingBindings();
                break;
            case R.id.rightTV:
                // validateClient returns true when a field is missing (after showing a toast), so
                // this break cancels the save.
                if (null != infoFragment && infoFragment.validateClient())
                    break;
                if (null == infoFragment) {
                    saveClient();
                    break;
                }
                List<String> picList = infoFragment.getImages();
                // The info fragment's image list ends with an empty placeholder while it holds
                // fewer than four images. A size of 0 or 1 means no pictures, so the client is
                // saved with its images field unchanged.
                if ((null == picList || picList.size() <= 1)) {
                    saveClient();
                    break;
                }
                DialogHelper.showLoadingMessage(getContext(), R.string.saving_picture, pictureService.getRequestTag());
                List<String> requestList = new ArrayList<>();
                // Only local files need uploading; remote images are kept as they are.
                for (String pic : picList) {
                    if (ImageUtils.isLocalImage(pic))
                        requestList.add(pic);
                }
                if (requestList.size() > 0) {
                    pictureService.fetchValues(5, requestList, new ResultCallback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> fileList) {
                            // The images string lists the uploaded files first, then the remote
                            // images, joined by commas. Pictures [local a, remote b] upload a as u
                            // and give "u,b".
                            StringBuilder text = new StringBuilder();
                            for (String file : fileList) {
                                text.append(file);
                                text.append(",");
                            }
                            for (String pic : picList) {
                                if (ImageUtils.isRemoteImage(pic)) {
                                    text.append(pic);
                                    text.append(",");
                                }
                            }
                            // Drops the trailing comma left by the loop.
                            if (text.toString().endsWith(","))
                                text.deleteCharAt(text.length() - 1);
                            client.setImages(text.toString());
                            saveClient();
                        }

                        @Override
                        public void onError(String msg) {
                            // On upload failure the client is not saved, and the user stays on the
                            // page.
                            DialogHelper.hideLoading();
                            ToastDialog.showMessage(getContext(), msg);
                        }
                    });
                } else {
                    StringBuilder text = new StringBuilder();
                    for (String pic : picList) {
                        if (ImageUtils.isRemoteImage(pic)) {
                            text.append(pic);
                            text.append(",");
                        }
                    }
                    if (text.toString().endsWith(","))
                        text.deleteCharAt(text.length() - 1);
                    client.setImages(text.toString());
                    saveClient();
                }
                break;
        }
    }

    public static ClientEditFragment newInstance(String client) {
        ClientEditFragment fragment = new ClientEditFragment();
        Bundle data = new Bundle();
        data.putString("CLIENT_TAG", client);
        fragment.setArguments(data);
        return fragment;
    }

    private void recordClientHash() {
        String clientJson = GsonUtils.toJsonShared(client);
        Logger.info("====recordClientHashCode==json==" + clientJson);
        clientHash = clientJson.hashCode();
    }

    private void saveClient() {
        // Hides the picture-upload dialog before the save dialog is shown.
        DialogHelper.hideLoading();
        // Before showClient has run, for example while the fetch is still pending, the save is
        // skipped without a message.
        if (null == contactFragment)
            return;
        DialogHelper.showLoadingMessage(getContext(), R.string.saving, clientService.getRequestTag());
        // Contacts and the default flag are copied into the client before the request, so they are
        // part of the saved data.
        contactFragment.fillContacts(client);
        clientService.saveCustomer(client, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                DialogHelper.hideLoading();
                // A client with an id was edited, so it is returned to the caller and the screen
                // closes.
                if (!TextUtils.isEmpty(client.getId())) {
                    setResultObject(client);
                    goBack();
                } else {
                    // After a create, both children get a new empty client, so the form can be
                    // filled again.
                    client = new ClientBean();
                    if (null != infoFragment)
                        infoFragment.setClient(client);
                    if (null != contactFragment)
                        contactFragment.setClient(client);
                    onClick(binding.titleView);
                    ToastDialog.showMessage(getContext(), msg);
                    // The new hash makes the blank form count as unchanged for handleBack.
                    recordClientHash();
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(getContext(), msg);
            }
        });
    }

    /**
     * Asks for confirmation before leaving when the client differs from the last baseline;
     * confirming runs exitWithoutSaving.
     */
    public void handleBack() {
        ClientInfoFragment imageFragment = infoFragment;
        if (null != imageFragment && null != contactFragment) {
            // Writes the current images into the client first, so image changes also alter the
            // hash.
            imageFragment.saveImages();
            String clientJson = GsonUtils.toJsonShared(client);
            Logger.info("====onBackPressed==json==" + clientJson);
            int newHash = clientJson.hashCode();
            if (newHash != clientHash)
                InputDialog.showInputWithTitle(getContext(), "关闭页面后\n编辑信息将被清空\n确定关闭？", R.string.sure, (dialog, text) -> exitWithoutSaving(dialog, text));
            else
                goBack();
        } else
            goBack();
    }
}
