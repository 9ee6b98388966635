/*
 * Holds one price record: a selling price, several customer-tier and reference retail prices, cost
 * price, rate, discount, a type code and a general flag, keyed by SKU and unit. Every JSON field
 * is @Expose(serialize = false), so Gson fills them from a response but writes none of them out.
 * key and productKey lack @Expose and change only through their setters.
 */
package com.welbelor.jdxs.database.entity.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class PriceEntity extends BaseBean {

    private long key;

    @Expose(serialize = false)
    private double price;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private String skuId;
    @Expose(serialize = false)
    private boolean general;
    @Expose(serialize = false)
    private double generalCustomerPrice;
    @Expose(serialize = false)
    private double importantCustomerPrice;
    @Expose(serialize = false)
    private String unitId;
    @Expose(serialize = false)
    private double weixinCustomerPrice;
    @Expose(serialize = false)
    private double costPrice;
    @Expose(serialize = false)
    private double rate;
    @Expose(serialize = false)
    private double discount;
    /**
     * Gson never touches productKey, so after parsing it stays 0 until setProductKey is called.
     */
    private long productKey;
    @Expose(serialize = false)
    private int type;
    @Expose(serialize = false)
    private double referRetailPrice;

    public PriceEntity() {
    }

    public double getCostPrice() {
        return costPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGeneralCustomerPrice() {
        return generalCustomerPrice;
    }

    public double getImportantCustomerPrice() {
        return importantCustomerPrice;
    }

    public long getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public long getProductKey() {
        return productKey;
    }

    public double getRate() {
        return rate;
    }

    public double getReferRetailPrice() {
        return referRetailPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public double getWeixinCustomerPrice() {
        return weixinCustomerPrice;
    }

    public boolean isGeneral() {
        return general;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setGeneral(boolean general) {
        this.general = general;
    }

    public void setGeneralCustomerPrice(double generalCustomerPrice) {
        this.generalCustomerPrice = generalCustomerPrice;
    }

    public void setImportantCustomerPrice(double importantCustomerPrice) {
        this.importantCustomerPrice = importantCustomerPrice;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductKey(long productKey) {
        this.productKey = productKey;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setReferRetailPrice(double referRetailPrice) {
        this.referRetailPrice = referRetailPrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWeixinCustomerPrice(double weixinCustomerPrice) {
        this.weixinCustomerPrice = weixinCustomerPrice;
    }
}
