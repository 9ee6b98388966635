/*
 * Plain holder for delivery query filters: eight String fields, each with a getter and a setter.
 * It has no logic and sets no defaults.
 */
package com.welbelor.jdxs.bean.delivery;

/**
 * Unlike PickParams, it does not extend BaseBean and sets no starting date range. Every filter
 * stays null until its setter is called, so callers must fill in any date bounds themselves.
 */
public class DeliveryParams {
    private String billNo;
    private String billNoSearch;
    private String customerId;
    private String dateBegin;
    private String dateEnd;
    private String productId;
    private String productSearch;
    private String warehouseId;

    /**
     * Empty constructor, so a new instance has every filter null.
     */
    public DeliveryParams() {
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillNoSearch() {
        return billNoSearch;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSearch() {
        return productSearch;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillNoSearch(String billNoSearch) {
        this.billNoSearch = billNoSearch;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSearch(String productSearch) {
        this.productSearch = productSearch;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
