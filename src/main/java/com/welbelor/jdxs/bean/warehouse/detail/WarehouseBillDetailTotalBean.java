/*
 * Totals for the bill detail query: a previous total, a period total and the product name, all
 * kept as Strings.
 */
package com.welbelor.jdxs.bean.warehouse.detail;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class WarehouseBillDetailTotalBean extends BaseBean {

    @Expose
    public String previousTotal;
    @Expose
    public String productName;
    @Expose
    public String periodTotal;

    public WarehouseBillDetailTotalBean() {
    }
}
