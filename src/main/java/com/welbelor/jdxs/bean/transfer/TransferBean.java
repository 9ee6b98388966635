/*
 * Holds one transfer bill record as carried in the list part of a paged transfer response. Gson
 * fills it from JSON keys that match the field names. The getters and setters only read and write
 * those fields, with no checks. Quantities and amounts stay as Strings, so no number parsing
 * happens here. status and billType are ints that become 0 when their key is missing.
 */
package com.welbelor.jdxs.bean.transfer;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class TransferBean extends BaseBean {

    //移库单id
    @Expose
    private String id;
    //状态
    @Expose
    private int status;
    //单号
    @Expose
    private String billNo;
    //单据日期
    @Expose
    private String billDate;
    //经手人
    @Expose
    private String handler;
    //商品数量
    @Expose
    private String qty;
    //备注
    @Expose
    private String comment;
    //仓库
    @Expose
    private String warehouseName;
    //移入仓库
    @Expose
    private String inputWarehouseName;
    //单据类型
    @Expose
    private int billType;
    //金额
    private String amount;
    //配送方式
    private int deliveryWay;
    //缺货数量
    private String lackQty;
    //客户
    @Expose
    private String customerName;
    //结算金额
    private String clearingAmount;

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getBillType() {
        return billType;
    }

    public String getClearingAmount() {
        return clearingAmount;
    }

    public String getComment() {
        return comment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDeliveryWay() {
        return deliveryWay;
    }

    public String getHandler() {
        return handler;
    }

    public String getId() {
        return id;
    }

    public String getInputWarehouseName() {
        return inputWarehouseName;
    }

    public String getLackQty() {
        return lackQty;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Returns the raw status code. The JSON text in TransferResponse.data uses 0, 2, 3 and 4, and
     * an absent key yields 0.
     */
    public int getStatus() {
        return status;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setClearingAmount(String clearingAmount) {
        this.clearingAmount = clearingAmount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputWarehouseName(String inputWarehouseName) {
        this.inputWarehouseName = inputWarehouseName;
    }

    public void setLackQty(String lackQty) {
        this.lackQty = lackQty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
