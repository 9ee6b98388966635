/*
 * Holds one recent buy price, a time string and a price, which are read from JSON but never
 * written back because both carry @Expose(serialize = false). key and unitKey stay out of JSON and
 * start at 0. There is no no-argument constructor, so code must pass a time and a price to create
 * one.
 */
package com.welbelor.jdxs.database.entity.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RecentBuyPriceEntity extends BaseBean {

    private long key;
    @Expose(serialize = false)
    private String time;
    @Expose(serialize = false)
    private double price;

    private long unitKey;

    public RecentBuyPriceEntity(String time, double price) {
        this.time = time;
        this.price = price;
    }

    public long getKey() {
        return key;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public long getUnitKey() {
        return unitKey;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnitKey(long unitKey) {
        this.unitKey = unitKey;
    }
}
