/*
 * Talks to two inventory merge endpoints under the bill API. One loads a page of bills with their
 * products and statistics ahead of a merge; the other submits the merge. submitMerge wraps its
 * three arguments in a ValroZoSubmitBean and posts it, while loadMergeList appends the caller's
 * paging query to the merge-before path. In both, an unparsable reply goes to notifyDataError with
 * the method's request id, and transport errors are passed on unchanged.
 */
package app.api;

import com.welbelor.jdxs.bean.inventory.ValroZoBean;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;
import com.welbelor.jdxs.bean.inventory.ValroZoResponse;
import com.welbelor.jdxs.bean.inventory.ValroZoSubmitBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class ValroZoApi extends ApiClient {

    /**
     * The constructor is public; getInstance also just builds a new instance.
     */
    public ValroZoApi() {
        super();
        requestTag = ValroZoApi.class.getName();
    }

    public static ValroZoApi getInstance() {
        return new ValroZoApi();
    }

    private static final String mergeBeforePath = ApiConfig.BILL_API + "inventory/merge-before";
    private static final String mergePath = ApiConfig.BILL_API + "inventory/merge";

    public void submitMerge(String billId,
                            String billSource,
                            boolean priceReserved,
                            final ResultCallback<String> callback) {
        int requestId = 694;
        // The arguments are wrapped in the bean in the order billId, billSource, priceReserved,
        // and the bean becomes the POST body.
        ValroZoSubmitBean valroZoSubmitBean =
                new ValroZoSubmitBean(billId, billSource, priceReserved);
        postWithAuth(requestId, mergePath, valroZoSubmitBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseData responseData = GsonUtils.fromJson2(data, ResponseData.class);
                if (responseData != null) {
                    // Success carries the server's message text rather than a status flag.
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

    public void loadMergeList(ListRequest listRequest, final ResultCallback<ResponseStatisticListBean<ValroZoBillBean, ValroZoBean>> callback) {
        int requestId = 693;
        // listRequest.toString() is appended directly after mergeBeforePath, so it has to provide
        // the query string.
        String url = mergeBeforePath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ValroZoResponse valroZoResponse = GsonUtils.fromJson2(data, ValroZoResponse.class);
                // A parsed wrapper without data still succeeds, with a null value.
                if (valroZoResponse != null) {
                    callback.onSuccess(valroZoResponse.getData());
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
