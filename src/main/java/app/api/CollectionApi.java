/*
 * Submits collection payments and queries their result through the client endpoint. Both calls
 * POST with authorization and unwrap a CollectionResultResponse into its data for the caller. Each
 * method wraps the caller's typed callback in a string callback. A parsed response goes to
 * onSuccess, a null parse result is reported through notifyDataError with that call's code, and
 * transport errors pass through unchanged. Instances come only from newInstance, which tags
 * requests with the class name.
 */
package app.api;

import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.collection.CollectionResultResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 收款单
 */
public class CollectionApi extends ApiClient {


    /**
     * Client
     */
    private static final String CLIENT_URL = ApiConfig.BASE_API + "client";

    private CollectionApi() {
        requestTag = CollectionApi.class.getName();
    }

    public static CollectionApi newInstance() {
        return new CollectionApi();
    }


    /**
     * 提交收款
     */
    public void submitCollection(CollectionBean param, final ResultCallback<CollectionResultBean> callback) {

        postWithAuth(723, CLIENT_URL, param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                CollectionResultResponse result = GsonUtils.fromJson2(response, CollectionResultResponse.class);
                if (result != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, 723);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


    /**
     * 收款结果
     */
    public void fetchCollectionResult(String paymentId, final ResultCallback<CollectionResultBean> callback) {

        // The result query POSTs with a null body and the payment id in the query string, to the
        // same URL that submitCollection posts to. The two calls differ only in body, query and
        // error code.
        postWithAuth(724, CLIENT_URL + "?paymentId=" + paymentId, null, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                CollectionResultResponse result = GsonUtils.fromJson2(response, CollectionResultResponse.class);
                if (result != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, 724);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


}
