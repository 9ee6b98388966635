/*
 * Reuses BillProductIndexMock rows for the SKU spec query. It clears each SKU's bill link, order
 * and quantity, and gives odd rows no SKU names or SKUs.
 */
package app.mock;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取s商品规格
 */
public class BillProductIndexSkuMock extends BillProductIndexMock {

    @Override
    public BillProductIndexBean createRow(int i, Map<String, String> p) {
        BillProductIndexBean bean=super.createRow(i, p);
        // SKUs arrive as fresh, uncounted choices, with no original bill detail id, no order id
        // and quantity 0.
        List<SkuEntity> delList = bean.getSkuList();
        for (SkuEntity skuEntity : delList) {
            skuEntity.setOriginalBillSkuDetailId(null);
            skuEntity.orderId = null;
            skuEntity.quantity = 0;
        }
        // every other product is sold without SKUs, as a shop has some
        if (i % 2 == 1) {
            bean.setSkuNames(new ArrayList<>());
            bean.setSkuList(new ArrayList<>());
        }
        return bean;
    }
}
