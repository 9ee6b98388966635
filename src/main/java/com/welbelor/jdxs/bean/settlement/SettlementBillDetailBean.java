/*
 * Minimal bill detail payload that holds only the bill's id and bill number.
 */
package com.welbelor.jdxs.bean.settlement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class SettlementBillDetailBean extends BaseBean {
    @Expose
    public String id;

    // 单据编号
    @Expose
    public String billNo;
}
