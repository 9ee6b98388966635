/*
 * Holds one store's profile as read from JSON: its identity, an image, a free-text address and
 * comment, and three levels of region, each given as a code and a name. Every field is an exposed
 * String with a getter and setter, so the class does no parsing or validation. A field missing
 * from the JSON is simply null.
 */
package com.welbelor.jdxs.bean.system;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A store (shop) with its own warehouse: storeId/storeName name the shop, sid/sname
 * its warehouse.
 */
public class StoreBean extends BaseBean {

    @Expose
    private String storeId;
    @Expose
    private String storeName;
    /**
     * shopCode is one more identifier kept apart from storeId, and the class never derives one
     * from the other.
     */
    @Expose
    private String shopCode;
    @Expose
    private String sid;
    @Expose
    private String sname;
    /**
     * The image location is held as text, and nothing in the class checks its form.
     */
    @Expose
    private String imageUrl;
    /**
     * The address is a single string separate from the region fields, so it is never assembled
     * here from the province, city and area names.
     */
    @Expose
    private String address;
    @Expose
    private String comment;
    /**
     * Province, city and area each come as a code and a name in separate fields. Nothing here
     * keeps a pair consistent, so setting a code leaves the matching name as it was.
     */
    @Expose
    private String provinceCode;
    @Expose
    private String provinceName;
    @Expose
    private String cityCode;
    @Expose
    private String cityName;
    @Expose
    private String areaCode;
    @Expose
    private String areaName;

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getComment() {
        return comment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
