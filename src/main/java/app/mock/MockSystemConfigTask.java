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

/**
 * Basic settings: the system constants, the employee's default customer, warehouse and shop, and
 * the employee's address-book record. Every constant has a field name and a value.
 */
public class MockSystemConfigTask extends MockApiHandler<SystemConfigResponse> {

    /**
     * Field name, display name and value of each constant.
     */
    private static final String[][] CONSTANTS = {
            {"slxsdws", "数量小数位数", "2"},
            {"djxsdws", "单价小数位数", "2"},
            {"jexsdws", "金额小数位数", "2"},
            {"jsxsdws", "计算小数位数", "2"},
            {"qtxsdws", "其他小数位数", "2"},
            {"yxfkc", "允许负库存", "是"},
            {"qypcgl", "是否启用批次管理", "否"},
            {"cbhsf", "成本核算方式", "移动加权"},
            {"tycbhs", "统一成本核算", "否"},
            {"sfyxxgpcglff", "是否允许修改批次管理方法", "是"},
            {"scName", "商城名称", "精打细算"},
            {"scDescription", "商城简介", "商城简介"},
    };

    @Override
    protected SystemConfigResponse createData() {
        SystemConfigResponse result = markSuccess(new SystemConfigResponse());
        SystemBean bean = new SystemBean();

        ArrayList<ConfigBean> basicList = new ArrayList<>();
        for (int i = 0; i < CONSTANTS.length; i++) {
            ConfigBean config = new ConfigBean();
            config.setFieldName(CONSTANTS[i][0]);
            config.setName(CONSTANTS[i][1]);
            config.setValue(CONSTANTS[i][2]);
            config.setGroupName("基础设置");
            config.setOrderIndex(String.valueOf(i));
            basicList.add(config);
        }
        bean.setBasicList(basicList);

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
        shop.setStoreId("10000");
        shop.setStoreName("所属门店0");
        shop.setShopCode("10000");
        shop.setSid("10000");
        shop.setSname("所属门店仓库0");
        bean.setEmpShop(shop);
        bean.setStore(shop);

        UserInfo userInfo = new UserInfo();
        userInfo.setUserId("userId0");
        userInfo.setEmpId("empId0");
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
