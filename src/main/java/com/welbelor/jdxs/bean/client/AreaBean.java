/*
 * Holds an area's id, code and display name for Gson, each exposed and reached through a getter
 * and setter.
 */
package com.welbelor.jdxs.bean.client;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A sales area a customer can belong to.
 */
public class AreaBean extends BaseBean {

    /**
     * The id is kept as text, so compare areas with equals, not ==.
     */
    @Expose
    private String areaId;
    @Expose
    private String areaCode;
    @Expose
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
