/*
 * Gson-mapped row of a delivery management list, with bill and handler fields that DeliveryBean
 * lacks. getWayTitle and getWayContent read the same deliveryWay code and act as a label/value
 * pair. getPlanDeliveryDate passes the stored text through DateUtil.truncateToDate, while
 * getBillDate returns its value as stored. No field has a default, so a missing paymentWay or
 * deliveryWay reads as 0.
 */
package com.welbelor.jdxs.bean.delivery.management;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class DeliveryManageBean extends BaseBean {

    @Expose
    public String billDate;
    @Expose
    public String billNo;
    @Expose
    public String carriage;
    @Expose
    public String comment;
    @Expose
    public String consignee;
    @Expose
    public String consigneeAddress;
    @Expose
    public String consigneeArea;
    @Expose
    public String consigneeCity;
    @Expose
    public String consigneePhone;
    @Expose
    public String consigneeProvince;
    @Expose
    public String customerId;
    @Expose
    public String customerName;
    @Expose
    public String deliveryQty;
    @Expose
    public int deliveryStatus;
    @Expose
    public int deliveryWay;
    @Expose
    public String driver;
    @Expose
    public String driverPhone;
    @Expose
    public String expressCompany;
    @Expose
    public String expressCompanyCode;
    @Expose
    public String expressNo;
    @Expose
    public String handler;
    @Expose
    public String id;
    @Expose
    public String imageUrl;
    @Expose
    public String licensePlateNumber;
    @Expose
    public int paymentWay;
    @Expose
    public String planDeliveryDate;

    public String getBillDate() {
        return billDate;
    }

    public String getPlanDeliveryDate() {
        return DateUtil.truncateToDate(planDeliveryDate);
    }
    
    /**
     * Picks the field that matches the label from getWayTitle. 1 gives expressNo, 2
     * consigneePhone, 3 licensePlateNumber, 4 consigneeAddress. Any other code, including 0, gives
     * "". The chosen field may itself be null.
     */
    public String getWayContent() {
        switch (deliveryWay) {
            case 1:
                return expressNo;
            case 2:
                return consigneePhone;
            case 3:
                return licensePlateNumber;
            case 4:
                return consigneeAddress;
            default:
                return "";
        }
    }

    /**
     * Returns the Chinese label for the same deliveryWay codes: tracking number, pick-up person's
     * phone, license plate, delivery address. Unknown codes return "", so label and value both
     * come out empty together.
     */
    public String getWayTitle() {
        switch (deliveryWay) {
            case 1:
                return "物流单号";
            case 2:
                return "自提人电话";
            case 3:
                return "车牌号";
            case 4:
                return "收货地址";
            default:
                return "";
        }
    }
}
