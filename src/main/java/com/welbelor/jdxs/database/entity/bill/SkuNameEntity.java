/*
 * Holds one SKU name in the Room table "sku_name", tied to a bill product row by the indexed
 * productKey; only skuName is marked for JSON.
 */
package com.welbelor.jdxs.database.entity.bill;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

@Entity(tableName = "sku_name")
public class SkuNameEntity extends BaseBean {
    @PrimaryKey
    private long key;

    @ColumnInfo(index = true)
    private long productKey; //商品表外键：单据商品明细表主键

    @Expose
    private String skuName;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getProductKey() {
        return productKey;
    }

    public void setProductKey(long productKey) {
        this.productKey = productKey;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
