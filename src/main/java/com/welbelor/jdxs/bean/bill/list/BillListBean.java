/*
 * Holds one row of a bill list as read through Gson, with plain getters and setters over the
 * @Expose fields. A few derived methods turn the numeric billType and status into display
 * decisions. Those methods are billType checks that choose which sections a row shows, and a
 * status-to-label mapping paired with a status-to-color mapping. Any new status code has to be
 * added to both switches, or the label and the color will disagree.
 */
package com.welbelor.jdxs.bean.bill.list;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.AppResources;

public class BillListBean extends BaseBean {
    @Expose
    private String id;
    @Expose
    private String qty;
    @Expose
    private String amount;
    @Expose
    private String billNo;
    @Expose
    private String customerName;
    @Expose
    private String handler;
    @Expose
    private int billType;
    @Expose
    private String warehouseName;
    @Expose
    private String inputWarehouseName;
    @Expose
    private double payableAmount;

    /**
     * 已收款金额
     */
    @Expose
    private double clearingAmount;

    @Expose
    private boolean deleted;
    @Expose
    private int deliveryWay;
    /**
     * 已发货数量
     */
    @Expose
    private int deliveryQty;

    @Expose
    private int status;

    public String getId() {
        return id;
    }

    public String getQty() {
        return qty;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHandler() {
        return handler;
    }

    public int getBillType() {
        return billType;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getInputWarehouseName() {
        return inputWarehouseName;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getClearingAmount() {
        return clearingAmount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The field is a primitive int, so this boxes it and never returns null, even when the JSON
     * omitted it; in that case it returns 0.
     */
    public Integer getDeliveryWay() {
        return deliveryWay;
    }

    public int getDeliveryQty() {
        return deliveryQty;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This tests the same four type codes as isShowCollectionInfo, so for any bill both methods
     * return the same value; changing one list without the other splits them apart.
     */
    public boolean isHideBillInfo() {
        return billType == 15 || billType == 23 ||
                billType == 60 || billType == 61;
    }

    /**
     * Types 20 and 21 also pass isShowPercentage, so for those bills the percentage is shown while
     * this flag hides the blue variant. Types 10 and 11 show it without this flag.
     */
    public boolean isHideBluePercentage() {
        return billType == 20 || billType == 21;
    }

    public boolean isShowPercentage() {
        return billType == 10 || billType == 11 ||
                billType == 20 || billType == 21;
    }

    public boolean isShowCollectionInfo() {
        return billType == 15 || billType == 23 ||
                billType == 60 || billType == 61;
    }

    /**
     * Status codes 0 through 4 each map to a fixed label. Any other value, such as 5 or -1, yields
     * an empty string rather than an error.
     */
    public String getSaleOrderBillStatus() {
        switch (getStatus()) {
            case 0:
                return "待支付";
            case 1:
                return "待确认";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Statuses 0 to 2 get the red text color and 3 to 4 the hint color, both read from app
     * resources. Any other code falls back to Color.GRAY, which matches the empty label from
     * getSaleOrderBillStatus.
     */
    public int getSaleOrderBillStatusColor() {
        switch (getStatus()) {
            case 0:
            case 1:
            case 2:
                return AppResources.getColor(R.color.text_red);
            case 3:
            case 4:
                return AppResources.getColor(R.color.text_hint);
            default:
                return Color.GRAY;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setInputWarehouseName(String inputWarehouseName) {
        this.inputWarehouseName = inputWarehouseName;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setClearingAmount(double clearingAmount) {
        this.clearingAmount = clearingAmount;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDeliveryQty(int deliveryQty) {
        this.deliveryQty = deliveryQty;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
