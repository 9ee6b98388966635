package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * One reconciliation list row; it also echoes the date range it covers.
 */
public class AccountCheckListItem extends BaseBean {
//    billNo: 单据编号
    @Expose
    public String billNo;
    
//    billDate: 单据日期
    @Expose
    public String billDate;
    
//    debtAmount: 应收账款
    @Expose
    public String debtAmount;
    
//    payableAmount: 应付账款
    @Expose
    public String payableAmount;
    
//    handler: 经手人
    @Expose
    public String handler;
    
//    customerName: 往来单位
    @Expose
    public String customerName;
    
//    verifyStatus: 核销状态
    @Expose
    public int verifyStatus;
    
//    amount: 金额
    @Expose
    public String amount;
    
//    dateBegin: 开始日期
    @Expose
    public String dateBegin;
    
//    dateEnd: 截止日期
    @Expose
    public String dateEnd;
    /**
     * Row id, the only field here without a descriptive comment.
     */
    @Expose
    public String id;
}
