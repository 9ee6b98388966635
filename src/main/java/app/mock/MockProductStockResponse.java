/*
 * Builds one product stock report, passed through markSuccess, with totals, big-unit totals and
 * two warehouse lists of five entries each; params are not read.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockBean;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockResponse;
import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;

import java.util.ArrayList;
import java.util.List;

public class MockProductStockResponse extends MockApiHandler<ProductStockResponse> {
    @Override
    protected ProductStockResponse createData() {
        ProductStockResponse response = markSuccess(new ProductStockResponse());
        ProductStockBean bean = new ProductStockBean();
        bean.setStockTotal(randomString(3));
        // The big total is the string total with 00 appended, not a computed number: a total of
        // 123 becomes 12300.
        bean.setBigStockTotal(bean.getStockTotal() + "00");
        bean.setOpenQtyTotal(randomString(3));
        bean.setBigOpenQtyTotal(bean.getOpenQtyTotal() + "00");

        List<ProductWarehouseBean> list = new ArrayList<>();
        // Central warehouses use n = 0 to 4 and shop warehouses n = 5 to 9, so ids and names never
        // collide across the two lists.
        for (int n = 0; n < 5; n++) {
            ProductWarehouseBean warehouseBean = new ProductWarehouseBean();
            warehouseBean.setWarehouseId("仓库ID" + n);
            warehouseBean.setName("仓库名称" + n);
            warehouseBean.setOpenableStock(randomString(2));
            warehouseBean.setStock(randomString(2));
            warehouseBean.setType(0);
            list.add(warehouseBean);
        }
        bean.setCentralMarginStockList(list);

        // A fresh list is needed because the first one now belongs to the bean; adding to it would
        // grow the central list.
        list = new ArrayList<>();
        for (int n = 5; n < 10; n++) {
            ProductWarehouseBean warehouseBean = new ProductWarehouseBean();
            warehouseBean.setWarehouseId("仓库ID" + n);
            warehouseBean.setName("仓库名称" + n);
            warehouseBean.setOpenableStock(randomString(2));
            warehouseBean.setStock(randomString(2));
            warehouseBean.setType(0);
            list.add(warehouseBean);
        }
        bean.setShopMarginStockList(list);
        response.setData(bean);
        return response;
    }
}
