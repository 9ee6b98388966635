/*
 * Holds one SKU row of a printed bill as strings that start empty, written by Gson under Chinese
 * keys.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RenveMexBillSkuBean extends BaseBean {

    @Expose
    @SerializedName(value = "数量", alternate = "qty")
    public String qty = "";
    @Expose
    @SerializedName(value = "特性名", alternate = "skuName")
    public String skuName = "";
    @Expose
    @SerializedName(value = "欠货数量", alternate = "lackQty")
    public String lackQty = "";
    @Expose
    @SerializedName(value = "序号", alternate = "index")
    public String index = "";
    @Expose
    @SerializedName(value = "单位", alternate = "unitName")
    public String unitName = "";
    @Expose
    @SerializedName(value = "折后价", alternate = "discountPrice")
    public String discountPrice = "";
    /**
     * money, price and discount have no alternate names, so reading fills them only from their
     * Chinese keys, unlike the six fields above.
     */
    @Expose
    @SerializedName("金额")
    public String money = "";
    @Expose
    @SerializedName("单价")
    public String price = "";
    @Expose
    @SerializedName("折扣")
    public String discount = "";


}
