/*
 * Gson-mapped row for a product owed to a customer, sortable by a key the caller chooses. Callers
 * set sortTag, and for date sorts saleDateMs, on each element before sorting. Neither field has
 * @Expose, and compareTo reads both. An unset tag of zero makes every pair compare equal.
 */
package com.welbelor.jdxs.bean.client.sale;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.CollatorHelper;

public class OweProductBean extends BaseBean implements Comparable<OweProductBean> {
    public long saleDateMs;
    public int sortTag;
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public double lackQty;
    @Expose
    public String billQty;
    @Expose
    public String amount;
    @Expose
    public String sales;
    @Expose
    public String saleDate;
    @Expose
    public String salePrice;
    @Expose
    public String unitName;
    @Expose
    public String imageUrl;
    @Expose
    public String comment;
    @Expose
    public String onlineTime;


    @Override
    public int compareTo(OweProductBean o) {
        // Only this object's sortTag is read, so every element in one sort needs the same tag.
        // Tags 1 and 2 pass the names to CollatorHelper in swapped order. Tags 3/5 sort ascending
        // and 4/6 descending.
        switch (sortTag) {
            default:
                return 0;
            case 1:
                return CollatorHelper.compareChinese(o.name, name);
            case 2:
                return CollatorHelper.compareChinese(name, o.name);
            case 3:
                // For example, saleDateMs 1000 sorts before 2000 under tag 3, and after it under
                // tag 4.
                return Long.compare(saleDateMs, o.saleDateMs);
            case 4:
                return Long.compare(o.saleDateMs, saleDateMs);
            case 5:
                // The doubles are compared directly, so values closer than one still order correctly.
                return Double.compare(lackQty, o.lackQty);
            case 6:
                return Double.compare(o.lackQty, lackQty);
        }
    }
}
