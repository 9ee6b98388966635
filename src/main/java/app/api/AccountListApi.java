/*
 * Fetches the account list for a bill type through an authenticated GET and hands the caller a
 * parsed AccountResponse, or a data error when the body has no data. Instances are built through
 * create() and tag their requests with the class name.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.bill.AccountResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class AccountListApi extends ApiClient {
    private static final String accountListUrl = ApiConfig.BILL_API + "account/list";

    private AccountListApi() {
        this.requestTag = AccountListApi.class.getName();
    }

    public static AccountListApi create() {
        return new AccountListApi();
    }

    /**
     * The query always carries billType, while customerId and billId are appended only when
     * non-empty, with null counting as empty. For example, mark 2, customerId "c1" and billId null
     * give account/list?billType=2&customerId=c1.
     */
    public void loadAccounts(int mark, String customerId, String billId, final ResultCallback<AccountResponse> callback) {
        String url = accountListUrl + "?billType=" + mark +
                (TextUtils.isEmpty(customerId) ? "" : "&customerId=" + customerId) +
                (TextUtils.isEmpty(billId) ? "" : "&billId=" + billId);
        getWithAuth(642, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AccountResponse response = GsonUtils.fromJson2(result, AccountResponse.class);
                // A body that fails to parse and one whose data is null both end in
                // notifyDataError, with the same code used for the request.
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response);
                } else {
                    notifyDataError(callback, 642);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
