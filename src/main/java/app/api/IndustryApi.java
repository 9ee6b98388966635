/*
 * Talks to the industry endpoints: listing industries, fetching one industry's configuration, and
 * saving industry settings. Listing parses the body and checks that data is present, while the
 * configuration request passes the raw body straight to the caller. Saving builds its JSON body by
 * hand from the submitted entries and nests it with the monthly list and the industry id. It then
 * logs the body and posts it, handing the raw response to the caller.
 */
package app.api;

import com.welbelor.jdxs.bean.industry.IndustryBean;
import com.welbelor.jdxs.bean.industry.IndustryResponse;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.List;

import app.config.ApiConfig;
import app.config.Logger;
import app.util.GsonUtils;
import app.util.ListUtils;
import net.ApiClient;
import net.ResultCallback;

public class IndustryApi extends ApiClient {
    private static final String industryListUrl = ApiConfig.BASE_API + "industry/list";
    private static final String industryConfigUrl = ApiConfig.BASE_API + "industry/config?industryId=";
    private static final String industrySettingUrl = ApiConfig.BASE_API + "setting/list-with-industry";

    public IndustryApi() {
        this.requestTag = "IndustryRepository";
    }

    public static IndustryApi create() {
        return new IndustryApi();
    }

    public void loadIndustries(final ResultCallback<List<IndustryBean>> callback) {
        getWithAuth(608, industryListUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                IndustryResponse response = GsonUtils.fromJson2(result, IndustryResponse.class);
                if (response != null) {
                    // The response data is cast to a list of IndustryBean without a check, and a
                    // null response or a null list both end in notifyDataError.
                    List<IndustryBean> beans = (List<IndustryBean>) response.getData();
                    if (beans != null) {
                        callback.onSuccess(beans);
                        return;
                    }
                }
                notifyDataError(callback, 608);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The industry's parameters (609); the caller receives the raw response body.
     */
    public void loadIndustryConfig(String industryId, final ResultCallback<String> callback) {
        // The id is appended directly after the query key that industryConfigUrl already ends
        // with.
        getWithAuth(609, industryConfigUrl + industryId, callback);
    }

    // Escapes a value so it can be placed inside a JSON string literal
    private static String escapeJson(Object value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, a"b becomes a\"b, and a null value becomes the four
        // letters null.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * With entries p=1 and q=2 plus one title entry, and industryId 7, the body is {"settings":
     * {"p":"1","q":"2"},"sysMonthlyList": followed by the JSON of listDate and then
     * ,"industryId":"7"}.
     */
    public void submitIndustrySettings(IndustrySubmitBean bean, final ResultCallback<String> callback) {
        StringBuilder builder = new StringBuilder();
        List<ConfigBean> data = bean.data;
        String jsonString = "{}";
        // If there are no entries, jsonString stays the empty object "{}".
        if (ListUtils.isNotEmpty(data)) {
            // Build the settings object by hand from the non-title entries
            builder.append("{");

            for (ConfigBean configBean : data) {
                // Title entries are skipped, so a list made only of titles produces "{" followed
                // directly by "}", the same empty object as having no entries.
                if (!configBean.isTitle) {
                    builder.append("\"");
                    builder.append(configBean.getFieldName());
                    builder.append("\":\"");
                    builder.append(escapeJson(configBean.getValue()));
                    builder.append("\",");
                }
            }
            // Each pair ends with a comma, so the last one is trimmed to keep the object valid
            // JSON; with no pairs there is nothing to trim.
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            builder.append("}");
            jsonString = builder.toString();
        }
        String sysMonthlyList = GsonUtils.toJsonShared(bean.listDate);
        // The builder is reused for the outer object, so it is cleared only after the settings
        // text has been copied into jsonString.
        builder.setLength(0);
        builder.append("{\"settings\": ");
        // settings and sysMonthlyList are inserted as raw JSON without quotes, while industryId is
        // written inside quotes.
        builder.append(jsonString);
        builder.append(",\"sysMonthlyList\":");
        builder.append(sysMonthlyList);
        builder.append(",\"industryId\":\"");
        builder.append(bean.industryId);
        builder.append("\"}");

        Logger.info("json=" + builder.toString());
        postWithAuth(750, industrySettingUrl, builder.toString(), callback);
    }
}
