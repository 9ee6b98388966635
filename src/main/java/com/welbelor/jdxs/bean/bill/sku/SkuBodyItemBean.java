/*
 * Holds one SKU row with an id and a name, plus quantity, price, stock and saleable quantity as
 * strings that default to "0", and a selection flag.
 */
package com.welbelor.jdxs.bean.bill.sku;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * in com.welbelor.jdxs.bean.bill.sku
 */
public class SkuBodyItemBean extends BaseBean {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String quantity = "0";
    @Expose
    public String price = "0";
    @Expose
    public String quantityStore = "0";
    @Expose
    public String quantitySaleable = "0";

    //不序列化字段，所以不加@Expose注解
    public boolean isSelected = false;

    public SkuBodyItemBean() {
    }

    /**
     * Sets only id and name; the numeric strings keep their "0" defaults.
     */
    public SkuBodyItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
