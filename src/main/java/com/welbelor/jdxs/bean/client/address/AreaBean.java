/*
 * A district row for the region picker that also implements StateBean. getCode and getName give
 * the district's code and name, so a picker can handle provinces, cities and districts through one
 * interface. cityCode holds the code of the city above it.
 */
package com.welbelor.jdxs.bean.client.address;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A district in the region picker.
 */
public class AreaBean extends BaseBean implements StateBean {

    @Expose
    private String areaCode;
    @Expose
    private String areaName;
    @Expose
    private String cityCode;
    @Expose
    private String shortName;
    /**
     * Latitude and longitude stay as text and must be parsed before any numeric use.
     */
    @Expose
    private String lat;
    @Expose
    private String lng;
    /**
     * A primitive int, so a missing sort value reads as 0.
     */
    @Expose
    private int sort;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Gives the same value as getAreaCode, so code that goes through StateBean and code that uses
     * the district getters see one code.
     */
    @Override
    public String getCode() {
        return areaCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    @Override
    public String getName() {
        return areaName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSort() {
        return sort;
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

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
