package app.settings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.BaseSettingApi;
import app.api.SettingApi;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import net.ResultCallback;

/**
 * Lists the system settings (707) and uploads the images chosen for image settings (624).
 */
public class SettingsViewModel extends ViewModel {

    private final SettingApi settingApi = SettingApi.create();
    private final BaseSettingApi uploadApi = BaseSettingApi.create();
    private final MutableLiveData<List<ConfigBean>> configs = new MutableLiveData<>();

    public LiveData<List<ConfigBean>> getConfigs() {
        return configs;
    }

    public void loadConfigs(Context context) {
        settingApi.listSettings("{}", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<ConfigBean> list = SystemConfigData.getConfig();
                configs.setValue(list != null ? list : new ArrayList<>());
            }

            @Override
            public void onError(String error) {
                configs.setValue(configs.getValue());
                ToastDialog.showMessage(context, error);
            }
        });
    }

    /**
     * Uploads each local image; the consumer gets local path → uploaded address once all have
     * answered (failed ones are left out).
     */
    public void uploadImages(Context context, List<String> paths, ValueConsumer<Map<String, String>> consumer) {
        Map<String, String> urls = new HashMap<>();
        int[] left = {paths.size()};
        for (String path : paths) {
            uploadApi.fetchKeyValue(1, path, new ResultCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    urls.put(path, url);
                    done();
                }

                @Override
                public void onError(String error) {
                    ToastDialog.showMessage(context, error);
                    done();
                }

                private void done() {
                    if (--left[0] == 0) {
                        consumer.accept(urls);
                    }
                }
            });
        }
    }
}
