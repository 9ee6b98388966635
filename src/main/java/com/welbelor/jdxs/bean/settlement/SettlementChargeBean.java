/*
 * One charge line made of an id, a name, a code and an amount, with the amount kept as text.
 */
package com.welbelor.jdxs.bean.settlement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class SettlementChargeBean extends BaseBean {
    @Expose
    public String name;
    @Expose
    public String id;
    @Expose
    public String amount;
    @Expose
    public String code;

    /**
     * Sets only the id and the amount, so name and code stay null.
     */
    public SettlementChargeBean(String id, String amount) {
        this.id = id;
        this.amount = amount;
    }
}
