package com.welbelor.jdxs.database.entity.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Settlement account of a bill (table Accounts), tied to a bill row through billKey. key and
 * billKey are local and not sent in JSON.
 */
public class AccountsEntity extends BaseBean {

    private long key;

    private long billKey;

    @Expose
    private String code;

    @Expose
    private String name;

    @Expose
    private String id;

    @Expose
    private double amount;

    /**
     * Amount as typed in the amount dialogs; not stored and not sent.
     */
    public String amountShow;

    /**
     * Copy of every field, for dialogs that edit accounts and replace them only on confirm.
     */
    public AccountsEntity copy() {
        // Takes every field, amountShow included, so a discarded copy leaves the original
        // untouched. A field added to this class must also be copied here.
        AccountsEntity entity = new AccountsEntity();
        entity.key = key;
        entity.billKey = billKey;
        entity.code = code;
        entity.name = name;
        entity.id = id;
        entity.amount = amount;
        entity.amountShow = amountShow;
        return entity;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getBillKey() {
        return billKey;
    }

    public void setBillKey(long billKey) {
        this.billKey = billKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
