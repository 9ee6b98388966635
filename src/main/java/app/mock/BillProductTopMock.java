/*
 * Builds the product sales ranking as a success response holding 100 rows, indices 0 to 99, each
 * made by BillProductIndexMock.createRow. No paging is applied, and the order is simply the index
 * order.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductTopResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品销售综合排行
 */
public class BillProductTopMock extends MockApiHandler<BillProductTopResponse> {

    @Override
    protected BillProductTopResponse createData() {
        BillProductTopResponse response = markSuccess(new BillProductTopResponse());
        // A fresh BillProductIndexMock serves only as a row factory and is given this handler's
        // params for each row.
        BillProductIndexMock mock = new BillProductIndexMock();
        List<BillProductIndexBean> productList = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            productList.add(mock.createRow(i, params));
        }
        response.setData(productList);
        return response;
    }
}
