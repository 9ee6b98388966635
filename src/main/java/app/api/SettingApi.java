/*
 * Posts a caller-built JSON body to the settings list endpoint and passes the caller's callback to
 * ApiClient unchanged, so the caller receives the raw, unparsed reply.
 */
package app.api;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;

/**
 * 网络请求:系统设置
 */
public class SettingApi extends ApiClient {

    private static final String settingListUrl = ApiConfig.BASE_API + "setting/list";

    public static SettingApi create() {
        return new SettingApi();
    }

    private SettingApi() {
        requestTag = SettingApi.class.getName();
    }

    /**
     * 查系统设置
     *
     * @param settingJsonBody 设置Bean的json
     * @param callback       回调ResultCallback
     */
    public void listSettings(String settingJsonBody, ResultCallback<String> callback) {
        postWithAuth(707, settingListUrl, settingJsonBody, callback);
    }
}
