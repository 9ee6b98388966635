/*
 * Edits the shop's details on the StoreBean that GsonUtils.cloneViaJson returns for the cached
 * shop, and writes back to SystemConfigData only after the server accepts a submit. The area
 * picker fills in the province, city and area names and codes. A picked image is uploaded, and the
 * returned URL becomes the logo; the toolbar's delete action clears the logo. The right button
 * checks for a store name before submitting.
 */
package store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.address.AddressPickerDialog;
import app.api.BaseSettingApi;
import app.api.ShopApi;
import app.binding.ViewBinder;
import app.binding2.StoreFragmentBinding;
import app.image.preview.ImagePickerHelper;
import app.ui.BaseFragment;
import app.util.GsonUtils;
import net.ResultCallback;

/**
 * The shop's form (name, area, address, note, logo) on a copy of the cached shop; the toolbar's
 * right button submits it, and only a saved form replaces the cached shop.
 */
public class StoreFragment extends BaseFragment implements View.OnClickListener {

    private StoreFragmentBinding binding;
    private final ShopApi shopApi = ShopApi.create();
    private final BaseSettingApi uploadApi = BaseSettingApi.create();

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        StoreBean shop = SystemConfigData.getShop();
        // With no cached shop, a new StoreBean is edited, and a successful submit caches it.
        binding.setStore(shop != null ? GsonUtils.cloneViaJson(shop, StoreBean.class) : new StoreBean());
        // The toolbar callback receives the clicked id: deleteIV clears the logo, and any other id
        // opens the image picker.
        binding.toolbar.setCallback((id, label) -> {
            if (id == R.id.deleteIV) {
                showLogo(null);
            } else {
                ImagePickerHelper.openImagePicker(this);
            }
        });
        showArea(binding.getStore());
        showLogo(binding.getStore().getImageUrl());
        return binding.getRoot();
    }

    private void showArea(StoreBean store) {
        // The area line is written only when a province name is set; for example, names P, C and A
        // show as P-C-A. Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(store.getProvinceName())) {
            binding.titleView.setText(String.format("%s-%s-%s",
                    store.getProvinceName(), store.getCityName(), store.getAreaName()));
        }
    }

    private void showLogo(String url) {
        // The URL is written into the edited shop as well as shown, so a submit sends the current
        // logo; a null URL clears it.
        binding.getStore().setImageUrl(url);
        // The toolbar label carries the URL and is applied at once by executePendingBindings.
        binding.toolbar.setLabel(url);
        binding.toolbar.executePendingBindings();
        ViewBinder.loadImage(binding.logoView, url);
    }

    /**
     * All six name and code fields are taken from the same picked address, then the area line is
     * redrawn.
     */
    private void applyArea(AddressBean bean) {
        StoreBean store = binding.getStore();
        store.setProvinceName(bean.getProvinceName());
        store.setProvinceCode(bean.getProvinceCode());
        store.setCityName(bean.getCityName());
        store.setCityCode(bean.getCityCode());
        store.setAreaName(bean.getAreaName());
        store.setAreaCode(bean.getAreaCode());
        showArea(store);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen file path is uploaded, and the URL returned becomes the logo; an upload error
        // is only shown as a message.
        ImagePickerHelper.handleResult(this, requestCode, resultCode, data,
                path -> uploadApi.fetchKeyValue(1, path, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        showLogo(url);
                    }

                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.areaLL) {
            AddressPickerDialog.show(getContext(), this::applyArea);
        } else if (id == R.id.logoIV) {
            ImagePickerHelper.openImagePicker(this);
        } else if (id == R.id.rightTV) {
            StoreBean store = binding.getStore();
            // An empty or null store name stops the submit with a hint message.
            if (TextUtils.isEmpty(store.getStoreName())) {
                showMessageRes(R.string.store_name_hint);
                return;
            }
            shopApi.submitShopPact(store, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The cached shop is set from the edited shop passed through
                    // GsonUtils.cloneViaJson, only after the server replies with success.
                    SystemConfigData.setShop(GsonUtils.cloneViaJson(store, StoreBean.class));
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
