/*
 * Loads one page of warehouse stock, pairing total figures with per-product rows, and passes the
 * parsed page to the caller.
 */
package app.api;

import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductResponse;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class WarehouseStockApi extends ApiClient {

    private WarehouseStockApi() {
        super();
        requestTag = WarehouseStockApi.class.getName();
    }

    public static WarehouseStockApi getInstance() {
        return new WarehouseStockApi();
    }

    private static final String stockPagePath = ApiConfig.BILL_API + "stock/page";

    public void loadStockPage(ListRequest listRequest, final ResultCallback<ResponseStatisticListBean<WarehouseTotalBean, WarehouseProductBean>> callback) {
        int requestId = 703;
        // The paging query comes entirely from listRequest.toString(), appended straight after
        // stockPagePath.
        String url = stockPagePath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                WarehouseProductResponse warehouseProductResponse = GsonUtils.fromJson2(data, WarehouseProductResponse.class);
                // Both the wrapper and its data must be present, so unlike most sibling loaders
                // this one never reports success with null.
                if (warehouseProductResponse != null && warehouseProductResponse.getData() != null) {
                    callback.onSuccess(warehouseProductResponse.getData());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }
}
