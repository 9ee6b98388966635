/*
 * Client for transfer bills: paging through them, loading one by id, saving, turning one back into
 * a draft, and deleting it. Every method sends an authenticated request and, on a body that
 * parses, passes either the parsed data or the server message to the caller. A body that fails to
 * parse becomes notifyDataError with that method's request code, and network errors pass through
 * unchanged. Save and delete share the same path and differ by HTTP method, PATCH versus DELETE.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferResponse;
import com.welbelor.jdxs.bean.transfer.TransferStatistic;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class TransferApi extends ApiClient {
    private static final String billPageUrl = ApiConfig.BILL_API + "transfer/page";
    private static final String billDetailUrl = ApiConfig.BILL_API + "transfer/detail";
    private static final String transferSaveUrl = ApiConfig.BILL_API + "transfer";
    private static final String toDraftUrl = ApiConfig.BILL_API + "transfer/to-draft";
    private static final String transferRemoveUrl = ApiConfig.BILL_API + "transfer";

    private TransferApi() {
        this.requestTag = TransferApi.class.getName();
    }

    public static TransferApi create() {
        return new TransferApi();
    }

    public void convertToDraft(String billId, final ResultCallback<String> callback) {
        // The bill id string itself is the patch body, and the caller receives only the message
        // from the ResponseBean.
        patchWithAuth(714, toDraftUrl, billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean bean = GsonUtils.fromJson2(result, ResponseBean.class);
                if (bean != null) {
                    callback.onSuccess(bean.getMessage());
                } else {
                    notifyDataError(callback, 714);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void deleteTransfer(String billId, final ResultCallback<String> callback) {
        // The id travels in the query string with an empty string as the body, and success yields
        // the server's message from ResponseData.
        deleteWithAuthAndBody(744, transferRemoveUrl + "?billId=" + billId,
                "", new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ResponseData data = GsonUtils.fromJson2(result, ResponseData.class);
                        if (data != null) {
                            callback.onSuccess(data.getMessage());
                        } else {
                            notifyDataError(callback, 744);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onError(msg);
                    }
                });
    }

    public void loadTransfer(String billId, final ResultCallback<BillBean> callback) {
        getWithAuth(712, billDetailUrl + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BillBeanResponse response = GsonUtils.fromJson2(result, BillBeanResponse.class);
                // A parsed response with null data gives the caller a null BillBean.
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 712);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void loadTransferPage(ListRequest param, final ResultCallback<ResponseStatisticListBean<TransferStatistic, TransferBean>> callback) {
        // The ListRequest's toString output is appended directly after the path to form the query.
        getWithAuth(684, billPageUrl + param.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TransferResponse response = GsonUtils.fromJson2(result, TransferResponse.class);
                if (response != null) {
                    // The data is the ResponseStatisticListBean of TransferStatistic and
                    // TransferBean that the callback is typed for, passed on as parsed.
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 684);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void saveTransfer(BillBean param, final ResultCallback<String> callback) {
        // Saving uses PATCH on the same path that deleteTransfer uses with DELETE; the whole
        // BillBean is the body and only the message comes back.
        patchWithAuth(713, transferSaveUrl, param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean bean = GsonUtils.fromJson2(result, ResponseBean.class);
                if (bean != null) {
                    callback.onSuccess(bean.getMessage());
                } else {
                    notifyDataError(callback, 713);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
