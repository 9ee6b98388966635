/*
 * Adds to the price entity a list of recent prices, read from "recentPrices" but not written back,
 * and a selection flag that starts false.
 */
package com.welbelor.jdxs.bean.bill.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;

import java.util.List;

public class PricesBean extends PriceEntity {
    @Expose(serialize = false)
    @SerializedName("recentPrices")
    public List<RecentPriceEntity> recentPrices;
    public boolean isSelected = false;
}
