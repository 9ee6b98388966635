/*
 * Loads the list of inventory count bills from one endpoint, filtered either by warehouse or by
 * bill. The two methods differ only in the query parameter they append. Both parse the reply into
 * InventoryBillResponse and pass its list on. Both report an unparsable body as success with a
 * null list rather than as an error.
 */
package app.api;

import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillResponse;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class InventoryRecordApi extends ApiClient {

    /**
     * The constructor is public, so callers are not forced through getInstance, which itself
     * creates a new instance on each call.
     */
    public InventoryRecordApi() {
        super();
        requestTag = InventoryRecordApi.class.getName();
    }

    public static InventoryRecordApi getInstance() {
        return new InventoryRecordApi();
    }

    private static final String recordListPath = ApiConfig.BILL_API + "inventory/record-list";

    public void loadRecordsByWarehouse(String warehouseId, final ResultCallback<List<InventoryBillBean>> callback) {
        int requestId = 690;
        // For warehouseId "W1" the URL is recordListPath + "?warehouseId=W1".
        String url = recordListPath + "?warehouseId=" + warehouseId;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryBillResponse inventoryBillResponse = GsonUtils.fromJson2(data, InventoryBillResponse.class);
                if (inventoryBillResponse != null) {
                    callback.onSuccess(inventoryBillResponse.getData());
                } else {
                    // A null result covers both an unparsable body and a response with no data, so
                    // callers must null-check before iterating.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void loadRecordsByBill(String billId, final ResultCallback<List<InventoryBillBean>> callback) {
        // Shares request id 690 and recordListPath with loadRecordsByWarehouse; only the parameter
        // changes, here to billId.
        int requestId = 690;
        String url = recordListPath + "?billId=" + billId;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryBillResponse inventoryBillResponse = GsonUtils.fromJson2(data, InventoryBillResponse.class);
                if (inventoryBillResponse != null) {
                    callback.onSuccess(inventoryBillResponse.getData());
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
