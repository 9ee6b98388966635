/*
 * Describes one customer owed a product, with the quantity lacking and the bill time. It is filled
 * from JSON through the exposed fields and read through getters.
 */
package com.welbelor.jdxs.bean.product.report.owe;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A customer that is owed a product; showBillDate is the date text shown as hint.
 */
public class ProductOweBean extends BaseBean {

    @Expose
    private String customerId;
    @Expose
    private String customerName;
    @Expose
    private String lackQuantity;
    /**
     * This is a primitive long, so a bill date missing from the JSON reads as 0 rather than null.
     */
    @Expose
    private long billDate;

    public String showBillDate;

    public long getBillDate() {
        return billDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLackQuantity() {
        return lackQuantity;
    }

    public void setBillDate(long billDate) {
        this.billDate = billDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLackQuantity(String lackQuantity) {
        this.lackQuantity = lackQuantity;
    }
}
