/*
 * A city row for the region picker that also implements StateBean. getCode and getName give the
 * city's code and name, so it can share lists and selection code with provinces and districts.
 * provinceCode holds the code of the province above it.
 */
package com.welbelor.jdxs.bean.client.address;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A city in the region picker.
 */
public class CityBean extends BaseBean implements StateBean {

    @Expose
    private String cityCode;
    @Expose
    private String cityName;
    @Expose
    private String provinceCode;
    @Expose
    private String shortName;
    @Expose
    private String lat;
    @Expose
    private String lng;
    /**
     * A primitive int, so a missing sort value reads as 0.
     */
    @Expose
    private int sort;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Gives the same value as getCityCode, so code that keys on StateBean codes agrees with code
     * that calls getCityCode.
     */
    @Override
    public String getCode() {
        return cityCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    @Override
    public String getName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSort() {
        return sort;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
