/*
 * Gson-mapped line of a bill's detail, tied to its source bill through originalBillId. It carries
 * debt, payable and clearing amounts as strings, along with the handler, the verifier and an int
 * verification status.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class AccountCheckBillDetailBean extends BaseBean {
    @Expose
    public String originalBillId;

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
    public String clearingAmount;

    @Expose
    public String handler;

    @Expose
    public String verifier;

    @Expose
    public int verifyStatus;
}
