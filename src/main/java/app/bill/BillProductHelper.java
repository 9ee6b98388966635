/*
 * Turns product data from the server into list-ready BillProduct objects, and builds or compares
 * batch keys. parseProducts decodes a JSON response and hands its data list to refreshProducts.
 * For each product, refreshProducts picks a unit: a default by type or generality in list mode, or
 * the product's own unitId otherwise. It then divides stock by that unit's rate for display, and
 * for SKU products builds a slash-joined title and per-SKU prices for the chosen unit. The key
 * builders and isSameBatch use the same four batch fields, and the remaining methods test order
 * ids or format lack quantities into string resources.
 */
package app.bill;

import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.BillProductResponse;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AppResources;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.ListUtils;

public class BillProductHelper {
    /**
     * Concatenates the product id and batch fields with no separator. Null text fields become
     * empty and a null customer id becomes "0", so productId "P1", batchNo "B7" and everything
     * else null give "P1B70". It matches productBatchKey field for field, so a BatchBean and a
     * BillProduct carrying equal values produce equal keys.
     */
    public static String buildBatchKey(BatchBean batch, String productId) {
        return productId
                + (batch.getBatchNo() == null ? "" : batch.getBatchNo())
                + (batch.getCustomerId() == null ? "0" : batch.getCustomerId())
                + (batch.getProduceDate() == null ? "" : batch.getProduceDate())
                + (batch.getValidDate() == null ? "" : batch.getValidDate());
    }
    /**
     * Same key layout as buildBatchKey, read from the product's own fields; keep the two in step
     * or keys from batches and products stop matching.
     */
    public static String productBatchKey(BillProduct product) {
        return product.getProductId()
                + (product.batchNo == null ? "" : product.batchNo)
                + (product.customerId == null ? "0" : product.customerId)
                + (product.produceDate == null ? "" : product.produceDate)
                + (product.validDate == null ? "" : product.validDate);
    }
    /**
     * Returns null when fromJson2 gives no response or when its data list is null or empty;
     * otherwise returns the same list after refreshProducts has updated it in place.
     */
    public static List<BillProduct> parseProducts(String json, boolean selectByType) {
        BillProductResponse u8Response = GsonUtils.fromJson2(json, BillProductResponse.class);
        if (u8Response != null) {
            List<BillProduct> products = u8Response.getData();
            if (refreshProductList(selectByType, products))
                return products;
        }
        return null;
    }

