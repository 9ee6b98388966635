/*
 * Extends the bill entity for display and JSON, adding account and product lists, operator fields,
 * amount fields and quantity fields. It also adds two UI flags that carry no Gson annotation.
 * Fields marked serialize=false are read from responses but left out when the bean is written
 * back. getProducts sorts the product list in place before returning it. getSaleOrderMoneyTitle
 * picks a label from status first and then from the parent's clearingStatus.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;

import java.util.Collections;
import java.util.List;

import app.util.AppResources;

public class BillBean extends BillEntity{

    public boolean isSelected = false;

    public boolean isOpened = false;

    @Expose
    public List<AccountsEntity> accounts;

    @Expose(serialize = false)
    public boolean deleted;

    /**
     * Read from either "products" or "productList", but always written as "products".
     */
    @SerializedName(value = "products", alternate = "productList")
    @Expose
    public List<BillProduct> products;

    @Expose(serialize = false)
    public String handler;

    @Expose(serialize = false)
    public String inputOperator;

    @Expose
    public double inputQty;

    @Expose(serialize = false)
    public String outputOperator;

    @Expose(serialize = false)
    public String receivablePayableAmount;

    @Expose(serialize = false)
    public String receivedPaidAmount;

    @Expose
    public double deliveryQty;

    /**
     * Keeps 2 when the JSON has no status, which sends getSaleOrderMoneyTitle on to the
     * clearingStatus checks.
     */
    @Expose
    public int status = 2;

    public List<BillProduct> getProducts() {
        // Sorts the shared list itself using BillProduct's natural order, so every later reader
        // sees the sorted order; a null list throws NullPointerException.
        Collections.sort(products);
        return products;
    }

    /**
     * status 0 wins whatever clearingStatus holds; otherwise status 2 with clearingStatus 0 gives
     * the owe title and clearingStatus 1 gives the paid title. Any other clearingStatus returns
     * the empty string.
     */
    public String getSaleOrderMoneyTitle() {
        String moneyTitle = "";

        if (status == 0) {
            moneyTitle = AppResources.getString(R.string.order_paid_all_money_symbol);
        } else if (clearingStatus == 0){
            moneyTitle = AppResources.getString(R.string.order_owe_money_symbol);
        } else if (clearingStatus == 1) {
            moneyTitle = AppResources.getString(R.string.order_paid_money_symbol);
        }

        return moneyTitle;
    }


}
