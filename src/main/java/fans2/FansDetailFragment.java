/*
 * Shows one fan's details, lets the user pick a client to link to that fan, and submits the link.
 * The fan bean is read from the arguments in onCreate, bound to the view in onActivityCreated
 * after onCreateView has built the binding, and then marked through FansApi. Returning from
 * ClientActivity with a ClientBean copies that client's name and id into the bound bean. The
 * right-hand action sends the bind request; on success it hands the bean back as this screen's
 * result and closes.
 */
package fans2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.FansApi;
import app.binding2.FansDetailFragmentBinding;
import app.dialog.ToastDialog;
import app.ui.BaseFragment;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import java.io.Serializable;

import net.ResultCallback;

public class FansDetailFragment extends BaseFragment implements View.OnClickListener {

    private FansBean fansBean;

    private FansDetailFragmentBinding binding;

    public static FansDetailFragment newInstance(FansBean fansBean) {

        FansDetailFragment fragment = new FansDetailFragment();

        Bundle bundle = new Bundle();
        // The key "FANS_TAG" must match the one read back in onCreate.
        bundle.putSerializable("FANS_TAG", fansBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    private final FansApi repository = FansApi.create();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the address-book name is null or empty, the nickname is written into the bean
        // itself, so the shown name and any later bind request both carry it.
        if (TextUtils.isEmpty(fansBean.getAddressBookName())) {
            fansBean.setAddressBookName(fansBean.getNickName());
        }

        binding.setFans(fansBean);
        ImageUtils.loadImageCropped(fansBean.getAvatar(), binding.avatarImage, false);
        binding.executePendingBindings();

        // Runs on every activity creation, after the bean is bound.
        repository.markNewConcerns(getContext(), this.fansBean);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Serializable serializable = getResultObject(requestCode,
                resultCode, data);

        if (serializable instanceof ClientBean) {

            ClientBean clientBean = (ClientBean) serializable;

            // getFans returns the bean set in onActivityCreated, so the client fields set here
            // land on fansBean, the same object bindCustomer sends later.
            FansBean f = binding.getFans();
            f.setCustomerName(clientBean.getName());
            f.setCustomerId(clientBean.getId());
            binding.setFans(f);

            binding.executePendingBindings();

        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.clientLL) {
            ClientActivity.start(this);
        } else if (id == R.id.rightTV) {
            repository.bindCustomer(getContext(), fansBean, new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The returned bean now carries the customer chosen earlier, so the caller
                    // receives the updated fan.
                    setResultObject(fansBean);
                    goBack();
                }

                @Override
                public void onError(String error) {
                    ToastDialog.showMessage(getContext(), error);
                }
            });
        } else if (id == R.id.backIV) {
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            Serializable serializable = b.getSerializable("FANS_TAG");
            // Any argument value that is not a FansBean falls back to an empty bean.
            if (serializable instanceof FansBean) {
                this.fansBean = (FansBean) serializable;
            } else {
                this.fansBean = new FansBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, and onActivityCreated and onClick both use it, so they rely
        // on this running first.
        this.binding = FansDetailFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }
}
