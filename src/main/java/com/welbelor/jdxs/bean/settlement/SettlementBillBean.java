/*
 * Represents one settlement bill in a list, with Gson mapping JSON keys onto the public fields;
 * billType maps to settlementType and clearingAmount maps to amount. Besides the raw fields it
 * offers display helpers. They give the first account's amount and name, and a bill title built
 * from the bill type plus an optional charge name. They also give the clearing text, which is
 * shown only for status 2.
 */
package com.welbelor.jdxs.bean.settlement;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

import app.bill.BillTypes;

import app.util.DecimalMath;

public class SettlementBillBean extends BaseBean {

    // 单据类型
    @Expose
    @SerializedName("billType")
    public int settlementType;
    // 交易编号
    @Expose
    public String tradeNo;
    // 单据编号
    @Expose
    public String billNo;
    // 单据日期
    @Expose
    public String billDate;
    // 收付对象id
    @Expose
    public String customerId;
    // 收付对象名称
    @Expose(serialize = false)
    public String customerName;
    //其他收支项目
    @Expose
    public String chargeName;
    //其他收支项目id
    @Expose
    public String chargeId;
    @Expose
    public String id;

    // 账户方式
    @Expose
    public List<AccountsEntity> accounts;
    // 总金额
    @Expose
    @SerializedName("clearingAmount")
    public String amount;
    // 备注
    @Expose
    public String comment;

    // 账户金额
    public String getAccountMoney() {
        // Only the first account is shown, and a null or empty list gives an empty string instead
        // of failing on get(0).
        if (accounts == null || accounts.size() <= 0) {
            return "";
        }
        return DecimalMath.formatAmount(accounts.get(0).getAmount());
    }

    // 账户名称
    public String getAccountName() {
        if (accounts == null || accounts.size() <= 0) {
            return "";
        }
        return accounts.get(0).getName();
    }

    // 单据名称
    public String getSettlementName() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, with chargeName X the result is the type name followed by X in full-width
        // parentheses. With a null or empty chargeName the result is just the type name.
        stringBuilder.append(BillTypes.billTypeName(settlementType));
        if (!TextUtils.isEmpty(chargeName)) {
            stringBuilder.append("（").append(chargeName).append("）");
        }
        return stringBuilder.toString();
    }

    // 审核状态
    @Expose
    public int clearingStatus;
    @Expose
    public String clearingName;
    @Expose
    public String clearingDate;
    @Expose
    public List<SettlementChargeBean> charges;

    public String getClearingInfo() {
        // Joins the name and the date with two spaces, and a null part appears as the text null.
        return clearingName + "  " + clearingDate;
    }

    public boolean isShowClearingName() {
        return clearingStatus == 2 && (!TextUtils.isEmpty(clearingName) || !TextUtils.isEmpty(clearingDate));
    }
}
