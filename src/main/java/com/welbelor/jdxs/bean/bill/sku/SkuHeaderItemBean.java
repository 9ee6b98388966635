/*
 * Holds one SKU header entry with an id, a name and a quantity string that defaults to "0".
 */
package com.welbelor.jdxs.bean.bill.sku;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * in com.welbelor.jdxs.bean.bill.sku
 */
public class SkuHeaderItemBean extends BaseBean {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String quantity = "0";
    /**
     * Unlike in the body item, isSelected and clickable are exposed, so they travel with
     * serialized data; clickable starts true.
     */
    @Expose
    public boolean isSelected;
    @Expose
    public boolean clickable = true;

    public SkuHeaderItemBean() {

    }

    public SkuHeaderItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
