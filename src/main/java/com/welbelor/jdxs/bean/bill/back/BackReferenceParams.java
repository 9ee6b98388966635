/*
 * Holds the query values for a bill lookup. The fields marked with @Expose are the ones flagged
 * for Gson, while the three unannotated name fields carry display labels beside the matching ids.
 */
package com.welbelor.jdxs.bean.bill.back;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class BackReferenceParams extends BaseBean {

    public String customerName;
    public String warehouseName;
    public String productName;

    @Expose
    public int type;
    @Expose
    public String customerId;
    @Expose
    public String warehouseId;
    @Expose
    public String dateBegin;
    @Expose
    public String dateEnd;
    @Expose
    public String productId;
    @Expose
    public String searchValue;
    @Expose
    public String billNo;

    {
        // An instance initializer runs before any constructor body, so every new object starts
        // with a range that ends today and begins thirty days earlier.
        dateEnd = DateUtil.today();
        dateBegin = DateUtil.minusThirtyDays(dateEnd);
    }
}
