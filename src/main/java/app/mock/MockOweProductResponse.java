/*
 * Builds twenty owed-product rows into a list response passed through markSuccess, stamping each
 * with the current date-time and a numbered image; params are ignored.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.client.sale.OweProductBean;
import com.welbelor.jdxs.bean.client.sale.OweProductResponse;

import java.util.ArrayList;
import java.util.List;

public class MockOweProductResponse extends MockApiHandler<OweProductResponse> {
    @Override
    protected OweProductResponse createData() {
        com.welbelor.jdxs.bean.client.sale.OweProductResponse response = markSuccess(new OweProductResponse());
        List<OweProductBean> list = new ArrayList<>();
        for (int n = 0; n < 20; n++) {
            OweProductBean bean = new com.welbelor.jdxs.bean.client.sale.OweProductBean();
            bean.amount = randomString(3);
            bean.name = "商品名称" + n;
            bean.billQty = randomString(3);
            bean.lackQty = randomDecimal(2);
            bean.saleDate = DateUtil.currentDateTime();
            // The image number is 2000 plus the row index, so rows 0 to 19 point at images 2000 to
            // 2019.
            bean.imageUrl = "http://seopic.699pic.com/photo/40010/" + (2000 + n) + ".jpg_wh1200.jpg";
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
