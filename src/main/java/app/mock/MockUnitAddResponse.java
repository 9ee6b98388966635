package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.UnitAddResponse;
import com.welbelor.jdxs.bean.product.UnitBean;

/**
 * Always answers with the same unit, with fixed id and code, whatever was submitted.
 */
public class MockUnitAddResponse extends MockApiHandler<UnitAddResponse> {
    @Override
    protected UnitAddResponse createData() {
        com.welbelor.jdxs.bean.product.UnitAddResponse response = markSuccess(new UnitAddResponse());
        com.welbelor.jdxs.bean.product.UnitBean bean = new com.welbelor.jdxs.bean.product.UnitBean();
        bean.setId("id");
        bean.setCode("code");
        bean.setName("新增的单位");
        response.setData(bean);
        return response;
    }
}
