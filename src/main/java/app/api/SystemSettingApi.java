/*
 * Loads the basic system settings, feeding them into SystemConfigData and keeping the raw body in
 * LocalRepository. When the request fails, the last cached body is parsed and used instead, so
 * SystemConfigData can still be set up. The caller gets a string through onSuccess in both the
 * fresh and cached cases. It gets onError when the request fails and no usable cached body exists.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.system.SystemConfigResponse;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class SystemSettingApi extends ApiClient {
    private static final String settingUrl = ApiConfig.BASE_API + "setting/basic";

    private SystemSettingApi() {
        this.requestTag = SystemSettingApi.class.getName();
    }

    public static SystemSettingApi create() {
        return new SystemSettingApi();
    }

    public void loadBasicSetting(final ResultCallback<String> callback) {
        getWithAuth(665, settingUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SystemConfigResponse response = GsonUtils.fromJson2(result, SystemConfigResponse.class);
                if (response != null) {
                    // SystemConfigData is initialised and the raw body cached before the caller is
                    // told, so the caller can read the settings at once.
                    SystemConfigData.initData(response.getData());
                    LocalRepository.getInstance().setSystemConfigJson(result);
                    // If the body does not parse, the cached fallback below applies instead.
                    callback.onSuccess(result);
                } else {
                    notifyDataError(this, 665);
                }
            }

            @Override
            public void onError(String msg) {
                // Fall back to the locally cached configuration when the request fails
                String dataJson = LocalRepository.getInstance().getSystemConfigJson();
                // An empty or missing cache goes straight to onError.
                if (!TextUtils.isEmpty(dataJson)) {
                    SystemConfigResponse response = GsonUtils.fromJson2(dataJson, SystemConfigResponse.class);
                    if (response != null) {
                        SystemConfigData.initData(response.getData());
                        // On this fallback path the caller's onSuccess receives the error message,
                        // not the cached body, so the argument alone cannot tell the two cases
                        // apart.
                        callback.onSuccess(msg);
                        return;
                    }
                }
                callback.onError(msg);
            }
        });
    }
}
