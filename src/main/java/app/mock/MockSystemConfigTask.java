package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.bean.system.DefaultClientBean;
import com.welbelor.jdxs.bean.system.DefaultWarehouseBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.bean.system.SystemBean;
import com.welbelor.jdxs.bean.system.SystemConfigResponse;
import com.welbelor.jdxs.bean.system.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Basic settings: the system constants, the employee's default customer, warehouse and shop, and
 * the employee's address-book record. Every constant has a field name and a value.
 */
public class MockSystemConfigTask extends MockApiHandler<SystemConfigResponse> {

    /**
     * Field name, display name, value, options and range (min, max) of each constant. 707
     * (ConfigListMock) lists this same table on the settings page.
     */
    private static final String[][] CONSTANTS = {
            {"slxsdws", "数量小数位数", "2", "", "0", "6"},
            {"djxsdws", "单价小数位数", "2", "", "0", "6"},
            {"jexsdws", "金额小数位数", "2", "", "0", "6"},
            {"jsxsdws", "计算小数位数", "2", "", "0", "6"},
            {"qtxsdws", "其他小数位数", "2", "", "0", "6"},
            {"yxfkc", "允许负库存", "是", "是,否", "0", "0"},
            {"qypcgl", "是否启用批次管理", "否", "是,否", "0", "0"},
            {"cbhsf", "成本核算方式", "移动加权", "", "0", "0"},
            {"tycbhs", "统一成本核算", "否", "是,否", "0", "0"},
            {"sfyxxgpcglff", "是否允许修改批次管理方法", "是", "是,否", "0", "0"},
            {"scName", "商城名称", "精打细算", "", "0", "0"},
            {"scDescription", "商城简介", "商城简介", "", "0", "0"},
    };

    /** Values saved through 707 during the run, by field name: they replace the table's. */
    private static final Map<String, String> saved = new HashMap<>();

    /** Saves a value that 707 was sent. */
    static void save(String fieldName, String value) {
        // The map is static, so saved values last for the whole process, across handler instances.
        saved.put(fieldName, value);
    }

    /** The constants, each with its value as last saved. */
    static ArrayList<ConfigBean> constants() {
        ArrayList<ConfigBean> list = new ArrayList<>();
        for (int i = 0; i < CONSTANTS.length; i++) {
            String[] row = CONSTANTS[i];
            ConfigBean config = new ConfigBean();
            config.setFieldName(row[0]);
            config.setName(row[1]);
            // containsKey rather than a null check, so a saved null stays null instead of
            // reverting to the table's value.
            config.setValue(saved.containsKey(row[0]) ? saved.get(row[0]) : row[2]);
            config.setGroupName("基础设置");
            // The order index is the row's position in CONSTANTS, so reordering the table reorders
            // the page.
            config.setOrderIndex(String.valueOf(i));
            config.setOptionValues(row[3]);
            // Columns 4 and 5 must be integer text, because parseInt throws otherwise.
            config.setMinValue(Integer.parseInt(row[4]));
            config.setMaxValue(Integer.parseInt(row[5]));
            // The range decides the type: the 0 to 6 decimal-place rows are numbers, and rows with
            // 0 and 0 are text. SettingsFragment applies the same test to choose a numeric input.
            config.setValueType(config.getMaxValue() > config.getMinValue() ? "number" : "text");
            list.add(config);
        }
        return list;
    }

    @Override
    protected SystemConfigResponse createData() {
        SystemConfigResponse result = markSuccess(new SystemConfigResponse());
        SystemBean bean = new SystemBean();

        // A new list is built on each call, with the values as last saved through 707.
        bean.setBasicList(constants());

        DefaultClientBean customer = new DefaultClientBean();
        customer.setId("id0");
        customer.setName("往来单位名称0");
        bean.setCustomer(customer);

        // The same ids as the first rows of WarehouseMock and StoreListMock.
        DefaultWarehouseBean warehouse = new DefaultWarehouseBean();
        warehouse.setId("id0");
        warehouse.setName("仓库0");
        bean.setWarehouse(warehouse);

        StoreBean shop = new StoreBean();
        // Store id, shop code and sid are all "10000", the same as the address book's shopId
        // below.
        shop.setStoreId("10000");
        shop.setStoreName("所属门店0");
        shop.setShopCode("10000");
        shop.setSid("10000");
        shop.setSname("所属门店仓库0");
        bean.setEmpShop(shop);
        // One bean serves as both empShop and store.
        bean.setStore(shop);

        UserInfo userInfo = new UserInfo();
        userInfo.setUserId("userId0");
        userInfo.setEmpId("empId0");
        // The OAuth employee id is the same as empId.
        userInfo.setOauthEmployeeId("empId0");
        userInfo.setName("测试员工");
        userInfo.setPhone("13800001111");
        userInfo.setDeptId("deptId0");
        userInfo.setDeptName("销售部");
        userInfo.setShopId("10000");
        userInfo.setShopName("所属门店0");
        bean.setAddressBook(userInfo);

        result.setData(bean);
        return result;
    }
}
