/*
 * Saves a return bill and loads a page of return bills. Saving rejects a null bill before anything
 * is sent, shows a loading dialog during the post, and passes the parsed bill back. Loading a page
 * moves the parsing and delivery of its result onto the main thread through ThreadUtil, while a
 * data error is handed to runOnNetwork.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.back.BackReferenceBillResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import app.config.ApiConfig;
import app.exec.ThreadUtil;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class ReturnsApi extends ApiClient {
    private static final String returnsPageUrl = ApiConfig.BILL_API + "returns/bill-page";
    private static final String returnsUrl = ApiConfig.BILL_API + "returns";

    private ReturnsApi() {
        this.requestTag = ReturnsApi.class.getName();
    }

    public static ReturnsApi create() {
        return new ReturnsApi();
    }

    public void saveReturn(Context context, BillBean param, final ResultCallback<BillBean> callback) {
        // A null param is reported through notifyUrlError and the method returns before the
        // loading dialog is shown, so no dialog needs hiding on that path.
        if (param == null) {
            notifyUrlError(callback, 697);
            return;
        }
        DialogHelper.showLoadingText(context, getRequestTag());
        postWithAuth(697, returnsUrl, param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                BillBeanResponse response = GsonUtils.fromJson2(result, BillBeanResponse.class);
                // A parsed response with null data is passed on as null; only a body that fails to
                // parse becomes a data error.
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 697);
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    public void loadReturnsPage(ListRequest param, final ResultCallback<ResponseListBean<BillBean>> callback) {
        // The ListRequest's toString output is appended directly after the path, so it has to
        // supply the query string itself.
        getWithAuth(696, returnsPageUrl + param.toString(), new ResultCallback<String>() {
            private void reportDataError(final ResultCallback callback) {
                notifyDataError(callback, 696);
            }

            private void handleResponse(String result, final ResultCallback callback) {
                BackReferenceBillResponse response = GsonUtils.fromJson2(result, BackReferenceBillResponse.class);
                // A missing body and missing data are both reported as a data error, which is
                // handed to runOnNetwork instead of being raised on the main thread.
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    ThreadUtil.runOnNetwork(() -> reportDataError(callback));
                }
            }

            @Override
            public void onSuccess(String result) {
                // Parsing and delivery both happen inside the posted task, so the caller's
                // onSuccess runs on the main thread, while onError below is called directly on the
                // thread that delivers it.
                ThreadUtil.runOnMainThread(() -> handleResponse(result, callback));
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
