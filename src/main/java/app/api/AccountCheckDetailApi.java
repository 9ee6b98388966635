/*
 * Fetches one page of account-check bill details from the verify path, parses the raw body into
 * AccountCheckBillDetailResponse and passes only its data on. Instances come from create() and tag
 * their requests with this class's name.
 */
package app.api;

import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 对单据明细Api
 */
public class AccountCheckDetailApi extends ApiClient {
    private static final String VERIFY_URL = ApiConfig.BILL_API + "verify";

    private AccountCheckDetailApi() {
        requestTag = AccountCheckDetailApi.class.getName();
    }

    public static AccountCheckDetailApi create() {
        return new AccountCheckDetailApi();
    }

    /**
     * 查询对账单明细
     */
    public void getAccountCheckDetails(ListRequest request, final ResultCallback<ResponseListBean<AccountCheckBillDetailBean>> callback) {
        // The request string is appended to VERIFY_URL as is, so this GET shares its path with the
        // submission that AccountCheckApi posts and differs only by method and query.
        getWithAuth(701, VERIFY_URL + request.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AccountCheckBillDetailResponse response = GsonUtils.fromJson2(result, AccountCheckBillDetailResponse.class);
                // A null parse and null data both end in notifyDataError with the request's own
                // number, so onSuccess is not called with null data.
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 701);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
