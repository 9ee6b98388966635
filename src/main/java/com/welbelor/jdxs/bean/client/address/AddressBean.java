/*
 * Holds one delivery address as Gson reads and writes it. It has a contact name and phone, then
 * the province, city and district, each as a code and a display name. Two text address fields and
 * two integer flags follow. The code and name pairs let callers match regions by code while they
 * show the name.
 */
package com.welbelor.jdxs.bean.client.address;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A receiving address of a customer; defaultAddress 1 marks the default one.
 */
public class AddressBean extends BaseBean {

    @Expose
    private String consignee;
    @Expose
    private String tel;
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
    @Expose
    private String address;
    @Expose
    private String addressDetail;
    /**
     * A primitive int, so an address read without this field gets 0, which is not the value 1 that
     * marks the default.
     */
    @Expose
    private int defaultAddress;
    /**
     * Also a primitive, so a missing value reads as 0. The meaning of each value is not defined
     * here.
     */
    @Expose
    private int deliveryWay;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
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

    public String getConsignee() {
        return consignee;
    }

    /**
     * Compare with 1 to test for the default address. Any other value, including the 0 of a
     * missing field, means it is not the default.
     */
    public int getDefaultAddress() {
        return defaultAddress;
    }

    public int getDeliveryWay() {
        return deliveryWay;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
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

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
