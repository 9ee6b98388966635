/*
 * Holds one bill's header values for printing, all as strings. Gson writes each field under its
 * Chinese key, and when reading it also accepts the English alternate name. Every field starts as
 * an empty string, so a key missing from the input JSON leaves empty text rather than null.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RenveMexBillHeaderBean extends BaseBean {

    @Expose
    @SerializedName(value = "应收付金额", alternate = "receivablePayableAmount")
    public String receivablePayableAmount = "";
    @Expose
    @SerializedName(value = "实收付金额", alternate = "receivedPaidAmount")
    public String receivedPaidAmount = "";
    @Expose
    @SerializedName(value = "经手人", alternate = "handler")
    public String handler = "";
    @Expose
    @SerializedName(value = "出库人", alternate = "handler_out")
    public String handler_out = "";
    @Expose
    @SerializedName(value = "入库人", alternate = "handler_in")
    public String handler_in = "";
    /**
     * The Java name totalQuantity differs from the alternate qty, so input JSON fills this field
     * from the Chinese key or qty, but never from a key named totalQuantity.
     */
    @Expose
    @SerializedName(value = "数量", alternate = "qty")
    public String totalQuantity = "";
    @Expose
    @SerializedName(value = "单据编号", alternate = "billNo")
    public String billNo = "";
    @Expose
    @SerializedName(value = "单据名称", alternate = "billName")
    public String billName = "";
    @Expose
    @SerializedName(value = "出库仓库", alternate = "warehouseName")
    public String warehouseName = "";
    @Expose
    @SerializedName(value = "入库仓库", alternate = "inputWarehouseName")
    public String inputWarehouseName = "";
    @Expose
    @SerializedName(value = "往来单位", alternate = "customerName")
    public String customerName = "";
    @Expose
    @SerializedName(value = "本单欠款", alternate = "debtAmount")
    public String debtAmount = "";
    @Expose
    @SerializedName(value = "抹零金额", alternate = "change")
    public String change = "";
    @Expose
    @SerializedName(value = "商品总额", alternate = "amount")
    public String amount = "";
    @Expose
    @SerializedName(value = "结算备注", alternate = "clearingComment")
    public String clearingComment = "";
    @Expose
    @SerializedName(value = "单据备注", alternate = "comment")
    public String comment = "";
    @Expose
    @SerializedName(value = "单据日期", alternate = "billDate")
    public String billDate = "";
    @Expose
    @SerializedName(value = "收款交易号", alternate = "payTradeNo")
    public String payTradeNo = "";
    /**
     * bankName and bankMoney have no alternate, so only their Chinese keys fill them when reading;
     * their English field names are never matched.
     */
    @Expose
    @SerializedName(value = "多科目名称")
    public String bankName = "";
    @Expose
    @SerializedName(value = "多科目金额")
    public String bankMoney = "";

}
