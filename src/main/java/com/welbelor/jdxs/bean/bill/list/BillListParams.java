/*
 * Holds the bill list query sent through Gson, as the @Expose fields behind getters and setters.
 * Status, deleted and deliveryWay are boxed, so a null can stand for "not chosen" apart from 0 or
 * false. BillListFilterBean extends this class with display state and BillListOrderFilterBean
 * overrides its accessors.
 */
package com.welbelor.jdxs.bean.bill.list;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class BillListParams extends BaseBean {
    /**
     * This field and deliveryStatus are primitives, so they always hold true or false and default
     * to false.
     */
    @Expose
    private boolean clearingStatus;
    @Expose
    private boolean deliveryStatus;

    /**
     * BillListFilterBean treats a null status, together with a null deleted flag, as no status
     * selected.
     */
    @Expose
    private Integer status;
    /**
     * A primitive that defaults to 0. BillListFilterBean reads 44 here for transfer-style labels,
     * and copy() sets 14 for orders.
     */
    @Expose
    private int type;
    @Expose
    private String customerId;
    @Expose
    private String handlerId;
    @Expose
    private String warehouseId;
    @Expose
    private String dateBegin;
    @Expose
    private String dateEnd;
    @Expose
    private String productId;
    @Expose
    private Boolean deleted;

    @Expose
    private Integer deliveryWay;

    {
        // Defaults the range to the month before today. The date strings come from DateUtil, and
        // the start is computed from the end so both share the same day.
        dateEnd = DateUtil.today();
        dateBegin = DateUtil.minusOneMonth(dateEnd);
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isClearingStatus() {
        return clearingStatus;
    }

    public boolean isDeliveryStatus() {
        return deliveryStatus;
    }

    public int getType() {
        return type;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setClearingStatus(boolean clearingStatus) {
        this.clearingStatus = clearingStatus;
    }

    public void setDeliveryStatus(boolean deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Integer getDeliveryWay() {
        return deliveryWay;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The int argument is autoboxed into the Integer field. A literal null can only bind to the
     * Integer overload below.
     */
    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDeliveryWay(Integer deliveryWay) {
        this.deliveryWay = deliveryWay;
    }
}
