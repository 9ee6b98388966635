/*
 * Wraps two authenticated bill endpoints: deleting a draft by its id and loading a page of bills.
 * Each call builds a URL from a shared base path and sends it through the inherited request
 * methods. The returned JSON text is parsed with GsonUtils, and either the parsed value or an
 * error goes to the caller's callback. Transport errors are passed on unchanged.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.list.BillListResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseData;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class BillDraftApi extends ApiClient {

    private BillDraftApi() {
        super();
        requestTag = BillDraftApi.class.getName();
    }

    /**
     * Returns a new client on every call rather than a shared one, so nothing is kept between
     * requests.
     */
    public static BillDraftApi getInstance() {
        return new BillDraftApi();
    }

    private static final String billPagePath = ApiConfig.BILL_API + "page";
    private static final String draftPath = ApiConfig.BILL_API + "draft";

    public void deleteDraft(String billId, final ResultCallback<String> callback) {
        int requestId = 743;
        // The id is concatenated into the query unchanged; for billId "B7" the URL is draftPath +
        // "?billId=B7".
        String url = draftPath + "?billId=" + billId;
        deleteWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseData responseData = GsonUtils.fromJson2(data, ResponseData.class);
                // Only a body that fails to parse as ResponseData goes to notifyDataError. A
                // parsed body reports its message as the success value, even if that message is
                // null.
                if (responseData != null) {
                    callback.onSuccess(responseData.getMessage());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void loadBillList(ListRequest listRequest, final ResultCallback<BillListResponse> callback) {
        int requestId = 647;
        // listRequest.toString() is appended straight after the path, so it must supply the whole
        // query part itself.
        String url = billPagePath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                BillListResponse billListResponse = GsonUtils.fromJson2(data, BillListResponse.class);
                if (billListResponse != null) {
                    callback.onSuccess(billListResponse);
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }
}
