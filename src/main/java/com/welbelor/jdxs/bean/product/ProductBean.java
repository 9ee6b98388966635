/*
 * Holds a product record exchanged as JSON through Gson: identity, names and codes, stock figures
 * as strings, tax and freight numbers, min and max prices for each customer level, a basic price,
 * a price list and SPU parameter entries. Fields marked @Expose are the JSON-mapped ones when Gson
 * excludes unannotated fields; display strings, flags, temp lists and audit data live only in
 * memory. Defaults come from field initializers and from an instance block that runs on every
 * construction. cleanProduct builds a fresh product that keeps only the SKU selection list, with
 * every selection flag cleared.
 */
package com.welbelor.jdxs.bean.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;

import java.util.List;

import app.util.AppResources;

/**
 * No constructor is declared, so the implicit no-arg one is used, including by Gson. The initial
 * values of priceTag, batch, status, costing and statusName therefore survive parsing whenever the
 * JSON omits those keys.
 */
public class ProductBean extends BaseBean {

    public String unitName, taxRateString, barcodeImageData, skuNames, IndustryCategoryString;

    /**
     * Starts at 1 on every instance; nothing in this class changes it afterwards.
     */
    public int priceTag = 1;

    @Expose
    private String barCode;

    /**
     * 基础价格体系
     */
    @Expose
    private PriceBean basicPrice;

    @Expose
    private boolean batch = false;

    /**
     * Under an expose-only Gson, this field is filled from the JSON key productCategoryName and
     * never written back. The writable category link is productCategoryId.
     */
    @SerializedName("productCategoryName")
    @Expose(serialize = false)
    public String classifyName;

    @Expose
    private String brand;

    @Expose
    private double carriage;

    @Expose
    private double carriageQty;

    @Expose
    private double taxRate;

    @Expose
    private String comment;

    private String createEmployeeId;
    private long createTime;
    private String deleteEmployeeId;
    private long deleteTime;
    private int deleted;
    @Expose
    private String generalUnitId;
    /**
     * highestStock, lowestStock, stock and sales are Strings, so any numeric comparison or
     * arithmetic needs the caller to parse them, and they may be null or non-numeric.
     */
    @Expose
    private String highestStock;
    @Expose
    private String id;
    @Expose
    private String imageUrl;
    @Expose
    private String industryCategoryCode;
    /**
     * true 有价格体系
     * false 无价格体系
     */
    public boolean isSetPrice;
    private String lastUpdateEmployeeId;
    private long lastUpdateTime;
    @Expose
    private String lowestStock;
    /**
     * Eight min/max bounds, a pair for each of four customer price levels. They are only stored
     * here; nothing derives them from prices or checks that min is not above max.
     */
    @Expose
    private double maxGeneralCustomerPrice;
    @Expose
    private double maxImportantCustomerPrice;
    @Expose
    private double maxReferRetailPrice;
    @Expose
    private double maxWeixinCustomerPrice;
    @Expose
    private double minGeneralCustomerPrice;
    @Expose
    private double minImportantCustomerPrice;
    @Expose
    private double minReferRetailPrice;
    @Expose
    private double minWeixinCustomerPrice;
    @Expose
    private String model;
    @Expose
    private String name;
    @Expose
    private String sales;
    @Expose
    private String selfCode;
    @Expose
    private String standard;
    /**
     * A new product starts with status "2" unless JSON or setStatus replaces it.
     */
    @Expose
    private String status = "2";
    @Expose
    private String stock;

    /**
     * Field and instance initializers run in source order, so the instance block further down
     * overwrites this empty string during construction. The resource string from that block is
     * what callers see first.
     */
    public String statusName = "";

    private String pinyin;

    @Expose
    private String productCategoryId; //分类ID

    @Expose
    private String place;
    /**
     * The price list is stored by reference. Changing the returned list changes this product's
     * prices.
     */
    @Expose
    private List<PriceBean> prices;

    /**
     * Defaults to 1 on each new instance, unlike onlineStatus below, which starts at 0.
     */
    @Expose
    private int costing = 1;

    @Expose
    private int onlineStatus;

    private String userId;

    /**
     * SPU相关信息
     */
    @Expose
    private List<SpusBean> spus;

    /**
     * Returns the stored list itself, which is null until set or parsed.
     */
    public List<SpusBean> getSpus() {
        return spus;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }

    /**
     * Parsed from JSON but never written out under an expose-only Gson; it starts false.
     */
    @Expose(serialize = false)
    public boolean used;

    /**
     * 海报图片
     */
    @Expose
    private String posterImageUrl;

    /**
     * 其他图片
     */
    @Expose
    private String otherImageUrls;

    public List<SkuBean> tempSkuBeans;

    /**
     * Returns a new product holding only the given product's SKU list, with every SkuBean and
     * SkuItemBean deselected. A null product throws NullPointerException on the first field read.
     */
    public static ProductBean cleanProduct(ProductBean product) {
        // A fresh instance runs all initializers, so priceTag 1, status "2", costing 1 and the
        // resource statusName come back, and every other field is null, 0 or false.
        ProductBean productTemp = new ProductBean();
        List<SkuBean> skuBeans = product.tempSkuBeans;
        // The list is shared, not copied. Clearing the flags below also clears them on the source
        // product's beans.
        productTemp.tempSkuBeans = skuBeans;
        // With a null list, the result simply carries a null tempSkuBeans and no flags change.
        if (null != skuBeans) {
            for (SkuBean skuBean : skuBeans) {
                List<SkuItemBean> dictItems = skuBean.getDictItems();
                skuBean.isSelected = false;
                // A group without dict items is still deselected itself; only its item loop is
                // skipped.
                if (null == dictItems) {
                    continue;
                }
                for (SkuItemBean skuItemBean : dictItems) {
                    skuItemBean.isSelected = false;
                }
            }
        }
        return productTemp;
    }

