/*
 * Sits between RequestHelper and the caller. wrapCallback returns a callback that passes errors
 * straight through, but parses each successful body as a ResponseData envelope and uses its code
 * to decide between the caller's onSuccess and onError. On success the caller receives the
 * original response string, not the parsed envelope.
 */
package net;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.module.login.dialog.LoginDialogActivity;

import app.util.GsonUtils;

/**
 * 请求数据 基类
 * 处理服务器端的响应错误
 */
class ResponseHandler {

    private String dispatchResponse(String url, int parentHashCode
            , String response, ResultCallback<String> callback) {
        String responseMsg = "";
        // A null callback produces no notification; an empty response is reported as an error.
        if (TextUtils.isEmpty(response) || callback == null) {
            notifyError(callback, "服务端返回信息错误");
            return responseMsg;
        }

        // When fromJson2 gives null, the caller gets the same generic error as for an empty body.
        ResponseBean resp = GsonUtils.fromJson2(response, ResponseData.class);
        if (resp != null) {
            switch (resp.getCode()) {
                // Codes 200, 203, 1016 and 1017 count as success, with the code compared as a
                // string.
                case "200":
                case "203":
                case "1016":
                case "1017":
                    notifySuccess(callback, response);
                    break;

                case "400":
                case "1005":
                    // There is no break here, so after the login dialog opens, codes 400 and 1005
                    // fall through to default and also report the server message as an error.
                    LoginDialogActivity.start();
                default:
                    notifyError(callback, resp.getMessage());
                    break;
            }
            responseMsg = resp.getMessage();
        } else {
            notifyError(callback, "服务端返回信息错误");
        }
        return responseMsg;
    }

    private void notifyError(ResultCallback<String> callback, String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }

    private void notifySuccess(ResultCallback<String> callback, String response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    ResultCallback<String> wrapCallback(String url, int parentHashCode,
                                        ResultCallback<String> callback) {
        return new ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                dispatchResponse(url, parentHashCode, response, callback);
            }

            @Override
            public void onError(String error) {
                notifyError(callback, error);
            }
        };
    }
}
