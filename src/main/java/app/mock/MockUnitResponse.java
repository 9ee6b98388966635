/*
 * Lists four units, for n = 1 to 4, with ids ID1 to ID4, codes CODE1 to CODE4 and numbered names
 * and pinyin, in a response passed through markSuccess; params are not read.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.UnitBean;
import com.welbelor.jdxs.bean.product.UnitResponse;

import java.util.ArrayList;
import java.util.List;

public class MockUnitResponse extends MockApiHandler<UnitResponse> {
    @Override
    protected UnitResponse createData() {
        com.welbelor.jdxs.bean.product.UnitResponse response = markSuccess(new UnitResponse());
        List<UnitBean> list = new ArrayList<>();
        for (int n = 1; n < 5; n++) {
            UnitBean bean = new UnitBean();
            bean.setId("ID" + n);
            bean.setCode("CODE" + n);
            bean.setName("单位" + n);
            bean.setPinyin("danwei" + n);
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
