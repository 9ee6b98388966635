/*
 * Returns a successful mock express company list of twenty entries, indexes 0 to 19. Each entry's
 * id, shipper code and name end in its index, so entry 5 has id "id5" and code "shipperCode5".
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.express.ExpressCompanyBean;
import com.welbelor.jdxs.bean.express.ExpressCompanyResponse;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyMock extends MockApiHandler<ExpressCompanyResponse> {
    @Override
    protected ExpressCompanyResponse createData() {
        ExpressCompanyResponse result = markSuccess(new ExpressCompanyResponse());
        List<ExpressCompanyBean> data = new ArrayList<>();
        for (int index = 0; index < 20; index++) {
            ExpressCompanyBean response = new ExpressCompanyBean();
            response.id = "id" + index;
            response.shipperCode = "shipperCode" + index;
            response.shipperName = "快递公司名称" + index;
            data.add(response);
        }
        result.setData(data);
        return result;
    }
}
