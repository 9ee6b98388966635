/*
 * Returns the same bill BillDataProvider builds for the requested billId. It then clears the order
 * id on every product line and on each of that line's skus before handing the response back.
 */
package app.mock;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

/**
 * 自动去掉订单id
 */

public class ClearedOrderIdBillProvider extends BillDataProvider {

    @Override
    protected BillBeanResponse createData() {
        BillBeanResponse response = super.createData();
        BillBean bean = response.getData();
        if (bean != null) {
            for (BillProduct product : bean.products) {
                product.orderId = null;
                List<SkuEntity> skus = product.skus;
                // Sku lists that are null or empty are skipped.
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity sku : skus) {
                        sku.orderId = null;
                    }
                }
            }
        }
        return response;
    }
}
