/*
 * Filter for the settlement bill list: a search text plus a date range whose end is set from
 * DateUtil.today().
 */
package com.welbelor.jdxs.bean.settlement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class SettlementBillParams extends BaseBean {

    public String dateBegin;
    public String dateEnd;
    @Expose
    public String searchValue;

    public SettlementBillParams() {
        // dateEnd has to be assigned first, because dateBegin is computed from it.
        dateEnd = DateUtil.today();
        dateBegin = DateUtil.minusThirtyDays(dateEnd);
    }
}
