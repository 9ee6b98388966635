/*
 * Carries one bill: amounts, date, IDs, warehouses, customer, clearing state and delivery details.
 * @Expose splits the fields three ways. Plain @Expose fields go both into and out of JSON.
 * @Expose(serialize = false) fields, such as arrears, the credit figures and the display names,
 * are read from JSON but never written. Fields without @Expose (key, totalMoney, isCountBefore)
 * stay off the wire when Gson honours @Expose.
 */
package com.welbelor.jdxs.database.entity.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillEntity extends BaseBean {

    @Expose
    private double amount;
    /**
     * arrears is filled when a response is parsed but left out when this bill is serialised, so
     * setting it locally changes nothing that is sent.
     */
    @Expose(serialize = false)
    private double arrears;
    @Expose
    private String billDate;
    private long key;
    @Expose
    private String billId;
    @Expose
    private String billNo;
    @Expose
    private int billType;
    @Expose
    private double change;
    @Expose
    private double clearingAmount;
    @Expose
    private String clearingComment;
    @Expose
    public int clearingStatus;
    @Expose
    private String comment;
    @Expose(serialize = false)
    private double creditBalance;
    @Expose(serialize = false)
    private double creditLimit;
    @Expose
    private String customerId;
    /**
     * Customer and warehouse names only arrive from JSON and are never written, while their IDs
     * travel both ways.
     */
    @Expose(serialize = false)
    private String customerName;
    @Expose
    private double debtAmount;
    @Expose
    private String id;
    @Expose
    private String inputWarehouseId;
    @Expose(serialize = false)
    private String inputWarehouseName;
    @Expose(serialize = false)
    private double lackQty;
    @Expose
    @SerializedName("originalBillId")
    private String orderId;
    @Expose
    private double payableAmount;
    @Expose
    private String warehouseId;
    @Expose(serialize = false)
    private String warehouseName;

    @Expose
    public String phone;
    @Expose
    public String carriage;
    @Expose
    private int deliveryWay;
    @Expose
    public String expressNo;
    @Expose
    public String expressCompanyCode;
    @Expose
    public String payTradeNo;


    public String totalMoney;
    /**
     * totalQuantity maps to the JSON key "qty" and is only read, never written, so a change made
     * here is not sent back.
     */
    @Expose(serialize = false)
    @SerializedName("qty")
    public String totalQuantity;
    private boolean isCountBefore = true;

    public BillEntity() {
    }

    public double getAmount() {
        return amount;
    }

    public double getArrears() {
        return arrears;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getBillType() {
        return billType;
    }

    public double getChange() {
        return change;
    }

    public double getClearingAmount() {
        return clearingAmount;
    }

    public String getClearingComment() {
        return clearingComment;
    }

    public String getComment() {
        return comment;
    }

    public double getCreditBalance() {
        return creditBalance;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDebtAmount() {
        return debtAmount;
    }

    public int getDeliveryWay() {
        return deliveryWay;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getId() {
        return id;
    }

    public String getInputWarehouseId() {
        return inputWarehouseId;
    }

    public String getInputWarehouseName() {
        return inputWarehouseName;
    }

    public long getKey() {
        return key;
    }

    public double getLackQty() {
        return lackQty;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     * The accessors drop the "is" prefix: isCountBefore() reads this field and
     * setCountBefore(boolean) writes it.
     */
    public boolean isCountBefore() {
        return isCountBefore;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setArrears(double arrears) {
        this.arrears = arrears;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setClearingAmount(double clearingAmount) {
        this.clearingAmount = clearingAmount;
    }

    public void setClearingComment(String clearingComment) {
        this.clearingComment = clearingComment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountBefore(boolean countBefore) {
        this.isCountBefore = countBefore;
    }

    public void setCreditBalance(double creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDebtAmount(double debtAmount) {
        this.debtAmount = debtAmount;
    }

    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputWarehouseId(String inputWarehouseId) {
        this.inputWarehouseId = inputWarehouseId;
    }

    public void setInputWarehouseName(String inputWarehouseName) {
        this.inputWarehouseName = inputWarehouseName;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setLackQty(double lackQty) {
        this.lackQty = lackQty;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
