/*
 * Loads bill statistics with an authenticated GET and passes the response's data to the caller.
 * Instances are built by create() and tagged with the class name.
 */
package app.api;

import com.welbelor.jdxs.bean.main.BillTotalBean;
import com.welbelor.jdxs.bean.main.BillTotalResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class BillTotalApi extends ApiClient {
    private static final String statisticsUrl = ApiConfig.BILL_API + "statistics";

    private BillTotalApi() {
        this.requestTag = BillTotalApi.class.getName();
    }

    public static BillTotalApi create() {
        return new BillTotalApi();
    }

    /**
     * A parsed response with null data is not treated as an error: onSuccess receives null, so
     * callers must accept a null bean.
     */
    public void loadBillTotal(final ResultCallback<BillTotalBean> callback) {
        getWithAuth(741, statisticsUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // If the body does not parse, the error callback fires so a caller waiting on it
                // is released.
                BillTotalResponse response = GsonUtils.fromJson2(result, BillTotalResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 741);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
