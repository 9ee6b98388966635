/*
 * Loads one page of the account-check list from verify/page. The raw body is parsed into
 * AccountCheckListResponse and only its data reaches the caller. Instances are built through
 * create(), which tags requests with this class's name.
 */
package app.api;

import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.bean.check.AccountCheckListResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 对账清单
 */
public class AccountCheckListApi extends ApiClient {
    private static final String VERIFY_PAGE_URL = ApiConfig.BILL_API + "verify/page";

    private AccountCheckListApi() {
        requestTag = AccountCheckListApi.class.getName();
    }

    public static AccountCheckListApi create() {
        return new AccountCheckListApi();

    }

    /**
     * 查询对账列表
     */
    public void getAccountCheckList(ListRequest params, final ResultCallback<ResponseListBean<AccountCheckListItem>> callback) {
        // params.toString() supplies the whole query, appended straight after the path.
        getWithAuth(700,VERIFY_PAGE_URL + params.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AccountCheckListResponse response = GsonUtils.fromJson2(result, AccountCheckListResponse.class);
                // A failed parse and missing data are both reported as a data error with 700, the
                // number of this request, so onSuccess is not called with null data.
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 700);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
