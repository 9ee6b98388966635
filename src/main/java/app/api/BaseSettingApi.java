/*
 * Reads values one key at a time from a group of endpoints chosen by a numeric type, sending each
 * key as an authenticated multipart upload. fetchKeyValue and fetchKeyBean each issue a single
 * request. fetchValues and fetchValueMap send one request per key and share one inner callback
 * that counts the answers and reports once all have arrived. Any single failure calls
 * cancelRequests and then reports the error.
 */
package app.api;

import com.welbelor.jdxs.bean.base.KeyBean;
import com.welbelor.jdxs.bean.response.ResponseString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class BaseSettingApi extends ApiClient {
    private static final String systemSettingUrl = ApiConfig.OSS_FILE_API + "system/setting";
    private static final String shopUrl = ApiConfig.OSS_FILE_API + "base/shop";
    private static final String userProductUrl = ApiConfig.OSS_FILE_API + "base/user-product";
    private static final String employeeUrl = ApiConfig.OSS_FILE_API + "base/employee";
    private static final String customerUrl = ApiConfig.OSS_FILE_API + "base/customer";
    private static final String deliveryUrl = ApiConfig.OSS_FILE_API + "bill/delivery";
    private static final String feedbackUrl = ApiConfig.OSS_FILE_API + "system/feedback";

    private BaseSettingApi() {
        this.requestTag = BaseSettingApi.class.getName();
    }

    public static BaseSettingApi create() {
        return new BaseSettingApi();
    }

    /**
     * Maps types 1 to 7 onto the seven endpoints in field order; any other type leaves url at its
     * initial empty value, and the request is sent to that.
     */
    private String urlForType(int type) {
        String url = "";
        switch (type) {
            case 1:
                url = systemSettingUrl;
                break;
            case 2:
                url = shopUrl;
                break;
            case 3:
                url = userProductUrl;
                break;
            case 4:
                url = employeeUrl;
                break;
            case 5:
                url = customerUrl;
                break;
            case 6:
                url = deliveryUrl;
                break;
            case 7:
                url = feedbackUrl;
                break;
        }
        return url;
    }

    /**
     * The caller's KeyBean is filled in place: on a parsed response its value becomes the response
     * data, which may itself be null, and the same object is passed to onSuccess. Only a body that
     * fails to parse produces a data error.
     */
    public void fetchKeyBean(int type, final KeyBean param, final ResultCallback<KeyBean> callback) {
        uploadMultipartWithAuth(624, urlForType(type), param.key, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseString data = GsonUtils.fromJson2(result, ResponseString.class);
                if (data != null) {
                    param.value = data.getData();
                    callback.onSuccess(param);
                    return;
                }
                notifyDataError(callback, 624);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Sends the same request as fetchKeyBean but delivers just the value string, with no key
     * attached to it.
     */
    public void fetchKeyValue(int type, String key, final ResultCallback<String> callback) {
        uploadMultipartWithAuth(624, urlForType(type), key, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseString data = GsonUtils.fromJson2(result, ResponseString.class);
                if (data != null) {
                    callback.onSuccess(data.getData());
                } else {
                    notifyDataError(callback, 624);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void fetchValues(int type, final List<String> keys, final ResultCallback<List<String>> callback) {
        // Values are appended in the order their onSuccess calls happen, so nothing in the result
        // ties a value back to the key that produced it.
        final List<String> values = new ArrayList<>();
        final int size = keys.size();
        // Reports once every requested key has delivered a value
        ResultCallback<String> innerCallback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Equal values from different keys are each kept. An empty key list never reports.
                values.add(result);
                if (values.size() == size) {
                    callback.onSuccess(values);
                }
            }

            @Override
            public void onError(String msg) {
                // Stops the remaining per-key requests before the error is passed on.
                cancelRequests();
                callback.onError(msg);
            }
        };
        for (String key : keys) {
            fetchKeyValue(type, key, innerCallback);
        }
    }

    public void fetchValueMap(int type, final Map<String, String> valueMap,
                              final ResultCallback<Map<String, String>> callback) {
        final List<KeyBean> beans = new ArrayList<>();
        final int size = valueMap.size();
        // Fills the map in place and reports once every key has been answered
        ResultCallback<KeyBean> innerCallback = new ResultCallback<KeyBean>() {
            @Override
            public void onSuccess(KeyBean result) {
                // Each answer carries back the KeyBean built from a map key, so containsKey holds
                // unless the map is changed while requests are outstanding. An answer for a
                // removed key is not counted, and the callback then never fires.
                if (valueMap.containsKey(result.key)) {
                    // put on an existing key replaces its value without changing the map's size,
                    // so size stays a valid target. Example: the map {a:"", b:""} has size 2 and
                    // reports after both a and b answer, with both values written in.
                    valueMap.put(result.key, result.value);
                    beans.add(result);
                }
                // An empty map has size 0 and sends no requests, so this check is never reached
                // and the callback never fires.
                if (beans.size() == size) {
                    callback.onSuccess(valueMap);
                }
            }

            @Override
            public void onError(String msg) {
                cancelRequests();
                callback.onError(msg);
            }
        };
        // A fresh KeyBean with an empty value is made for each key, so each answer fills its own
        // object.
        Set<String> keySet = valueMap.keySet();
        for (String key : keySet) {
            fetchKeyBean(type, new KeyBean(key, ""), innerCallback);
        }
    }
}
