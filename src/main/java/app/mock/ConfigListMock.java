package app.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api2.MockApiHandler;
import app.settings.SettingsViewModel;

import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings lists. 707 (setting/list): the system settings; a body of field name → value saves
 * those values first, so later lists carry them. 609 (industry/config?industryId=): the chosen
 * industry's parameters, named after the industry.
 */
public class ConfigListMock extends MockApiHandler<SettingsViewModel.ConfigListResponse> {

    /** Group, field name, name, value, type, options, min, max. */
    private static final String[][] SETTINGS = {
            {"单据设置", "djbhqz", "单据编号前缀", "XS", "text", "", "0", "0"},
            {"单据设置", "mrsl", "默认开单数量", "1", "number", "", "1", "999"},
            {"单据设置", "xsjgly", "销售价格来源", "零售价", "text", "零售价,批发价,上次售价", "0", "0"},
            {"打印设置", "dyfs", "打印份数", "1", "number", "", "1", "5"},
            {"打印设置", "dybt", "打印标题", "销售单", "text", "", "0", "0"},
    };

    private static final Map<String, String> saved = new HashMap<>();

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
            if (data instanceof String) {
                JsonElement body = JsonParser.parseString((String) data);
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : ((JsonObject) body).entrySet()) {
                        saved.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                    }
                }
            }
            for (String[] row : SETTINGS) {
                String value = saved.containsKey(row[1]) ? saved.get(row[1]) : row[3];
                list.add(config(row[0], row[1], row[2], value, row[4], row[5], row[6], row[7]));
            }
        }
        response.setData(list);
        return response;
    }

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
