/*
 * Gives subclasses one method per HTTP verb, each forwarding to RequestHelper under the shared
 * request tag. The authorized variants read the current user from UserData and send its access
 * token. The WithoutAuth variants send no token, and postWithToken takes its token from the
 * caller. Every variant wraps the caller's callback with wrapCallback from ResponseHandler, so a
 * transport success is first checked against the server's response code before it reaches the
 * caller.
 */
package net;

import com.android.volley.Request;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;

import app.util.AppResources;
import app.util.FileUtils;

/**
 * 用来请求接口的
 */
public class ApiClient extends ResponseHandler {

    /**
     * Every request from this client is queued under this tag, and cancelRequests matches on it.
     * It is protected and not final, so subclasses may set their own.
     */
    protected String requestTag = "REQUEST_TAG";

    protected void deleteWithAuthAndBody(int parentHashCode, String url,
                                         String post, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        // With no signed-in user the request is dropped silently, and neither onSuccess nor
        // onError of the callback is ever called. The same check opens every other authorized
        // method here.
        if (user == null) {
            return;
        }
        // A DELETE that carries a string body, unlike deleteWithAuth, which passes null as the
        // body.
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.DELETE, requestTag, post, user.getAccessToken(),
                wrapCallback(url, parentHashCode, callback));
    }

    protected void deleteWithAuth(int parentHashCode, String url, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.DELETE, requestTag, null, user.getAccessToken(),
                wrapCallback(url, parentHashCode, callback));
    }

    protected void getWithAuth(int parentHashCode, String url, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.GET, requestTag, null, user.getAccessToken(),
                wrapCallback(url, parentHashCode, callback));
    }

    protected void patchWithAuth(int parentHashCode, String url, Object post, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.PATCH, requestTag, post, user.getAccessToken(),
                wrapCallback(url, parentHashCode, callback));
    }

    protected void postWithAuth(int parentHashCode, String url, Object post, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.POST, requestTag, post, user.getAccessToken(),
                wrapCallback(url, parentHashCode, callback));
    }

    protected void uploadMultipartWithAuth(int parentHashCode, String url, String filePath, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }

        // The whole file is read into memory and handed to sendMultipartRequest as the single
        // upload part; see MultipartRequest for the body layout.
        byte[] input = FileUtils.readFileBytes(filePath);

        RequestHelper.sendMultipartRequest(parentHashCode,
                url, requestTag, input, user.getAccessToken(), wrapCallback(url, parentHashCode, callback));
    }

    protected void putWithAuth(int parentHashCode, String url, Object post, ResultCallback<String> callback) {
        UserEntity user = UserData.getUser();
        if (user == null) {
            return;
        }

        String token = user.getAccessToken();
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.PUT, requestTag, post, token,
                wrapCallback(url, parentHashCode, callback));
    }

    /**
     * 未授权 get 请求
     *
     * @param url      url
     * @param callback 回调
     */
    protected void getWithoutAuth(int parentHashCode, String url, ResultCallback<String> callback) {
        // A null token means RequestHelper adds no Authorization, token, productCode or
        // versionCode headers, though a userId header is still added if a user is stored.
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.GET, requestTag, null, null,
                wrapCallback(url, parentHashCode, callback));
    }

    /**
     * post 未授权 请求
     *
     * @param url      url
     * @param post     数据
     * @param callback 回调
     */
    protected void postWithoutAuth(int parentHashCode, String url, Object post, ResultCallback<String> callback) {
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.POST, requestTag, post, null,
                wrapCallback(url, parentHashCode, callback));
    }

    protected void postWithToken(int parentHashCode, String url, String token, ResultCallback<String> callback) {
        // Posts no body and authenticates with a token supplied by the caller instead of the
        // stored user's token.
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.POST, requestTag, null, token,
                wrapCallback(url, parentHashCode, callback));
    }


    protected void putWithoutAuth(int parentHashCode, String url, Object post, ResultCallback<String> callback) {
        RequestHelper.sendRequest(parentHashCode, url, Request.Method.PUT, requestTag, post, null,
                wrapCallback(url, parentHashCode, callback));
    }

    public void cancelAll() {
        // Cancels through the application's default cancellation rather than by this client's tag;
        // cancelRequests stops only requests tagged with requestTag.
        RequestHelper.cancelAll();
    }

    public void cancelRequests() {
        RequestHelper.cancelRequests(requestTag);
    }

    protected void notifyDataError(ResultCallback callback, int parentHashCode) {
        // Reports an error straight to the given callback, bypassing any response-code check, with
        // a message formatted from a string resource and parentHashCode.
        callback.onError(AppResources.getFormattedString(R.string.request_data_error, parentHashCode));
    }

    public String getRequestTag() {
        return requestTag;
    }

    protected void notifyUrlError(ResultCallback callback, int parentHashCode) {
        callback.onError(AppResources.getFormattedString(R.string.request_url_error, parentHashCode));
    }
}
