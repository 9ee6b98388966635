/*
 * Turns ApiClient's calls into Volley requests and queues them on the application's request queue
 * under a tag. When FeatureFlags.useApiRoute is set, it hands the same arguments to
 * ApiRoute.dispatch instead. JSON requests use an anonymous StringRequest whose body, headers and
 * response charset are built here, and uploads use MultipartRequest. Both kinds share one retry
 * policy and report back through the same helpers: successes are logged and passed on as strings,
 * and Volley errors are mapped to a localized message for onError.
 */
package net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.TSApplication;

import app.api2.ApiRoute;
import app.config.Logger;
import app.res.FeatureFlags;
import app.util.AppResources;
import app.util.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送 请求
 *
 */
public class RequestHelper {


    static void sendMultipartRequest(int parentHashCode, String url,
                                     String tag, byte[] fileData, String accessToken,
                                     ResultCallback<String> callback) {

        if (FeatureFlags.useApiRoute) {
            // On the routed path the file bytes go to ApiRoute as the post data of a POST.
            ApiRoute.dispatch(parentHashCode, url, Request.Method.POST, tag, fileData, accessToken, callback);
            return;
        }

        MultipartRequest strRequest = new MultipartRequest(Request.Method.POST, url
                , response -> onMultipartResponse(parentHashCode, callback, response)
                , error -> onMultipartError(parentHashCode, callback, error));

        // Both the Basic Authorization header and a bare token header carry the access token.
        // addHeader skips the token header when accessToken is empty.
        strRequest.addHeader("Authorization", "Basic " + accessToken);
        strRequest.addHeader("token", accessToken);
        strRequest.addFile(fileData);

        strRequest.setRetryPolicy(createRetryPolicy());
        TSApplication.getInstance().addToRequestQueue(strRequest, tag);
    }

    static void sendRequest(int parentHashCode, String url, int method, String tag, Object postData,
                            String accessToken, ResultCallback<String> callback) {

        // Log tags append parentHashCode, so lines from one caller's requests can be grouped;
        // every log call in this class uses the same prefix.
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "URL=" + url);

        if (FeatureFlags.useApiRoute) {
            // Only the routed path logs the body up front. The Volley path logs a serialized
            // object body later, inside getBody, and does not log string bodies there.
            if (postData != null) {
                if (postData instanceof String) {
                    Logger.infoWithTag("JDXS-Request" + parentHashCode, (String) postData);
                } else {
                    String json = GsonUtils.toJsonShared(postData);
                    Logger.infoWithTag("JDXS-Request" + parentHashCode, json);
                }
            }

            ApiRoute.dispatch(parentHashCode, url, method, tag, postData, accessToken, callback);
            return;
        }

        StringRequest strRequest = new StringRequest(method, url
                , response -> onStringResponse(parentHashCode, callback, response)
                , error -> onStringError(parentHashCode, callback, error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Strings are sent as-is in UTF-8, so callers can pass ready-made JSON, and any
                // other object is serialized with Gson. A null body falls back to StringRequest's
                // own getBody.
                if (postData != null) {
                    if (postData instanceof String) {
                        return ((String) postData).getBytes(StandardCharsets.UTF_8);
                    } else {
                        String json = GsonUtils.toJsonShared(postData);
                        Logger.infoWithTag("JDXS-Request" + parentHashCode, json);
                        return json.getBytes(StandardCharsets.UTF_8);
                    }
                } else {
                    return super.getBody();
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("ApiVersion", "2.0.0");

                // Auth headers, and the productCode and versionCode headers with them, are added
                // only when a token is present. Calls without a token send just Content-Type and
                // ApiVersion, plus userId if a user is stored.
                if (!TextUtils.isEmpty(accessToken)) {
                    params.put("Authorization", "Basic " + accessToken);
                    params.put("token", accessToken);

                    Logger.infoWithTag("JDXS-Request" + parentHashCode, "authorization====***");
                    params.put("productCode", "saas");
                    params.put("versionCode", "0.01");
                }

                // The stored user is read on every getHeaders call rather than when the request
                // was created, so the userId sent belongs to whatever user is stored at that
                // moment.
                UserEntity user = UserData.getUser();
                if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                    params.put("userId", user.getUserId());
                    Logger.infoWithTag("JDXS-Request" + parentHashCode, "userId====" + user.getUserId());
                }

                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // The charset comes from the response headers and defaults to UTF-8 when none
                    // is given; an unsupported charset falls back to the platform default.
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data);
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        strRequest.setRetryPolicy(createRetryPolicy());
        TSApplication.getInstance().addToRequestQueue(strRequest, tag);
    }

    static void cancelAll() {
        TSApplication.getInstance().cancelDefaultRequests();
    }

    public static void cancelRequests(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            TSApplication.getInstance().cancelRequests(tag);
        }
    }

    private static DefaultRetryPolicy createRetryPolicy() {
        // 10000 ms per attempt with 0 retries gives each request one attempt, which fails with a
        // TimeoutError after about ten seconds. The multiplier of 1 would only matter if retries
        // were allowed.
        int timeOut = 10000;  // 超时时长（单位毫秒）
        int maxNumRetries = 0;  //最大的重试次数
        float backoffMult = 1f;  // 这个大概是重试请求的超时增长乘数

        return new DefaultRetryPolicy(timeOut, maxNumRetries, backoffMult);
    }

    private static void deliverError(VolleyError error, int parentHashCode, ResultCallback<String> callback) {
        String errorMsg = error.getMessage();
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "Alden-ErrorResponse: " + error.getMessage());
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "Alden-ErrorResponse: " + error.toString());
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "Alden-ErrorResponse: " + error.getLocalizedMessage());

        String toastMsg;
        // Volley error classes are checked one by one. Any type not listed here, such as
        // AuthFailureError, gets the generic message that includes the error's own text.
        if (error instanceof TimeoutError) {
            toastMsg = AppResources.getFormattedString(R.string.request_time_out, parentHashCode);

        } else if (error instanceof ServerError) {
            toastMsg = AppResources.getFormattedString(R.string.request_server_error, parentHashCode);

        } else if (error instanceof NetworkError) {
            toastMsg = AppResources.getFormattedString(R.string.request_network_error, parentHashCode);

        } else if (error instanceof ParseError) {
            toastMsg = AppResources.getFormattedString(R.string.request_parse_error, parentHashCode);

        } else {
            toastMsg = AppResources.getFormattedString(R.string.request_error, errorMsg, parentHashCode);
        }

        Logger.infoWithTag("JDXS-Request" + parentHashCode, toastMsg);

        // The callback may be null, in which case the error is only logged.
        if (callback != null) {
            callback.onError(toastMsg);
        }
    }

    private static void onMultipartResponse(int parentHashCode, ResultCallback callback, NetworkResponse response) {
        // Bytes are decoded with the platform default charset, unlike the JSON path, which reads
        // the charset from the response headers.
        String result = new String(response.data);
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "Alden-Response:" + result);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private static void onMultipartError(int parentHashCode, ResultCallback callback, VolleyError error) {
        deliverError(error, parentHashCode, callback);
    }

    private static void onStringResponse(int parentHashCode, ResultCallback callback, String response) {
        Logger.infoWithTag("JDXS-Request" + parentHashCode, "Alden-Response:" + response);
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    private static void onStringError(int parentHashCode, ResultCallback callback, VolleyError error) {
        deliverError(error, parentHashCode, callback);
    }
}
