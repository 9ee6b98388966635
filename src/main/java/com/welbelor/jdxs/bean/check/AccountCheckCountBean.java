/*
 * Exposed string totals for a bill query: opening, period and closing, per the inline comments.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class AccountCheckCountBean extends BaseBean {

    @Expose
    public String previousTotal;//期初

    @Expose
    public String periodTotal;

    @Expose
    public String terminalTotal;//期终

}
