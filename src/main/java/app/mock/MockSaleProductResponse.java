/*
 * Fills a list response, passed through markSuccess, with sale-product rows. Each row's amount,
 * bill quantity and sales come from randomDecimal, and the unit name is fixed.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import com.welbelor.jdxs.bean.client.sale.SaleProductResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns twenty rows without paging; the request params are ignored and every row is dated now.
 */
public class MockSaleProductResponse extends MockApiHandler<SaleProductResponse> {
    @Override
    protected SaleProductResponse createData() {
        com.welbelor.jdxs.bean.client.sale.SaleProductResponse response = markSuccess(new SaleProductResponse());
        List<SaleProductBean> list = new ArrayList<>();
        for (int n = 0; n < 20; n++) {
            SaleProductBean bean = new SaleProductBean();
            bean.amount = randomDecimal(3);
            bean.name = "商品名称" + n;
            bean.billQty = randomDecimal(3);
            bean.saleDate = DateUtil.currentDateTime();
            bean.sales = randomDecimal(2);
            bean.unitName = "件";
            // The image number is 2000 plus the row index, the same numbering the owed-product
            // mock uses for rows 0 to 19.
            bean.imageUrl = "http://seopic.699pic.com/photo/40010/" + (2000 + n) + ".jpg_wh1200.jpg";
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
