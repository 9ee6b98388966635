/*
 * Acts as its own row factory. createData passes itself and the request params to the base
 * paginate helper, which can call createRow back to build the page's rows.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorBean;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorResponse;

import java.util.Map;

/**
 * Paged visitors of a product; every row visited now.
 */
public class ProductVisitorsMock extends MockApiHandler<ProductVisitorResponse> implements RowFactory<ProductVisitorBean> {

    /**
     * Only the index i changes the name and the customer name; the params argument is not read.
     */
    @Override
    public ProductVisitorBean createRow(int i, Map<String, String> params) {
        ProductVisitorBean visitor = new ProductVisitorBean();
        visitor.setName("访客" + i);
        visitor.setCustomerName("往来单位名称" + i);
        visitor.setMobile("13898765432");
        visitor.setVisitTime(DateUtil.currentDateTime());
        return visitor;
    }

    @Override
    protected ProductVisitorResponse createData() {
        return paginate(new ProductVisitorResponse(), this.params, this);
    }
}
