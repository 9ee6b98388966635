/*
 * Returns one list of 100 order products on every call and does not read the request parameters.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductResponse;

import java.util.ArrayList;
import java.util.List;

public class BillOrderProductListProvider extends MockApiHandler<BillOrderProductResponse> {
    @Override
    protected BillOrderProductResponse createData() {

        BillOrderProductResponse response = markSuccess(new BillOrderProductResponse());

        BillOrderProductBean bean;
        List<BillOrderProductBean> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            bean = new BillOrderProductBean();
            // Ids "id0" to "id99" match the ids createProduct gives its product lines, and each
            // row's lack quantity is a random string.
            bean.productId = "id" + i;
            bean.productName = "商品名称" + i;
            bean.lackQty = randomString(2);
            list.add(bean);
        }

        response.setData(list);
        return response;
    }
}
