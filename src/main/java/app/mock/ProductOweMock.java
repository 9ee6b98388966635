/*
 * Returns a successful mock product shortage report of fifteen rows. Each row's customer id is
 * "ID" plus the index, its bill date is the current time in milliseconds when the row is built,
 * and its lack quantity comes from randomString(3).
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.report.owe.ProductOweBean;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductOweMock extends MockApiHandler<ProductOweResponse> {
    @Override
    protected ProductOweResponse createData() {
        ProductOweResponse result = markSuccess(new ProductOweResponse());
        List<ProductOweBean> data = new ArrayList<>();
        for (int index = 0; index < 15; index++) {
            ProductOweBean bean = new ProductOweBean();
            bean.setBillDate(new Date().getTime());
            bean.setCustomerId("ID" + index);
            bean.setCustomerName("往来单位" + index);
            bean.setLackQuantity(randomString(3));
            data.add(bean);
        }
        result.setData(data);
        return result;
    }
}
