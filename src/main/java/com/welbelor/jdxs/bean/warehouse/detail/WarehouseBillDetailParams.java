/*
 * Filters for a warehouse bill detail query by warehouse and product. The date range is computed
 * at construction, from DateUtil.currentYearStart() to DateUtil.today().
 */
package com.welbelor.jdxs.bean.warehouse.detail;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class WarehouseBillDetailParams extends BaseBean {

    @Expose
    public String dateBegin = DateUtil.currentYearStart();
    @Expose
    public String dateEnd = DateUtil.today();
    @Expose
    public String warehouseId;
    @Expose
    public String productId;

    public WarehouseBillDetailParams() {
    }

}
