/*
 * Loads one page of stock bills with an authenticated GET, appending the ListRequest's toString
 * output to the path as the query. The parsed page, typed with a total bean and detail items, goes
 * to the caller.
 */
package app.api;

import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailResponse;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class WarehouseBillApi extends ApiClient {
    private static final String stockBillPageUrl = ApiConfig.BILL_API + "stock/bill-page";

    private WarehouseBillApi() {
        this.requestTag = WarehouseBillApi.class.getName();
    }

    public static WarehouseBillApi create() {
        return new WarehouseBillApi();
    }

    public void loadWarehouseBills(ListRequest param, final ResultCallback<ResponseStatisticListBean<WarehouseBillDetailTotalBean, WarehouseBillDetailItem>> callback) {
        getWithAuth(708, stockBillPageUrl + param.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WarehouseBillDetailResponse response = GsonUtils.fromJson2(result, WarehouseBillDetailResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    // A body that fails to parse does not call notifyDataError here. Instead the
                    // caller's onSuccess is called with null, so callers must handle a null page
                    // as well as a null data field.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
