/*
 * Edits a client's basic fields: contact person and phone, address with coordinates, type,
 * category, area, ABC class, source and images. The client comes from the "CLIENT_TAG" argument.
 * Row taps open pickers, menus or other screens, and each result is written into the client and
 * redrawn through refreshView. Images live in an ImageListAdapter whose list ends with an empty
 * placeholder while fewer than four entries are present. ClientEditFragment calls getImages,
 * saveImages, validateClient and setClient to read, check or reset this state.
 */
package client.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.api.AreaApi2;
import app.binding2.ClientCreateBaseFragmentBinding;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import product.image.ImageListAdapter;
import app.image.preview.ImagePickerHelper;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.ContactPicker;
import app.util.FileUtils;
import net.ResultCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.AreaBean;
import com.welbelor.jdxs.bean.client.AreaResponse;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.Contacts;
import com.welbelor.jdxs.bean.client.LocationBean;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.main.client.location.LocationActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClientInfoFragment extends BaseFragment implements View.OnClickListener {
    private ClientBean client;
    private ClientCreateBaseFragmentBinding binding;
    private ImageListAdapter imageAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectPhoneIV:
                ContactPicker.startPickContact(this);
                break;
            case R.id.row4LL:
                // With a saved address, the location screen opens at that address and its
                // coordinates; without one, it starts empty. Its LocationBean result is handled in
                // onActivityResult.
                if (!TextUtils.isEmpty(client.getAddress())) {
                    LocationBean location = new LocationBean();
                    location.address = client.getAddress();
                    location.lat = client.getLatitude();
                    location.lng = client.getLongitude();
                    LocationActivity.startWithLocation(this, location);
                } else
                    LocationActivity.start(this);
                break;
            case R.id.row41LL:
                // The menu lists the client_type string array, and applyClientType stores the
                // picked label as a number.
                ArrayList<String> clientTerms = AppResources.getStringList(R.array.client_type);
                MenuDialog.showMenuList(getContext(), clientTerms, clientLable -> {
                    applyClientType(clientTerms, clientLable);
                });
                break;
            case R.id.row6LL:
                ClassifyActivity.startWithType2(this);
                break;
            case R.id.row7LL:
                // Areas are loaded on every tap. Only a non-empty list opens the menu; otherwise a
                // toast is shown.
                AreaApi2.create().loadAreas(new ResultCallback<AreaResponse>() {
                            @Override
                            public void onSuccess(AreaResponse result) {
                                List<AreaBean> areas = result.getData();
                                if (null != areas && areas.size() > 0) {
                                    // A LinkedHashMap keeps the server's order but keys on the
                                    // name, so of two areas with the same name only the later one
                                    // stays in the menu.
                                    Map<String, AreaBean> names = new LinkedHashMap<>();
                                    for (AreaBean area : areas)
                                        names.put(area.getAreaName(), area);
                                    MenuDialog.showMapMenu(getContext(), names, (value) -> this.applyArea(value));
                                } else
                                    ToastDialog.showMessage(getContext(), "\u8bf7\u5728\u540e\u53f0\u8bbe\u7f6e\u7247\u533a\uff01");
                            }

                            @Override
                            public void onError(String msg) {
                                ToastDialog.showMessage(getContext(), msg);
                            }

                            // Stores both the id and the name, so the bound view can show the name
                            // without another lookup.
                            private void applyArea(AreaBean value) {
                                client.setAreaId(value.getAreaId());
                                client.setAreaName(value.getAreaName());
                                refreshView();
                            }
                        }
                );
                break;
        }
    }

    private void applyClientType(ArrayList<String> clientTerms, String clientLable) {
        // Stores the label's position plus one: the first label gives type 1, and a label not in
        // the list gives 0.
        int type = clientTerms.indexOf(clientLable) + 1;
        client.setType(type);
        refreshView();
    }

    /**
     * A picked phone contact fills both the liaison name and the phone.
     */
    private void applyContact(Contacts contacts) {
        client.setLiaison(contacts.name);
        client.setPhone(contacts.phone);
        refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object obj = bundle.getSerializable("CLIENT_TAG");
            if (obj instanceof ClientBean) {
                this.client = (ClientBean) obj;
            } else {
                this.client = new ClientBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        binding = ClientCreateBaseFragmentBinding.inflate(inflater, view, false);
        binding.setClickHandler(this);

        // Defaults are checked before the listeners are attached, so these first checks write
        // nothing into the client.
        binding.sexGroup.check(R.id.zeroRB);
        binding.sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mapping is A to 0, B to 1, C to 2 and zeroRB to 3; onActivityCreated uses
                // the same mapping in reverse.
                switch (checkedId) {
                    case R.id.aRB:
                        client.setAbcClassification(0);
                        break;
                    case R.id.bRB:
                        client.setAbcClassification(1);
                        break;
                    case R.id.cRB:
                        client.setAbcClassification(2);
                        break;
                    case R.id.zeroRB:
                        client.setAbcClassification(3);
                        break;
                }
            }
        });

        //Source
        binding.typeGroup.check(R.id.offlineRB);
        binding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // WeChat (weixinRB) maps to source 1 and offline to 2, the same values
                // onActivityCreated reads back.
                switch (checkedId) {
                    case R.id.weixinRB:
                        client.setSourceType(1);
                        break;
                    case R.id.offlineRB:
                        client.setSourceType(2);
                        break;
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Adding opens the image picker, whose result arrives through addImage. A delete only triggers
     * a relayout here.
     */
    private void onImageAction(int id, String image) {
        switch (id) {
            case R.id.addCL:
                ImagePickerHelper.openImagePicker(this);
                break;
            case R.id.deleteIV:
                binding.scrollView.requestLayout();
                binding.scrollView.invalidate();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageAdapter = new ImageListAdapter(getContext(), (id, image) -> onImageAction(id, image));
        List<String> imageList = new ArrayList<>();
        // Only a client with an id restores radio state and images; a new client keeps the
        // defaults. These checks now fire the listeners, which write the same values back.
        if (null != client && !TextUtils.isEmpty(client.getId())) {
            switch (client.getAbcClassification()) {
                case 0:
                    binding.sexGroup.check(R.id.aRB);
                    break;
                case 1:
                    binding.sexGroup.check(R.id.bRB);
                    break;
                case 2:
                    binding.sexGroup.check(R.id.cRB);
                    break;
                case 3:
                    binding.sexGroup.check(R.id.zeroRB);
                    break;
            }
            switch (client.getSourceType()) {
                case 1:
                    binding.typeGroup.check(R.id.weixinRB);
                    break;
                case 2:
                    binding.typeGroup.check(R.id.offlineRB);
                    break;
            }
            String clientImages = client.getImages();
            if (!TextUtils.isEmpty(clientImages))
                imageList.addAll(Arrays.asList(clientImages.split(",")));
        }
        // A placeholder is added only below four entries: [a, b] becomes [a, b, ""], while four
        // images get none.
        if (imageList.size() < 4)
            imageList.add("");
        imageAdapter.setItems(imageList);
        binding.listView.setAdapter(imageAdapter);
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are tried in order: contact pick, image pick, then the serialized object from
        // other screens; the first match returns.
        if (ContactPicker.handlePickResult(requestCode, resultCode, data, this::applyContact)) {
            return;
        }
        if (ImagePickerHelper.handleResult(this, requestCode, resultCode, data, value -> addImage(value))) {
            return;
        }
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof LocationBean) {
            LocationBean location = (LocationBean) serializable;
            client.setAddress(location.address);
            client.setLatitude(location.lat);
            client.setLongitude(location.lng);
            refreshView();
        } else if (serializable instanceof ClassifyBean) {
            ClassifyBean bean = (ClassifyBean) serializable;
            // Both the category id and its display name are stored.
            client.setCustomerCategoryId(bean.getId());
            client.classifyName = bean.getName();
            refreshView();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static ClientInfoFragment newInstance(ClientBean client) {
        ClientInfoFragment fragment = new ClientInfoFragment();
        Bundle data = new Bundle();
        data.putSerializable("CLIENT_TAG", client);
        fragment.setArguments(data);
        return fragment;
    }

    private void refreshView() {
        binding.setClient(client);
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    /**
     * Returns the adapter's list, including the empty placeholder. ClientEditFragment depends on
     * that when it checks for a size of at most one.
     */
    List<String> getImages() {
        return imageAdapter.getItems();
    }

    /**
     * Returns true when the client is invalid, after showing a toast. The phone is checked before
     * the name, and a null client counts as invalid.
     */
    boolean validateClient() {
        if (null == client)
            return true;
        if (TextUtils.isEmpty(client.getPhone())) {
            ToastDialog.showMessageRes(getContext(), R.string.enter_phone_number);
            return true;
        }
        if (TextUtils.isEmpty(client.getName())) {
            ToastDialog.showMessageRes(getContext(), R.string.enter_client_name);
            return true;
        }
        return false;
    }

    void setClient(ClientBean client) {
        this.client = client;
        if (binding != null) {
            if (imageAdapter != null) {
                // Files for every listed image are deleted before the list is reset to a single
                // placeholder.
                List<String> images = imageAdapter.getItems();
                for (String image : images)
                    FileUtils.deleteFile(image);
                List<String> imageList = new ArrayList<>();
                imageList.add("");
                imageAdapter.setItems(imageList);
            }
            refreshView();
            // The listeners are attached by now, so these checks also write ABC class 3 and source
            // 2 into the new client.
            binding.sexGroup.check(R.id.zeroRB);
            binding.typeGroup.check(R.id.offlineRB);
        }
        // The arguments are rewritten so a recreated fragment reads the new client in onCreate.
        Bundle data = new Bundle();
        data.putSerializable("CLIENT_TAG", this.client);
        setArguments(data);
    }

   private void addImage(String value) {
        List<String> imageList = imageAdapter.getItems();
        int count = imageList.size();
        // At four entries the last one, the placeholder, is replaced, so [a, b, c, ""] becomes [a,
        // b, c, d] with no placeholder. Otherwise the image is inserted before the last entry: [a,
        // ""] becomes [a, b, ""], and an empty list inserts at index 0.
        if (4 == count) {
            imageList.remove(count - 1);
            imageList.add(value);
        } else {
            imageList.add((count - 1 < 0 ? 1 : count) - 1, value);
        }
        imageAdapter.setItems(imageList);
        imageAdapter.notifyDataSetChanged();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    public void saveImages() {
        List<String> imageList = imageAdapter.getItems();
        // Empty entries are dropped and the rest joined with commas: [a, b, ""] gives "a,b". A
        // list of size 0 or 1 clears the images string.
        if (imageList.size() > 1) {
            ArrayList<String> picList = new ArrayList();
            for (String pic : imageList) {
                if (!TextUtils.isEmpty(pic))
                    picList.add(pic);
            }
            StringBuilder text = new StringBuilder();
            for (String pic : picList) {
                text.append(pic);
                text.append(",");
            }
            if (text.toString().endsWith(","))
                text.deleteCharAt(text.length() - 1);
            client.setImages(text.toString());
        } else
            client.setImages("");
    }
}
