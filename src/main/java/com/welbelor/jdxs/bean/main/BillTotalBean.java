/*
 * Today's amount and count, both kept as strings exactly as the JSON gives them.
 */
package com.welbelor.jdxs.bean.main;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillTotalBean extends BaseBean {
    @Expose
    public String todayAmount;

    @Expose
    public String todayCount;
}
