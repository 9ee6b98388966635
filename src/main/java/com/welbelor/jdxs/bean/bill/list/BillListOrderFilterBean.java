/*
 * Builds the params for an order query by redeclaring seven of the parent's fields as private
 * fields of its own and overriding their accessors to use them.
 */
package com.welbelor.jdxs.bean.bill.list;

import com.google.gson.annotations.Expose;

public class BillListOrderFilterBean extends BillListParams {
    /**
     * These fields hide the parent's fields of the same names. Reads and writes through the
     * overridden accessors touch only these copies, so the parent's initializer dates stay in the
     * parent's fields.
     */
    @Expose
    private Integer status;
    @Expose
    private int type;
    @Expose
    private String customerId;
    /**
     * Unlike in the parent, the dates here start as null, so copy() must set them explicitly.
     */
    @Expose
    private String dateBegin;
    @Expose
    private String dateEnd;
    @Expose
    private String productId;
    /**
     * Boxed, so null can be kept apart from false; getBillShowStatus relies on this.
     */
    @Expose
    private Boolean deleted;

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getDateBegin() {
        return dateBegin;
    }

    @Override
    public String getDateEnd() {
        return dateEnd;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public Boolean getDeleted() {
        return deleted;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    @Override
    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
