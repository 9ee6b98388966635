/*
 * Fetches the stock batches of one product in one warehouse through the authenticated GET helper
 * inherited from ApiClient. It parses the JSON body into a BatchResponse and hands the batch list
 * to the caller's callback, while transport errors are forwarded unchanged.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BatchResponse;
import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

import app.util.GsonUtils;
import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;

/**
 * 商品批次接口调用
 */
public class ProductBatchApi extends ApiClient {

    public ProductBatchApi() {
        requestTag = ProductBatchApi.class.getName();
    }

    public static ProductBatchApi create() {
        return new ProductBatchApi();
    }

    private static final String productBatchUrl = ApiConfig.BILL_API + "stock/product-batch";

    public void loadProductBatches(String productId, String warehouseId,
                                   final ResultCallback<List<BatchBean>> callback) {
        String url = productBatchUrl + "?productId=" + productId + "&warehouseId=" + warehouseId;
        getWithAuth(664, url, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ResponseBean response = GsonUtils.fromJson2(result, BatchResponse.class);
                // A body that fails to parse and one parsed without data are both reported through
                // notifyDataError with this request's code, so onSuccess only ever receives a
                // non-null list.
                if (response != null && response.getData() != null) {
                    callback.onSuccess((List<BatchBean>) response.getData());
                } else {
                    notifyDataError(callback, 664);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
