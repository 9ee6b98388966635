package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.UnitAddResponse;
import com.welbelor.jdxs.bean.product.UnitBean;

/**
 * Answers the submitted unit as saved: its name, with an id and code made from that name.
 */
public class MockUnitAddResponse extends MockApiHandler<UnitAddResponse> {
    @Override
    protected UnitAddResponse createData() {
        com.welbelor.jdxs.bean.product.UnitAddResponse response = markSuccess(new UnitAddResponse());
        String name = this.data instanceof UnitBean ? ((UnitBean) this.data).getName() : null;
        com.welbelor.jdxs.bean.product.UnitBean bean = new com.welbelor.jdxs.bean.product.UnitBean();
        bean.setId("unit-" + name);
        bean.setCode("code-" + name);
        bean.setName(name);
        response.setData(bean);
        return response;
    }
}
