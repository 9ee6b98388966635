/*
 * Loads one product's detail by id and exposes it as LiveData for ProductEditFragment, showing a
 * loading dialog while the request runs and a toast if it fails.
 */
package app.product.edit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.product.ProductBean;

import app.dialog.ToastDialog;

import app.util.DialogHelper;

import net.ResultCallback;

import app.api.ProductDetailApi;

public class ProductEditViewModel extends AndroidViewModel {
    private final ProductDetailApi repository = ProductDetailApi.create();
    private final MutableLiveData<ProductBean> productLiveData = new MutableLiveData<>();

    public ProductEditViewModel(Application application) {
        super(application);
        // Starts at null, which the fragment's observer ignores, so pages are built only after a
        // real result.
        productLiveData.setValue(null);
    }

    LiveData<ProductBean> getProductLiveData() {
        return productLiveData;
    }

    /**
     * Only a non-null result is published. On an error or empty data, the LiveData keeps its
     * previous value, and the fragment builds no pages.
     */
    void loadProduct(Context context, String id) {
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        repository.loadProductDetail(id, new ResultCallback<ProductBean>() {
            @Override
            public void onSuccess(ProductBean data) {
                DialogHelper.hideLoading();
                if (data != null) {
                    productLiveData.setValue(data);
                }
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, message);
            }
        });
    }
}
