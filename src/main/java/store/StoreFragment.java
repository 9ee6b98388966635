package store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.api.ShopApi;
import app.binding2.StoreFragmentBinding;
import app.ui.BaseFragment;
import net.ResultCallback;

/**
 * The shop's form (name, address, note); the toolbar's right button submits it.
 */
public class StoreFragment extends BaseFragment implements View.OnClickListener {

    private StoreFragmentBinding binding;
    private final ShopApi shopApi = ShopApi.create();

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        StoreBean shop = SystemConfigData.getShop();
        binding.setStore(shop != null ? shop : new StoreBean());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightTV) {
            shopApi.submitShopPact(binding.getStore(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    showMessageRes(R.string.store_submit_success);
                }

                @Override
                public void onError(String msg) {
                    showMessage(msg);
                }
            });
        }
    }
}
