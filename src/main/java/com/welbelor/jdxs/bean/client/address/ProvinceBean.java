/*
 * A province row for the region picker that implements StateBean through its code and name. Unlike
 * CityBean and AreaBean, it carries no parent code, so it stands at the top of the chain the
 * picker walks down.
 */
package com.welbelor.jdxs.bean.client.address;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A province in the region picker.
 */
public class ProvinceBean extends BaseBean implements StateBean {

    @Expose
    private String provinceCode;
    @Expose
    private String provinceName;
    @Expose
    private String shortName;
    @Expose
    private String lat;
    @Expose
    private String lng;
    @Expose
    private int sort;

    /**
     * Gives the same value as getProvinceCode. This is the value a city's provinceCode is compared
     * with.
     */
    @Override
    public String getCode() {
        return provinceCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Gives the same value as getProvinceName, so lists built over StateBean show the full name,
     * not shortName.
     */
    @Override
    public String getName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSort() {
        return sort;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
