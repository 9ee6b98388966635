/*
 * Loads the area list with an authenticated GET and passes on the parsed AreaResponse only when
 * both the response and its data are present. Instances come from create(), and requests are
 * tagged with the class name.
 */
package app.api;

import com.welbelor.jdxs.bean.client.AreaResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class AreaApi2 extends ApiClient {
    private static final String areaListUrl = ApiConfig.BASE_API + "area/list";
    private static final String locateUrl = ApiConfig.BASE_API + "area";

    private AreaApi2() {
        this.requestTag = AreaApi2.class.getName();
    }

    public static AreaApi2 create() {
        return new AreaApi2();
    }

    /**
     * Network failures go to the caller's onError unchanged, while parse failures and missing data
     * go through notifyDataError instead.
     */
    public void loadAreas(final ResultCallback<AreaResponse> callback) {
        getWithAuth(634, areaListUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AreaResponse response = GsonUtils.fromJson2(result, AreaResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response);
                } else {
                    notifyDataError(callback, 634);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
