/*
 * Wraps the account-check endpoints under ApiConfig.BILL_API: one posts a check submission and the
 * other reads a page of check statistics. Each method gives postWithAuth or getWithAuth an inner
 * string callback. That callback parses the raw body with GsonUtils.fromJson2 and then forwards
 * either the unwrapped data or a data error, carrying the request's own number, to the caller's
 * typed callback. Instances come only from create() and tag their requests with this class's name.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.check.AccountCheckBillBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillRequest;
import com.welbelor.jdxs.bean.check.AccountCheckBillResponse;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareResponse;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 账对相关接口
 */
public class AccountCheckApi extends ApiClient {
    private static final String VERIFY_BILL_PAGE_URL = ApiConfig.BILL_API + "verify/bill-page";
    private static final String VERIFY_URL = ApiConfig.BILL_API + "verify";

    private AccountCheckApi() {
        // getRequestTag() later hands this tag to the loading dialog that submitAccountCheck
        // shows.
        requestTag = AccountCheckApi.class.getName();
    }

    public static AccountCheckApi create() {
        return new AccountCheckApi();
    }

    /**
     * 对账提交
     */
    public void submitAccountCheck(Context context, AccountCheckBillRequest params, final ResultCallback<ShareBean> callback) {
        // The dialog is shown before the post and hidden in both onSuccess and onError, so every
        // path through the inner callback closes it before the caller hears back.
        DialogHelper.showLoadingText(context, getRequestTag());
        postWithAuth(699, VERIFY_URL, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ShareResponse response =  GsonUtils.fromJson2(result, ShareResponse.class);
                if (response != null) {
                    // Only a null parse counts as a data error here, so a response whose data is
                    // null still reaches onSuccess as null.
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 699);
                }
            }

            @Override
            public void onError(String result) {
                DialogHelper.hideLoading();
                callback.onError(result);
            }
        });
    }

    /**
     * 对账单
     */
    public void getAccountCheckStatistics(ListRequest params, final ResultCallback<ResponseStatisticListBean<AccountCheckCountBean, AccountCheckBillBean>> callback) {
        // The query is exactly params.toString() appended to the path with no separator added
        // here, and no loading dialog is shown for this read.
        getWithAuth(698,VERIFY_BILL_PAGE_URL + params.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AccountCheckBillResponse response = GsonUtils.fromJson2(result, AccountCheckBillResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 698);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
