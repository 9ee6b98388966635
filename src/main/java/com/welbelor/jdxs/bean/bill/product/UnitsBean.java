/*
 * Extends the unit entity with recent buy prices and a selection flag, and orders units by type.
 */
package com.welbelor.jdxs.bean.bill.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;

import java.util.List;

public class UnitsBean extends UnitEntity implements Comparable<UnitsBean> {
    /**
     * Unlike PricesBean, this list is exposed both ways, under "recentBuyPrices".
     */
    @Expose
    @SerializedName("recentBuyPrices")
    public List<RecentBuyPriceEntity> recentBuyPrices;

    public boolean isSelected = false;

    /**
     * Subtracts the types, so sorting runs ascending: type 0 against type 1 gives -1 and the type
     * 0 unit comes first.
     */
    @Override
    public int compareTo(UnitsBean other) {
        return this.getType() - other.getType();
    }
}
