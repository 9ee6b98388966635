/*
 * Handles settlement clearing for a customer. getNotClearingList reads the customer's not-clearing
 * bill list, and submitClearing posts a SettlementClientBean to the clearing path. Both parse the
 * raw response with GsonUtils.fromJson2: the read forwards the bill list and the submit forwards
 * the server's message. A null parse becomes notifyDataError with the number used for that
 * request. Instances are created through create().
 */
package app.api;

import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillResponse;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 结算清账API
 */
public class SettlementClearingApi extends ApiClient {
    private static final String NOT_CLEARING_URL = ApiConfig.BILL_API + "clearing/not-clearing-list";
    private static final String CLEARING_URL = ApiConfig.BILL_API + "clearing";

    private SettlementClearingApi() {
        requestTag = SettlementClearingApi.class.getName();
    }

    public static SettlementClearingApi create() {
        return new SettlementClearingApi();
    }

    /**
     * 结算清账
     */
    public void submitClearing(SettlementClientBean bean, final ResultCallback<String> callback) {
        // Success is reported as the getMessage() text, so the caller gets no parsed record back
        // from this post.
        postWithAuth(728, CLEARING_URL, bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseData responseData = GsonUtils.fromJson2(result, ResponseData.class);
                if (responseData != null) {
                    callback.onSuccess(responseData.getMessage());
                } else {
                    notifyDataError(callback, 728);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 未清账列表
     */
    public void getNotClearingList(String customerId, final ResultCallback<List<SettlementClientBillBean>> callback) {
        // customerId is concatenated, without processing, as the only query parameter.
        getWithAuth(727, NOT_CLEARING_URL + "?customerId=" + customerId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SettlementClientBillResponse response = GsonUtils.fromJson2(result, SettlementClientBillResponse.class);
                // Only the parse result is null-checked, so a response without data passes null to
                // onSuccess.
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 727);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
