/*
 * Fetches the focus counts with an authenticated GET and delivers the FocusCountBean from the
 * response. Instances come from create() and tag their requests with the class name.
 */
package app.api;

import com.welbelor.jdxs.bean.main.home.FocusCountBean;
import com.welbelor.jdxs.bean.main.home.FocusCountResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class FocusCountApi extends ApiClient {
    private static final String focusCountUrl = ApiConfig.BASE_API + "weixin/focus-count";

    private FocusCountApi() {
        this.requestTag = FocusCountApi.class.getName();
    }

    public static FocusCountApi create() {
        return new FocusCountApi();
    }

    public void loadFocusCount(final ResultCallback<FocusCountBean> callback) {
        getWithAuth(610, focusCountUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A body that fails to parse and a parsed body with null data both fall through to
                // the single notifyDataError call below, so onSuccess never receives null.
                FocusCountResponse response = GsonUtils.fromJson2(result, FocusCountResponse.class);
                if (response != null) {
                    FocusCountBean bean = response.getData();
                    if (bean != null) {
                        callback.onSuccess(bean);
                        return;
                    }
                }
                notifyDataError(callback, 610);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
