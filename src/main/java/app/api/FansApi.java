/*
 * Wraps three follower endpoints: listing followers, marking one as no longer new, and binding a
 * follower to a customer. Each method shows a loading dialog keyed by the request tag before
 * sending. It hides that dialog on both the success and error paths before anything else reaches
 * the caller. Binding and listing report through a callback, while marking reports nothing back
 * and shows errors itself as a toast.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.fans.FansResponse;
import com.welbelor.jdxs.bean.response.ResponseData;

import java.util.List;

import app.config.ApiConfig;
import app.dialog.ToastDialog;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class FansApi extends ApiClient {
    private static final String listUrl = ApiConfig.BASE_API + "weixin/concerns-list";
    private static final String newConcernsUrl = ApiConfig.BASE_API + "weixin/new-concerns";
    private static final String bindCustomerUrl = ApiConfig.BASE_API + "weixin/bind-customer";

    private FansApi() {
        this.requestTag = FansApi.class.getName();
    }

    public static FansApi create() {
        return new FansApi();
    }

    /**
     * The FansBean is posted as the body, and on success the caller receives only the server's
     * message string, not an updated bean.
     */
    public void bindCustomer(Context context, FansBean param, final ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        postWithAuth(660, bindCustomerUrl, param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData data = GsonUtils.fromJson2(result, ResponseData.class);
                if (data != null) {
                    callback.onSuccess(data.getMessage());
                } else {
                    notifyDataError(callback, 660);
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    /**
     * The bean is updated only after the server accepts the patch, so on failure it keeps its old
     * newConcerns value. There is no callback, so callers see the change only by reading the bean
     * afterwards.
     */
    public void markNewConcerns(Context context, final FansBean bean) {
        DialogHelper.showLoadingText(context, getRequestTag());
        patchWithAuth(659, newConcernsUrl, bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                bean.setNewConcerns(1);
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                // The context passed in at call time is used for the toast, so it must still be
                // usable when the response arrives.
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    /**
     * A parsed response with null data is passed on as a null list; only a body that fails to
     * parse becomes a data error.
     */
    public void loadConcerns(Context context, final ResultCallback<List<FansBean>> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(658, listUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                FansResponse response = GsonUtils.fromJson2(result, FansResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 658);
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }
}
