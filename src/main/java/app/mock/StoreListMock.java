/*
 * Mocks the store list with five StoreBean entries that share one fixed address and region. For
 * each entry, store id, shop code and sid are "1000" plus the loop index, so they run from "10000"
 * to "10004".
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.main.home.StoreResponse;
import com.welbelor.jdxs.bean.system.StoreBean;

import java.util.ArrayList;
import java.util.List;

public class StoreListMock extends MockApiHandler<StoreResponse> {
    @Override
    protected StoreResponse createData() {
        StoreResponse result = markSuccess(new StoreResponse());

        List<StoreBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            StoreBean bean = new StoreBean();

            bean.setStoreId("1000" + i);
            bean.setStoreName("所属门店" + i);
            bean.setShopCode("1000" + i);
            bean.setAddress("大和仓4栋2单元600");
            bean.setComment("备注" + i);
            bean.setProvinceName("四川省");
            // Province, city and area codes are all the same fixed "1000" rather than distinct per
            // region.
            bean.setProvinceCode("1000");
            bean.setCityName("成都市");
            bean.setCityCode("1000");
            bean.setAreaName("武侯区");
            bean.setAreaCode("1000");
            bean.setSid("1000" + i);
            bean.setSname("所属门店仓库" + i);

            list.add(bean);
        }

        result.setData(list);
        return result;
    }
}
