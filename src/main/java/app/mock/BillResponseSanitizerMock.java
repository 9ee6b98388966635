/*
 * Takes the bill detail built by BillDataProvider and clears data before returning it: the gift
 * flag on every product, and the orderId and original bill SKU detail id on every SKU of those
 * products.
 */
package app.mock;

import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

/**
 * 详情测试数据：商品不是赠品，SKU 的 orderId 和 originalBillSkuDetailId 置空。
 */
public class BillResponseSanitizerMock extends BillDataProvider{
    @Override
    protected BillBeanResponse createData() {
        BillBeanResponse response = super.createData();
        // 1、商品 donate = false
        for (BillProduct product : response.getData().products) {
            product.setDonate(false);
            // 2、SKU 的 orderId = null、originalBillSkuDetailId = null
            for (SkuEntity sku : product.skus) {
                sku.orderId = null;
                sku.setOriginalBillSkuDetailId(null);
            }
        }
        return response;
    }
}
