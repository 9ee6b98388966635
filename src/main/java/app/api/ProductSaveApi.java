/*
 * Saves a product by POST or PATCH to the same product path, with request code 625, and gives the
 * caller the server's message.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.response.ResponseBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 商品保存接口
 */
public class ProductSaveApi extends ApiClient {
    private static final String productUrl = ApiConfig.BASE_API + "product";

    public ProductSaveApi() {
        requestTag = ProductSaveApi.class.getName();
    }

    public static ProductSaveApi create() {
        return new ProductSaveApi();
    }

    public void saveProduct(ProductBean bean, ResultCallback<String> callback) {
        // Declared with a raw ResultCallback type but built as the anonymous String callback
        // below; both branches share it.
        ResultCallback handler = new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean response = GsonUtils.fromJson2(result, ResponseBean.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 625);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        };
        // A null bean or one with an empty id is posted, while a bean whose id is, say, "7" is
        // patched. In the null case the null bean itself is still passed to postWithAuth.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            patchWithAuth(625, productUrl, bean, handler);
        } else {
            postWithAuth(625, productUrl, bean, handler);
        }
    }
}
