/*
 * Fetches the bill number for a given bill type from an authenticated endpoint and returns it as a
 * plain string.
 */
package app.api;

import com.welbelor.jdxs.bean.response.ResponseString;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class BillNumberApi extends ApiClient {

    private BillNumberApi() {
        super();
        requestTag = BillNumberApi.class.getName();
    }

    /**
     * Builds a fresh client per call; no instance is shared.
     */
    public static BillNumberApi getInstance() {
        return new BillNumberApi();
    }

    private static final String numberPath = ApiConfig.BILL_API + "number";

    public void loadBillNumber(int billType, final ResultCallback<String> callback) {
        int requestId = 729;
        // billType is written as a decimal number, so 3 gives numberPath + "?billType=3".
        String url = numberPath + "?billType=" + billType;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseString responseString = GsonUtils.fromJson2(data, ResponseString.class);
                // Both a parse failure and a response without data count as a data error, so
                // callers never receive a null number on success.
                if (responseString != null && responseString.getData() != null) {
                    callback.onSuccess(responseString.getData());
                } else {
                    notifyDataError(callback, 634);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }
}
