package app.settings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.BaseSettingApi;
import app.api.IndustryApi;
import app.api.SettingApi;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.GsonUtils;
import net.ResultCallback;

/**
 * Lists the system settings (707), or the chosen industry's parameters (609) once an industry is
 * set, saves edited system settings (707 with the values as its body) and uploads the images
 * chosen for image settings (624).
 */
public class SettingsViewModel extends ViewModel {

    /** The 707 and 609 answers: the settings as a list. */
    public static class ConfigListResponse extends ResponseBean<ArrayList<ConfigBean>> {
    }

    private final SettingApi settingApi = SettingApi.create();
    private final IndustryApi industryApi = IndustryApi.create();
    private final BaseSettingApi uploadApi = BaseSettingApi.create();
    private final MutableLiveData<List<ConfigBean>> configs = new MutableLiveData<>();
    private String industryId;

    public LiveData<List<ConfigBean>> getConfigs() {
        return configs;
    }

    /** With an industry set, loadConfigs lists that industry's parameters instead. */
    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void loadConfigs(Context context) {
        ResultCallback<String> callback = listCallback(context);
        if (industryId != null) {
            industryApi.loadIndustryConfig(industryId, callback);
        } else {
            // The same endpoint lists and saves. A body of "{}" has no entries, so it lists
            // without saving anything.
            settingApi.listSettings("{}", callback);
        }
    }

    /** Sends the rows' values (field name → value) and shows the settings as answered. */
    public void saveConfigs(Context context, List<ConfigBean> list) {
        Map<String, String> values = new HashMap<>();
        for (ConfigBean bean : list) {
            if (!bean.isTitle) {
                // Title rows are skipped. If two rows share a field name, the later row's value is
                // sent.
                values.put(bean.getFieldName(), bean.getValue());
            }
        }
        // The answer to the save becomes the list shown, so the page shows the values as stored.
        settingApi.listSettings(GsonUtils.toJson2(values), listCallback(context));
    }

    private ResultCallback<String> listCallback(Context context) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ConfigListResponse response = GsonUtils.fromJson2(result, ConfigListResponse.class);
                List<ConfigBean> list = response != null ? response.getData() : null;
                // A null answer or null data shows an empty list rather than keeping the old rows.
                configs.setValue(grouped(list != null ? list : new ArrayList<>()));
            }

            @Override
            public void onError(String error) {
                // Setting the same value again still notifies observers, which is what stops the
                // refresh spinner.
                configs.setValue(configs.getValue());
                ToastDialog.showMessage(context, error);
            }
        };
    }

    /**
     * A title row before each group (groupName), the group's first and last rows marked for their
     * rounded backgrounds.
     */
    private static List<ConfigBean> grouped(List<ConfigBean> list) {
        List<ConfigBean> rows = new ArrayList<>();
        String group = null;
        ConfigBean last = null;
        for (ConfigBean bean : list) {
            String name = bean.getGroupName();
            // The first row always opens a group. A null group name later never starts one, so for
            // groups A, null, B the null row joins A.
            if (rows.isEmpty() || (name != null && !name.equals(group))) {
                if (last != null) {
                    last.isLast = true;
                }
                ConfigBean title = new ConfigBean();
                title.isTitle = true;
                title.title = name;
                rows.add(title);
                bean.isFirst = true;
                group = name;
            }
            // index is the row's position in rows, counting title rows.
            bean.index = rows.size();
            rows.add(bean);
            last = bean;
        }
        if (last != null) {
            last.isLast = true;
        }
        return rows;
    }

    /**
     * Uploads each local image; the consumer gets local path → uploaded address once all have
     * answered (failed ones are left out).
     */
    public void uploadImages(Context context, List<String> paths, ValueConsumer<Map<String, String>> consumer) {
        // With an empty paths list the consumer is never called, since no answer counts down to 0.
        Map<String, String> urls = new HashMap<>();
        // An array, so the callbacks can count down. The consumer runs once, when the last path
        // has answered, whether it succeeded or failed.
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
