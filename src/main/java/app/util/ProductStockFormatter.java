/*
 * Fills display fields on each bill product in place. It computes amounts via BillProductHelper,
 * builds a stock/openable-stock string and sets an SKU flag. For SKU products it also builds a
 * slash-joined title and a per-SKU stock string.
 */
package app.util;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

import app.bill3.BillProductHelper;

public class ProductStockFormatter {
    /**
     * 设置商品库存
     */
    public static void formatProductStocks(List<BillProduct> products) {
        // A null or empty list leaves nothing to fill.
        if (products == null || products.size() <= 0) {
            return;
        }

        for (BillProduct product: products) {
            BillProductHelper.fillAmounts(product);

            // 库存
            String stock = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());
            // Stored in the form stock/openable stock, each side formatted by
            // DecimalMath.formatQuantity.
            product.stockShow = stock;

            // 是否SKU
            List<SkuEntity> skus = product.skus;
            // A product counts as an SKU product only when its sku list is non-null and non-empty.
            boolean isSku = skus != null && skus.size() > 0;
            product.isSku = isSku;
            if (isSku) {
                // 设置sku标题
                List<String> skuNamesTemp = product.skuNamesTemp;
                StringBuilder skuTitle = new StringBuilder();
                for (String skuName : skuNamesTemp) {
                    skuTitle.append(skuName).append("/");
                }
                // Drops the trailing slash, so the names Red and L join as "Red/L"; an empty name
                // list gives an empty title.
                if (skuTitle.length() > 0) {
                    skuTitle.deleteCharAt(skuTitle.length() - 1);
                }
                product.skuTitle = skuTitle.toString();

                // sku库存
                for (SkuEntity sku: skus) {
                    // 库存
                    String stockShow = DecimalMath.formatQuantity(sku.getStock()) + "/" + DecimalMath.formatQuantity(sku.getOpenableStock());
                    sku.stockShow = stockShow;
                }
            }
        }
    }
}
