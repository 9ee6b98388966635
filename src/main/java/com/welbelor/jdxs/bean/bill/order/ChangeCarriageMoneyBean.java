/*
 * Pairs a record id with a new carriage amount, both as exposed strings, set together by the
 * single constructor.
 */
package com.welbelor.jdxs.bean.bill.order;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * in com.welbelor.jdxs.bean.bill.order
 */
public class ChangeCarriageMoneyBean extends BaseBean {
    @Expose
    public String id;
    @Expose
    public String carriage;

    public ChangeCarriageMoneyBean(String id, String carriage) {
        this.id = id;
        this.carriage = carriage;
    }
}
