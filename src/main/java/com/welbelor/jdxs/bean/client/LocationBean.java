/*
 * Exposed latitude, longitude and address text of one location, for Gson mapping.
 */
package com.welbelor.jdxs.bean.client;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class LocationBean extends BaseBean {
    @Expose
    public double lat;
    @Expose
    public double lng;
    @Expose
    public String address;
}
