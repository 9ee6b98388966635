/*
 * Loads the stock detail of one product in one warehouse from the bill API's stock/detail path and
 * returns the parsed item.
 */
package app.api;

import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class WarehouseProductDetailApi extends ApiClient {

    private WarehouseProductDetailApi() {
        super();
        requestTag = WarehouseProductDetailApi.class.getName();
    }

    public static WarehouseProductDetailApi getInstance() {
        return new WarehouseProductDetailApi();
    }

    private static final String detailPath = ApiConfig.BILL_API + "stock/detail";

    public void loadProductDetail(String productId, String warehouseId, final ResultCallback<WarehouseProductDetailItem> callback) {
        int requestId = 709;
        // The ids are concatenated as given; productId "P1" and warehouseId "W2" yield detailPath
        // + "?productId=P1&warehouseId=W2".
        String url = detailPath + "?productId=" + productId + "&warehouseId=" + warehouseId;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                WarehouseProductDetailResponse warehouseProductDetailResponse = GsonUtils.fromJson2(data, WarehouseProductDetailResponse.class);
                // An unparsable reply is reported as onSuccess(null) rather than as an error. A
                // null item can therefore mean either a parse failure or an empty data field.
                if (warehouseProductDetailResponse != null) {
                    callback.onSuccess(warehouseProductDetailResponse.getData());
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }
}