    public String getBarCode() {
        return barCode;
    }

    public PriceBean getBasicPrice() {
        return basicPrice;
    }

    public String getBrand() {
        return brand;
    }

    public double getCarriage() {
        return carriage;
    }

    public double getCarriageQty() {
        return carriageQty;
    }

    public String getComment() {
        return comment;
    }

    public int getCosting() {
        return costing;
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

    public String getGeneralUnitId() {
        return generalUnitId;
    }

    public String getHighestStock() {
        return highestStock;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIndustryCategoryCode() {
        return industryCategoryCode;
    }

    public String getLastUpdateEmployeeId() {
        return lastUpdateEmployeeId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLowestStock() {
        return lowestStock;
    }

    public double getMaxGeneralCustomerPrice() {
        return maxGeneralCustomerPrice;
    }

    public double getMaxImportantCustomerPrice() {
        return maxImportantCustomerPrice;
    }

    public double getMaxReferRetailPrice() {
        return maxReferRetailPrice;
    }

    public double getMaxWeixinCustomerPrice() {
        return maxWeixinCustomerPrice;
    }

    public double getMinGeneralCustomerPrice() {
        return minGeneralCustomerPrice;
    }

    public double getMinImportantCustomerPrice() {
        return minImportantCustomerPrice;
    }

    public double getMinReferRetailPrice() {
        return minReferRetailPrice;
    }

    public double getMinWeixinCustomerPrice() {
        return minWeixinCustomerPrice;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOtherImageUrls() {
        return otherImageUrls;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPlace() {
        return place;
    }

    public String getPosterImageUrl() {
        return posterImageUrl;
    }

    public List<PriceBean> getPrices() {
        return prices;
    }

    public List<PriceBean> getPricesSkuTemp() {
        return pricesSkuTemp;
    }

    public List<PriceBean> getPricesTemp() {
        return pricesTemp;
    }

    /**
     * Declared after their getters, which Java allows. These lists are not part of the JSON
     * mapping.
     */
    private List<PriceBean> pricesTemp;
    private List<PriceBean> pricesSkuTemp;

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getSales() {
        return sales;
    }

    public String getSelfCode() {
        return selfCode;
    }

    public String getStandard() {
        return standard;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBatch() {
        return batch;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * Stores the PriceBean reference as given; later edits to that object show up in this product.
     */
    public void setBasicPrice(PriceBean basicPrice) {
        this.basicPrice = basicPrice;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setCarriageQty(double carriageQty) {
        this.carriageQty = carriageQty;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCosting(int costing) {
        this.costing = costing;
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

    public void setGeneralUnitId(String generalUnitId) {
        this.generalUnitId = generalUnitId;
    }

    public void setHighestStock(String highestStock) {
        this.highestStock = highestStock;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndustryCategoryCode(String industryCategoryCode) {
        this.industryCategoryCode = industryCategoryCode;
    }

    public void setLastUpdateEmployeeId(String lastUpdateEmployeeId) {
        this.lastUpdateEmployeeId = lastUpdateEmployeeId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLowestStock(String lowestStock) {
        this.lowestStock = lowestStock;
    }

    public void setMaxGeneralCustomerPrice(double maxGeneralCustomerPrice) {
        this.maxGeneralCustomerPrice = maxGeneralCustomerPrice;
    }

    public void setMaxImportantCustomerPrice(double maxImportantCustomerPrice) {
        this.maxImportantCustomerPrice = maxImportantCustomerPrice;
    }

    public void setMaxReferRetailPrice(double maxReferRetailPrice) {
        this.maxReferRetailPrice = maxReferRetailPrice;
    }

    public void setMaxWeixinCustomerPrice(double maxWeixinCustomerPrice) {
        this.maxWeixinCustomerPrice = maxWeixinCustomerPrice;
    }

    public void setMinGeneralCustomerPrice(double minGeneralCustomerPrice) {
        this.minGeneralCustomerPrice = minGeneralCustomerPrice;
    }

    public void setMinImportantCustomerPrice(double minImportantCustomerPrice) {
        this.minImportantCustomerPrice = minImportantCustomerPrice;
    }

    public void setMinReferRetailPrice(double minReferRetailPrice) {
        this.minReferRetailPrice = minReferRetailPrice;
    }

    public void setMinWeixinCustomerPrice(double minWeixinCustomerPrice) {
        this.minWeixinCustomerPrice = minWeixinCustomerPrice;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOtherImageUrls(String otherImageUrls) {
        this.otherImageUrls = otherImageUrls;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPosterImageUrl(String posterImageUrl) {
        this.posterImageUrl = posterImageUrl;
    }

    /**
     * Keeps the caller's list object, including null; no copy is made.
     */
    public void setPrices(List<PriceBean> prices) {
        this.prices = prices;
    }

    public void setPricesSkuTemp(List<PriceBean> pricesSkuTemp) {
        this.pricesSkuTemp = pricesSkuTemp;
    }

    public void setPricesTemp(List<PriceBean> pricesTemp) {
        this.pricesTemp = pricesTemp;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSelfCode(String selfCode) {
        this.selfCode = selfCode;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * Accepts any value, including null, replacing the "2" default.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    {
        // Runs on every construction, including inside cleanProduct and Gson parsing, so
        // AppResources must be able to resolve this string whenever a ProductBean is created.
        statusName = AppResources.getString(R.string.product_default_status);
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
