/*
 * Loads the full list of warehouses from the base API in one authenticated GET, with no paging or
 * filter parameters.
 */
package app.api;

import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.info.WarehouseResponse;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class WarehouseListApi extends ApiClient {

    private WarehouseListApi() {
        super();
        requestTag = WarehouseListApi.class.getName();
    }

    public static WarehouseListApi getInstance() {
        return new WarehouseListApi();
    }
    /**
     * Unlike the bill clients, this path sits under ApiConfig.BASE_API.
     */
    private static final String warehouseListPath = ApiConfig.BASE_API + "warehouse/list";

    public void loadWarehouses(final ResultCallback<List<WarehouseBean>> callback) {
        int requestId = 639;
        getWithAuth(requestId, warehouseListPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                WarehouseResponse warehouseResponse = GsonUtils.fromJson2(data, WarehouseResponse.class);
                // An unparsable body goes to notifyDataError. A parsed wrapper with no list still
                // succeeds with null, so callers should null-check.
                if (warehouseResponse != null) {
                    callback.onSuccess(warehouseResponse.getData());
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
