/*
 * The presence of an industryId param decides the answer. With one, three fixed parameter rows are
 * built here and nothing is saved. Without one, a JSON object body is first written into
 * MockSystemConfigTask's saved values, and then the shared constants list is returned, so a save
 * shows up in the same answer.
 */
package app.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api2.MockApiHandler;
import app.settings.SettingsViewModel;

import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Settings lists. 707 (setting/list): the system settings, the constants that 665
 * (MockSystemConfigTask) answers; a body of field name → value saves those values first, so later
 * lists and 665 carry them. 609 (industry/config?industryId=): the chosen industry's parameters,
 * named after the industry.
 */
public class ConfigListMock extends MockApiHandler<SettingsViewModel.ConfigListResponse> {

    @Override
    protected SettingsViewModel.ConfigListResponse createData() {
        SettingsViewModel.ConfigListResponse response = markSuccess(new SettingsViewModel.ConfigListResponse());
        ArrayList<ConfigBean> list = new ArrayList<>();
        String industryId = params.get("industryId");
        if (industryId != null) {
            String group = "行业名称" + industryId;
            list.add(config(group, "hyms", "经营品类", group + "商品", "text", "", "0", "0"));
            list.add(config(group, "mrbz", "默认币种", "人民币", "text", "人民币,港币,美元", "0", "0"));
            list.add(config(group, "qcrq", "期初月份", "1", "number", "", "1", "12"));
        } else {
            // Only a String body is parsed; any other body, or JSON that is not an object, skips
            // saving and only lists current values.
            if (data instanceof String) {
                JsonElement body = JsonParser.parseString((String) data);
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : ((JsonObject) body).entrySet()) {
                        // A JSON null is stored as null, and constants() checks containsKey, so
                        // that setting then reads back as null rather than its table default.
                        MockSystemConfigTask.save(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                    }
                }
            }
            list.addAll(MockSystemConfigTask.constants());
        }
        response.setData(list);
        return response;
    }

    /**
     * min and max arrive as strings and go through Integer.parseInt, so each must be integer text
     * such as "1" or "12"; any other text throws NumberFormatException.
     */
    private static ConfigBean config(String group, String field, String name, String value, String type,
                                     String options, String min, String max) {
        ConfigBean config = new ConfigBean();
        config.setGroupName(group);
        config.setFieldName(field);
        config.setName(name);
        config.setValue(value);
        config.setValueType(type);
        config.setOptionValues(options);
        config.setMinValue(Integer.parseInt(min));
        config.setMaxValue(Integer.parseInt(max));
        return config;
    }
}
