/*
 * Holds one order header as Gson maps it. Every field carries @Expose, so each is kept even where
 * Gson skips fields without that annotation. Amount and missing quantity stay as the text that was
 * read, so any arithmetic must parse them first.
 */
package com.welbelor.jdxs.bean.bill.order;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Header row of an online order in the order list.
 */
public class BillOrderHeaderBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String billNo;
    @Expose
    private String billDate;
    @Expose
    private String amount;
    @Expose
    private String lackQty;
    @Expose
    private String comment;
    /**
     * A primitive int, so a header read without this field gets 0, never null.
     */
    @Expose
    private int clearingStatus;

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getClearingStatus() {
        return clearingStatus;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getLackQty() {
        return lackQty;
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

    public void setClearingStatus(int clearingStatus) {
        this.clearingStatus = clearingStatus;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLackQty(String lackQty) {
        this.lackQty = lackQty;
    }
}
