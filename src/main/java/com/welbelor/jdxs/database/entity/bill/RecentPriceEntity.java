/*
 * Has the same shape as RecentBuyPriceEntity but carries priceKey instead of unitKey. Time and
 * price are read from JSON only, key and priceKey are set in code and start at 0, and the only
 * constructor takes a time and a price.
 */
package com.welbelor.jdxs.database.entity.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RecentPriceEntity extends BaseBean {

    private long key;
    @Expose(serialize = false)
    private String time;
    @Expose(serialize = false)
    private double price;

    private long priceKey;

    public RecentPriceEntity(String time, double price) {
        this.time = time;
        this.price = price;
    }

    public long getKey() {
        return key;
    }

    public double getPrice() {
        return price;
    }

    public long getPriceKey() {
        return priceKey;
    }

    public String getTime() {
        return time;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceKey(long priceKey) {
        this.priceKey = priceKey;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
