/*
 * Holds one price entry for a product as a Gson-mapped bean: barcode, unit, SKU, freight values,
 * item ids and names, and four customer price levels, with getters and setters that store values
 * as given. The @Expose marks only take effect when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Under that setting the audit fields (creator, deleter and
 * updater ids, times, deleted, id, userId) are neither read nor written, and unitName is read but
 * never written. The public display strings and the isSave and isUsed flags are outside the JSON
 * mapping, and no method here reads or writes them.
 */
package com.welbelor.jdxs.bean.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * 价格体系
 */
public class PriceBean extends BaseBean {

    public String originalPriceString, referRetailPriceString, generalCustomerPriceString, importantCustomerPriceString, weixinCustomerPriceString, unitRateShowString;
    @Expose
    private String barCode;
    /**
     * Freight amount and its quantity, as doubles; both stay 0.0 when the JSON has no value for
     * them.
     */
    @Expose
    private double carriage;
    @Expose
    private double carriageQty;
    private String createEmployeeId;
    private long createTime;
    private String deleteEmployeeId;
    private long deleteTime;
    private int deleted;
    @Expose
    private double generalCustomerPrice;
    private String id;
    @Expose
    private String imageUrl;
    @Expose
    private double importantCustomerPrice;
    /**
     * itemIds and itemNames are each one String, not a list; nothing here splits them or keeps
     * them paired.
     */
    @Expose
    private String itemIds;
    @Expose
    private String itemNames;
    private String lastUpdateEmployeeId;
    private long lastUpdateTime;
    @Expose
    private double originalPrice;
    @Expose
    private String productId;
    @Expose
    private double referRetailPrice;
    @Expose
    private String skuId;
    @Expose
    private String unitId;
    /**
     * unitRate is kept as text while unitType is an int, which defaults to 0 when JSON omits it.
     */
    @Expose
    private String unitRate;
    @Expose
    private int unitType;
    private String userId;
    @Expose
    private double weixinCustomerPrice;

    /**
     * 是否保存到库
     */
    public boolean isSave;

    public boolean isUsed;

    /**
     * With serialize = false, under an expose-only Gson, unitName is filled when parsing but
     * dropped when this bean is written back out.
     */
    @Expose(serialize = false)
    public String unitName;

    /**
     * Gson calls a no-arg constructor when one exists. Every field then starts at its Java default
     * (null, 0, 0.0 or false) until JSON or a setter fills it.
     */
    public PriceBean() {
    }

    public String getBarCode() {
        return barCode;
    }

    public double getCarriage() {
        return carriage;
    }

    public double getCarriageQty() {
        return carriageQty;
    }

    public String getCreateEmployeeId() {
        return createEmployeeId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeleteEmployeeId() {
        return deleteEmployeeId;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public double getGeneralCustomerPrice() {
        return generalCustomerPrice;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getImportantCustomerPrice() {
        return importantCustomerPrice;
    }

    public String getItemIds() {
        return itemIds;
    }

    public String getItemNames() {
        return itemNames;
    }

    public String getLastUpdateEmployeeId() {
        return lastUpdateEmployeeId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public double getReferRetailPrice() {
        return referRetailPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitRate() {
        return unitRate;
    }

    public int getUnitType() {
        return unitType;
    }

    public String getUserId() {
        return userId;
    }

    public double getWeixinCustomerPrice() {
        return weixinCustomerPrice;
    }

    /**
     * The setters keep whatever they get, with no checks: a null string, a negative price or NaN
     * is stored as is.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setCarriageQty(double carriageQty) {
        this.carriageQty = carriageQty;
    }

    public void setCreateEmployeeId(String createEmployeeId) {
        this.createEmployeeId = createEmployeeId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteEmployeeId(String deleteEmployeeId) {
        this.deleteEmployeeId = deleteEmployeeId;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setGeneralCustomerPrice(double generalCustomerPrice) {
        this.generalCustomerPrice = generalCustomerPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImportantCustomerPrice(double importantCustomerPrice) {
        this.importantCustomerPrice = importantCustomerPrice;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

    public void setLastUpdateEmployeeId(String lastUpdateEmployeeId) {
        this.lastUpdateEmployeeId = lastUpdateEmployeeId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReferRetailPrice(double referRetailPrice) {
        this.referRetailPrice = referRetailPrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitRate(String unitRate) {
        this.unitRate = unitRate;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeixinCustomerPrice(double weixinCustomerPrice) {
        this.weixinCustomerPrice = weixinCustomerPrice;
    }
}
