/*
 * Filter for a bill query. The dateBegin initializer first sets dateEnd to DateUtil.today() and
 * then passes it to DateUtil.minusThirtyDays, so both dates are filled together. onlyClearing
 * starts true and onlyVerified starts false.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class AccountCheckBillRequest extends BaseBean {
    //dateBegin: 开始日期
    @Expose
    public String dateBegin = DateUtil.minusThirtyDays(dateEnd = DateUtil.today());

    //dateEnd: 截止日期
    @Expose
    public String dateEnd;

    public String customerName;

    //customerId: 往来单位
    @Expose
    public String customerId;

    //onlyVerified: 仅已核销
    @Expose
    public boolean onlyVerified = false;

    //onlyClearing: 仅未核销
    @Expose
    public boolean onlyClearing = true;
}
