/*
 * Product entry for a bill's product picker, exposed to Gson with several fields read under
 * alternate JSON names. Prices, amounts and stock counts are held as strings, while batches, SKUs
 * and units are kept as lists. The class adds one UI selection flag that carries no Gson
 * annotation.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class BillProductIndexBean extends BaseBean{

    @Expose
    private String barcode;

    @Expose
    private boolean batch;

    @Expose
    private List<BatchBean> batchList;

    /**
     * Gson's string adapter also accepts JSON numbers, so a number such as 12.5 arrives here as
     * "12.5". It has to be parsed before any arithmetic, and the same holds for stock, lowestStock
     * and sales.
     */
    @Expose
    private String buyAmount;

    @Expose
    @SerializedName(value = "price", alternate = "buyPrice")
    private String buyPrice;

    @Expose
    private String generalUnitId;

    /**
     * Named id in Java but "productId" in JSON in both directions, so getId returns the product's
     * id.
     */
    @SerializedName("productId")
    @Expose
    private String id;

    @Expose
    private String imageUrl;

    @Expose
    private String lowestStock;

    @Expose
    @SerializedName(value = "productName", alternate = "name")
    private String name;

    @Expose
    private String sales;

    @Expose
    private List<SkuEntity> skuList;

    @Expose
    private List<String> skuNames;

    @Expose
    private String stock;

    @Expose
    private List<UnitsBean> units;

    public boolean isSelected;

    public String getBarcode() {
        return barcode;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean; the other list getters behave the same way.
     */
    public List<BatchBean> getBatchList() {
        return batchList;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getGeneralUnitId() {
        return generalUnitId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLowestStock() {
        return lowestStock;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }

    public List<SkuEntity> getSkuList() {
        return skuList;
    }

    public List<String> getSkuNames() {
        return skuNames;
    }

    public String getStock() {
        return stock;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    /**
     * Boolean getter named is-style; Gson reads and writes the batch field directly, not through
     * this method.
     */
    public boolean isBatch() {
        return batch;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public void setBatchList(List<BatchBean> batchList) {
        this.batchList = batchList;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setGeneralUnitId(String generalUnitId) {
        this.generalUnitId = generalUnitId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLowestStock(String lowestStock) {
        this.lowestStock = lowestStock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSkuList(List<SkuEntity> skuList) {
        this.skuList = skuList;
    }

    public void setSkuNames(List<String> skuNames) {
        this.skuNames = skuNames;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }
}
