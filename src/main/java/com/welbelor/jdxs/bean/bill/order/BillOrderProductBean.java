/*
 * Holds one product line of an order request: its name, id and lack quantity as exposed strings,
 * plus a selection flag.
 */
package com.welbelor.jdxs.bean.bill.order;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * in com.welbelor.jdxs.bean.bill.order
 */
public class BillOrderProductBean extends BaseBean {
    /**
     * 商品
     * productName : 白砂糖
     */

    @Expose
    public String productName;
    @Expose
    public String productId;
    @Expose
    public String lackQty;

    public boolean isSelected;
}
