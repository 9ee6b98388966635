/*
 * Posts a user's feedback with authentication while a loading dialog is shown, then passes the
 * server's message to the caller. The dialog is hidden on both success and error before the
 * callback runs, and a body that fails to parse becomes a data error instead.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.feedback.FeedbackBean;
import com.welbelor.jdxs.bean.response.ResponseData;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class FeedbackApi extends ApiClient {
    private static final String feedbackUrl = ApiConfig.BASE_API + "sys-feedback";

    private FeedbackApi() {
        this.requestTag = FeedbackApi.class.getName();
    }

    public static FeedbackApi create() {
        return new FeedbackApi();
    }

    /**
     * The FeedbackBean is sent as the request body exactly as given, and no field is checked here
     * before posting.
     */
    public void submitFeedback(Context context, FeedbackBean param, final ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        postWithAuth(740, feedbackUrl, param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData data = GsonUtils.fromJson2(result, ResponseData.class);
                if (data != null) {
                    callback.onSuccess(data.getMessage());
                } else {
                    notifyDataError(callback, 740);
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
