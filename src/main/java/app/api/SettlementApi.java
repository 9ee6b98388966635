/*
 * Wraps the settlement endpoints: paging settlement bills, loading cash or bank accounts, saving a
 * settlement, and sending a DELETE for a bill's clearing. Every call goes through the parent's
 * authenticated get, post or delete with its own error code and parses the string body into the
 * matching response type. It then forwards the data part, the message or the whole response to the
 * caller. A null parse result is reported through notifyDataError with that same code, and
 * transport errors pass through unchanged. Both account loaders share one private helper that
 * differs only in error code and account type id.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailResponse;
import com.welbelor.jdxs.bean.settlement.SettlementBillResponse;
import com.welbelor.jdxs.bean.settlement.SettlementChargeBean;
import com.welbelor.jdxs.bean.settlement.SettlementTypeResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 单据结算
 */
public class SettlementApi extends ApiClient {


    /**
     * Clearing page
     */
    private static final String PAGE_URL = ApiConfig.BASE_API + "clearing/page";

    /**
     * Clearing
     */
    private static final String CLEARING_URL = ApiConfig.BASE_API + "clearing";
    private static final String ACCOUNT_LIST_URL = ApiConfig.BASE_API + "account/list-by-type";

    private SettlementApi() {
        requestTag = SettlementApi.class.getName();
    }

    public static SettlementApi newInstance() {
        return new SettlementApi();
    }


    /**
     * Loads the accounts of the given account type.
     */
    private void loadAccountsByType(int errorCode, String accountTypeId, final ResultCallback<List<AccountsEntity>> callback) {

        // The account type id becomes the accountType query value, and the same errorCode is
        // reused for notifyDataError. This keeps each public loader's failures distinguishable by
        // code.
        getWithAuth(errorCode, ACCOUNT_LIST_URL + "?accountType=" + accountTypeId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                SettlementTypeResponse result = GsonUtils.fromJson2(response, SettlementTypeResponse.class);
                if (result != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, errorCode);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


    /**
     * Sends the clearing request of a bill and returns the server message.
     */
    public void fetchBillMessage(String billId, final ResultCallback<String> callback) {

        // Issues an authenticated DELETE on the clearing URL with the bill id as query. On a
        // parsed response it hands back only the message text, not any data.
        deleteWithAuth(719, CLEARING_URL + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ResponseBean result = GsonUtils.fromJson2(response, ResponseBean.class);
                if (result != null) {
                    callback.onSuccess(result.getMessage());
                    return;
                }
                notifyDataError(callback, 719);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


    /**
     * loadBillList
     */
    public void loadBillPage(ListRequest param, final ResultCallback<ResponseListBean<SettlementBillBean>> callback) {

        // PAGE_URL has no query of its own, so every parameter and separator must come from the
        // page request's toString output.
        getWithAuth(718, PAGE_URL + param.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                SettlementBillResponse result = GsonUtils.fromJson2(response, SettlementBillResponse.class);
                if (result != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, 718);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


    /**
     * Delegates to the shared account loader; the callback receives the parsed list as is, null
     * included.
     */
    public void loadCashAccounts(final ResultCallback<List<AccountsEntity>> callback) {

        loadAccountsByType(720, "5601", callback);
    }


    /**
     * Same request as loadCashAccounts but with its own type id and error code, so failures of the
     * two lists can be told apart.
     */
    public void loadBankAccounts(final ResultCallback<List<AccountsEntity>> callback) {

        loadAccountsByType(721, "1001", callback);
    }


    /**
     * Saves the settlement bill.
     */
    public void saveBill(SettlementBillBean settlement, final ResultCallback<SettlementBillDetailResponse> callback) {
        // Rebuilds settlement.charges from the single chargeId and amount before posting,
        // replacing any earlier list. A null or empty chargeId leaves an empty list, so the body
        // then carries no charges.
        List<SettlementChargeBean> data = new ArrayList<>();
        if (!TextUtils.isEmpty(settlement.chargeId)) {
            data.add(new SettlementChargeBean(settlement.chargeId, settlement.amount));
        }
        settlement.charges = data;

        postWithAuth(722, CLEARING_URL, settlement, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                SettlementBillDetailResponse result = GsonUtils.fromJson2(response, SettlementBillDetailResponse.class);
                if (result != null) {
                    // The caller gets the whole SettlementBillDetailResponse, not only its data.
                    callback.onSuccess(result);
                    return;
                }
                notifyDataError(callback, 722);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


}