    /**
     * List-mode entry point: passing isProductList true makes each product's default unit come
     * from its units.
     */
    public static boolean refreshProductList(boolean selectByType, List<BillProduct> products) {
        return refreshProducts(true, selectByType, products);
    }
    /**
     * Mutates each product, its units and its SKUs in place and returns true; a null or empty list
     * returns false with nothing changed.
     */
    public static boolean refreshProducts(boolean isProductList, boolean selectByType, List<BillProduct> products) {
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                product.isQuantityShow = false;
                // Rate used to divide stock for display; it stays 1 when no unit matches, so stock
                // is then shown unscaled.
                int unitRate = 1;
                if (isProductList) {
                    // select default unit by type
                    List<UnitsBean> units = product.units;
                    if (units != null && units.size() > 0) {
                        for (UnitEntity unit : units) {
                            // A zero discount on any unit is stored as 100, whether or not that
                            // unit is selected.
                            if (unit.getDiscount() == 0)
                                unit.setDiscount(100);

                            // With selectByType a unit of type 0 is the default, otherwise a
                            // general unit; the loop does not stop at a match, so when several
                            // units qualify the last one's values remain on the product.
                            if (selectByType ? unit.getType() == 0
                                    : unit.isGeneral()) {
                                // matching default unit
                                product.unitId = unit.getId();
                                product.unitName = unit.getName();
                                product.price = unit.getPrice();
                                product.discount = unit.getDiscount();
                                if (product.discount == 0)
                                    product.discount = 100;
                                unitRate = unit.getRate();
                                // A zero rate is replaced by 1 so the stock divisions below never
                                // divide by zero.
                                if (unitRate == 0)
                                    unitRate = 1;
                                product.unitRate = unitRate;

                                // Called after unit, price, discount and rate are set, so
                                // fillAmounts sees the chosen unit's values.
                                app.bill3.BillProductHelper.fillAmounts(product);
                            }
                        }
                    }
                } else {
                    // select unit by product unit id
                    String unitId = product.unitId;
                    List<UnitsBean> units = product.units;
                    if (!TextUtils.isEmpty(unitId) && units != null && units.size() > 0) {
                        for (UnitEntity unit : units) {
                            if (unitId.equals(unit.getId())) {
                                unitRate = unit.getRate();
                                product.unitName = unit.getName();
                                app.bill3.BillProductHelper.fillAmounts(product);
                                if (unitRate == 0) {
                                    unitRate = 1; // do not break
                                }
                            }
                        }
                    }
                }

                List<String> skuNames = product.skuNamesTemp;
                List<SkuEntity> skus = product.skus;
                // A product counts as SKU-based if it has either SKU names or SKU entries, even
                // when only one of the two is present.
                if ((skuNames != null && skuNames.size() > 0) || (skus != null && skus.size() > 0)) {
                    // has sku
                    product.isSku = true;

                    if (skuNames != null) {
                        StringBuilder skuTitle = new StringBuilder();
                        for (String name : skuNames) {
                            skuTitle.append(name).append("/");
                        }
                        // Removes the trailing slash, so names ["Red", "L"] give "Red/L"; an empty
                        // name list gives an empty title.
                        if (skuTitle.length() > 0) {
                            skuTitle.deleteCharAt(skuTitle.length() - 1);
                        }
                        product.skuTitle = skuTitle.toString();
                    }

                    // Maps SKU id to price for the product's current unit only; a repeated SKU id
                    // keeps the later price.
                    Map<String, Double> prices = new LinkedHashMap<>();
                    List<PricesBean> pricesBeans = product.prices;
                    String unitId = product.unitId;
                    if (ListUtils.isNotEmpty(pricesBeans) && !TextUtils.isEmpty(unitId)) {
                        for (PriceEntity priceBean : pricesBeans) {
                            if (unitId.equals(priceBean.getUnitId())) {
                                prices.put(priceBean.getSkuId(), priceBean.getPrice());
                            }
                        }
                    }

                    if (skus != null && skus.size() > 0) {
                        for (SkuEntity sku : skus) {
                            // Shows stock and openable stock divided by the unit rate as
                            // "stock/openable"; for stock 24, openable stock 12 and rate 12, the
                            // values formatted are 2 and 1.
                            sku.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(sku.getStock(), unitRate))
                                    + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(sku.getOpenableStock(), unitRate));

                            Double price = prices.get(sku.getSkuId());
                            // A SKU with no price for this unit keeps whatever price it already
                            // had.
                            if (price != null) {
                                sku.price = DecimalMath.normalizePrice(price);
                            }
                        }
                    }
                } else {
                    // no sku
                    product.isSku = false;

                    // Same "stock/openable" text as for SKUs, written on the product itself.
                    product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), unitRate))
                            + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(product.getOpenableStock(), unitRate));
                }
            }

            return true;
        }
        return false;
    }
    public static boolean isSameBatch(BatchBean batch, BillProduct product) {
        // Two nulls count as the same batch; exactly one null never does.
        if (batch == null && product == null)
            return true;
        if (batch == null || product == null)
            return false;
        // Unlike the key builders, null fields are concatenated here as the text "null", so a null
        // field and an empty one do not compare equal.
        String key1 = batch.getBatchNo() + batch.getCustomerId()
                + batch.getProduceDate() + batch.getValidDate();
        String key2 = product.batchNo + product.customerId
                + product.produceDate + product.validDate;
        if (TextUtils.isEmpty(key1) && TextUtils.isEmpty(key2))
            return true;
        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2))
            return false;
        return key1.equals(key2);
    }

    public static boolean hasOrder(BillProduct product) {
        // An empty order id or "0" means the product has no order.
        return !(TextUtils.isEmpty(product.orderId) || "0".equals(product.orderId));
    }

    public static boolean skuHasOrder(SkuEntity product) {
        // Only an empty id counts as no order here; unlike hasOrder, "0" is treated as an order.
        return !TextUtils.isEmpty(product.orderId);
    }

    public static String orderQuantityText(BillProduct product) {
        // Formats the lack quantity and unit name into the order_quantity_show_in_sku string.
        return AppResources.getFormattedString(R.string.order_quantity_show_in_sku,
                DecimalMath.formatQuantity(product.getLackQty()),
                product.unitName);
    }
    
    public static String skuOrderQuantityText(SkuEntity sku) {
        // SKU variant of orderQuantityText, reading the SKU's own lack quantity and unit name.
        return AppResources.getFormattedString(R.string.order_quantity_show_in_sku,
                DecimalMath.formatQuantity(sku.getLackQty()),
                sku.unitName);
    }
    
    public static String skuBackQuantityText(SkuEntity sku) {
        // Uses the back_quantity_show_in_sku string but, like the order text, fills it with the
        // lack quantity.
        return AppResources.getFormattedString(R.string.back_quantity_show_in_sku,
                DecimalMath.formatQuantity(sku.getLackQty()),
                sku.unitName);
    }

}
