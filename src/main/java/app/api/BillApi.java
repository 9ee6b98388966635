/*
 * Wraps the bill endpoints in callback-style calls. Each public method builds a URL or body and
 * sends it through an inherited authenticated helper with a numeric request code. It parses the
 * returned string with GsonUtils and hands the parsed data to the caller's callback. A null parse
 * result goes to notifyDataError with the same code the request used, and transport errors are
 * forwarded unchanged. Every method except getReturnDetail shows a loading dialog tagged with
 * getRequestTag() before sending, and hides it first in both callbacks.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.send.SendBillDetailResponse;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseString;

import java.util.List;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 单据body
 */
public class BillApi extends ApiClient {
    /**
     * Paths are appended to ApiConfig.BILL_API, while billLogUrl below uses ApiConfig.BASE_API;
     * keep each on its own base when editing.
     */
    private static final String buyUrl = ApiConfig.BILL_API + "buy";
    private static final String saleUrl = ApiConfig.BILL_API + "sale";
    private static final String detailUrl = ApiConfig.BILL_API + "detail";
    private static final String transferUrl = ApiConfig.BILL_API + "transfer";
    private static final String billLogUrl = ApiConfig.BASE_API + "sys-log/bill-log-url";
    private static final String returnDetailUrl = ApiConfig.BILL_API + "returns/product-detail";

    /**
     * Private, so create() is the only way to get an instance; each new instance gets this class
     * name as its request tag.
     */
    private BillApi() {
        requestTag = BillApi.class.getName();
    }

    public static BillApi create() {
        return new BillApi();
    }

    /**
     * Shows no loading dialog, unlike the other methods here. The billId is joined to the query by
     * plain concatenation, and on success the caller receives the data list of
     * SendBillDetailResponse.
     */
    public void getReturnDetail(String billId, ResultCallback<List<BillBean>> callback) {
        getWithAuth(745, returnDetailUrl + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendBillDetailResponse response = GsonUtils.fromJson2(result, SendBillDetailResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 745);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The dialog is shown before the request, so each of the two callbacks hides it before
     * notifying the caller.
     */
    public void getBillDetail(Context context, String billId, ResultCallback<BillBean> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(649, detailUrl + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                BillBeanResponse response = GsonUtils.fromJson2(result, BillBeanResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 649);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    /**
     * Delivers only the string data field of the parsed response, not the whole response.
     */
    public void getBillLog(Context context, String businessId, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(742, billLogUrl + "?businessId=" + businessId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseString response = GsonUtils.fromJson2(result, ResponseString.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 742);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    /**
     * Picks endpoint and request code from the bill type: 20 posts to buy with 643, 10 to sale
     * with 656, and 44 to transfer with 683. A null bill fails with 657 before any dialog is
     * shown.
     */
    public void saveBill(Context context, final BillBean bill, final ResultCallback<BillBean> callback) {
        if (bill == null) {
            notifyUrlError(callback, 657);
            return;
        }
        DialogHelper.showLoadingText(context, getRequestTag());
        int requestCode = 0;
        String url = null;
        switch (bill.getBillType()) {
            case 20:
                requestCode = 643;
                url = buyUrl;
                break;
            case 10:
                requestCode = 656;
                url = saleUrl;
                break;
            case 44:
                requestCode = 683;
                url = transferUrl;
                break;
        }
        // This check runs after the loading dialog is shown, so this path calls hideLoading before
        // returning.
        if (url == null) {
            DialogHelper.hideLoading();
            notifyUrlError(callback, 657);
            return;
        }
        // requestCode is reassigned in the switch, so it is not effectively final and the
        // anonymous callback cannot capture it, but this copy can; for a type-10 bill errorCode is
        // 656.
        int errorCode = requestCode;
        postWithAuth(requestCode, url, bill, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                // The type is read again from bill at response time, so the bill's type must not
                // change while the request is in flight. A transfer reply is parsed only as
                // ResponseData, and the caller gets a new empty BillBean rather than bill data.
                if (bill.getBillType() == 44) {
                    ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                    if (response != null) {
                        callback.onSuccess(new BillBean());
                        return;
                    }
                } else {
                    BillBeanResponse response = GsonUtils.fromJson2(result, BillBeanResponse.class);
                    if (response != null) {
                        callback.onSuccess(response.getData());
                        return;
                    }
                }
                // Reached only when the chosen parse returned null; both successful branches
                // return before this line.
                notifyDataError(callback, errorCode);
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }
}
