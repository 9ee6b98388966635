/*
 * Fetches a list of ProductIndexEntity from the all-name-barcode endpoint and parses the reply on
 * the thread ThreadUtil.runOnNetwork provides, not on the one that delivered the response.
 */
package app.api;

import com.welbelor.jdxs.bean.product.ProductIDResponse;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import app.exec.ThreadUtil;
import net.ApiClient;
import net.ResultCallback;

public class ProductNameApi extends ApiClient {
    private static final String allNameBarcodeUrl = ApiConfig.BASE_API + "product/all-name-barcode";


    public ProductNameApi() {
        requestTag = ProductNameApi.class.getName();
    }

    public static ProductNameApi create() {
        return new ProductNameApi();
    }

    public void getAllNameBarcodes(ResultCallback<List<ProductIndexEntity>> callback) {
        getWithAuth(613, allNameBarcodeUrl, new ResultCallback<String>() {

            // The callback parameter is the outer caller's callback passed in from onSuccess.
            // Because it is raw-typed, the list from getData reaches it with no compile-time type
            // check.
            private void handleResponse(String result, ResultCallback callback) {
                ProductIDResponse response = GsonUtils.fromJson2(result, ProductIDResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 613);
                }
            }

            @Override
            public void onSuccess(String result) {
                // parse off the calling thread
                ThreadUtil.runOnNetwork(() -> handleResponse(result, callback));
            }

            // Errors are not moved to another thread, so success and failure can reach the caller
            // on different threads.
            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
