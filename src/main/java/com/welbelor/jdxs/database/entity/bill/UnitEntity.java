/*
 * Describes one unit of measure for a product, with its conversion rate, discount and several
 * customer price tiers. It is stored in the Room table "unit" and filled from JSON with Gson.
 * Every @Expose here uses serialize = false, so when Gson honours @Expose the unit is read from
 * JSON but none of its fields are written out. key and productKey carry no @Expose and exist only
 * on the database side.
 */
package com.welbelor.jdxs.database.entity.bill;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

@Entity(tableName = "unit")
public class UnitEntity extends BaseBean {
    /**
     * Accepts either "id" or "unitId" from incoming JSON; if both appear, Gson keeps whichever it
     * reads last.
     */
    @Expose(serialize = false)
    @SerializedName(value = "id", alternate = {"unitId"})
    private String id;

    @PrimaryKey
    private long key;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private int type; // 单位类型

    @Expose(serialize = false)
    private double discount;

    @Expose(serialize = false)
    private double price;

    @Expose(serialize = false)
    private double importantCustomerPrice;
    @Expose(serialize = false)
    private double generalCustomerPrice;
    @Expose(serialize = false)
    private double weixinCustomerPrice;

    @Expose(serialize = false)
    private double referRetailPrice; // 参考零售价
    /**
     * Held as an int, so a fractional conversion rate cannot be stored here.
     */
    @Expose(serialize = false)
    private int rate;// 换算

    @Ignore
    @Expose(serialize = false)
    private boolean general;

    /**
     * Indexed for finding the units of one product by its row key.
     */
    @ColumnInfo(index = true)
    private long productKey;// 商品表主键

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getGeneralCustomerPrice() {
        return generalCustomerPrice;
    }

    public void setGeneralCustomerPrice(double generalCustomerPrice) {
        this.generalCustomerPrice = generalCustomerPrice;
    }

    public double getImportantCustomerPrice() {
        return importantCustomerPrice;
    }

    public void setImportantCustomerPrice(double importantCustomerPrice) {
        this.importantCustomerPrice = importantCustomerPrice;
    }

    public double getWeixinCustomerPrice() {
        return weixinCustomerPrice;
    }

    public void setWeixinCustomerPrice(double weixinCustomerPrice) {
        this.weixinCustomerPrice = weixinCustomerPrice;
    }

    public double getReferRetailPrice() {
        return referRetailPrice;
    }

    public void setReferRetailPrice(double referRetailPrice) {
        this.referRetailPrice = referRetailPrice;
    }

    public boolean isGeneral() {
        return general;
    }

    public void setGeneral(boolean general) {
        this.general = general;
    }

    public long getProductKey() {
        return productKey;
    }

    public void setProductKey(long productKey) {
        this.productKey = productKey;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
