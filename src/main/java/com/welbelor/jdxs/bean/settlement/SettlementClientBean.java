/*
 * Collects the data of one settlement against a customer or supplier: the accounts used, other
 * charges, and the source bills being settled. Fields marked @Expose travel through Gson when it
 * honours @Expose. clearingBillsAmount and amount have no @Expose and serve as local display and
 * input values.
 */
package com.welbelor.jdxs.bean.settlement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

// 客户或供应商 结算账户
public class SettlementClientBean extends BaseBean {
    //审核状态
    @Expose
    public int clearingStatus = 1;
    //单据类型
    @Expose
    public int billType;
    //来源单据
    @Expose
    public String billNo;
    //交易id
    @Expose
    public String id;
    //结算日期
    @Expose
    public String billDate;
    //结算方
    @Expose
    public String customerId;
    @Expose
    public String customerName;
    //结算方式
    @Expose
    public List<AccountsEntity> accounts;
    //其他收支项目
    @Expose
    public List<SettlementChargeBean> charges;
    //收款单据
    @Expose
    public List<SettlementClientBillBean> products;
    @Expose
    public String chargeId;
    @Expose
    public String chargeName;

    @Expose
    public double clearingAmount;
    //备注
    @Expose
    public String comment;

    //客戶单据合计（显示金额）
    public double clearingBillsAmount;
    // （请输入总金额）或（收款金额）
    public double amount;
}
