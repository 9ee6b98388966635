/*
 * Gson-mapped row of a receivable and payable bill list, per the class comment. Amounts and the
 * bill date arrive as strings, while bill type, verification status and clearing status are ints.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * 应收应付明细
 */

public class AccountCheckBillBean extends BaseBean{
    @Expose
    public String id;

    @Expose
    public int billType;

    @Expose
    public String billNo;

    @Expose
    public String billDate;

    @Expose
    public String debtAmount;

    @Expose
    public String payableAmount;

    @Expose
    public String handler;

    @Expose
    public int verifyStatus;

    @Expose
    public int clearingStatus;
}
