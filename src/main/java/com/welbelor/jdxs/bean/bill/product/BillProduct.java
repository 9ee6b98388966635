/*
 * Extends the product entity with bill data: the originating bill index id, SKU names and SKUs,
 * prices and units, and display helpers that format amounts, prices and stock through DecimalMath.
 */
package com.welbelor.jdxs.bean.bill.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.SkuNameEntity;

import java.util.List;

import app.util.DecimalMath;

public class BillProduct extends ProductEntity {
    @Expose
    public String originalBillIdxId;

    /**
     * Filled from the "skuNames" string array but never written; skuName beside it holds entity
     * objects and has no JSON mapping.
     */
    @Expose(serialize = false)
    @SerializedName("skuNames")
    public List<String> skuNamesTemp;
    public List<SkuNameEntity> skuName;
    @Expose
    @SerializedName(value = "skuList", alternate = {"skus"})
    public List<SkuEntity> skus;
    @Expose(serialize = false)
    public List<PricesBean> prices;
    @Expose(serialize = false)
    public List<UnitsBean> units;

    public boolean isSelected;
    public boolean isOpened;

    public String tempString;

    /**
     * Multiplies amount by discount / 100 and formats the result, e.g. amount 200 with discount 15
     * gives 200 × 0.15 = 30.
     */
    public String getDiscountAmount() {
        return DecimalMath.formatAmount(DecimalMath.multiply2(amount, DecimalMath.divide2(discount, 100D)));
    }

    /**
     * Returns barcode unchanged; no brackets are added here.
     */
    public String getBarcodeBracket() {
        return barcode;
    }

    public String showAveragePrice() {
        return "均价：¥" + DecimalMath.formatPrice(price);
    }

    /**
     * Divides stock and openable stock by unitRate before normalizing, e.g. stock 88 and openable
     * 44 at rate 40 give 2.2 and 1.1.
     */
    public String showQuantityStore() {
        return "库存：" + DecimalMath.normalizeQuantity(DecimalMath.divideToString(getStock(), unitRate)) + "  可开：" + DecimalMath.normalizeQuantity(DecimalMath.divideToString(getOpenableStock(), unitRate));
    }
}
