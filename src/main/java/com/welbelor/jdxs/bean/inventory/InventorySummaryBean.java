/*
 * Holds one inventory-count bill summary parsed from JSON, with @SerializedName mapping the server
 * keys id, qty and amount onto billId, quantity and money.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventorySummaryBean extends BaseBean {

    /**
     * Reading or writing JSON uses the key id, not billId.
     */
    @SerializedName("id")
    @Expose
    public String billId;//单据id

    @Expose
    public String billNo;//单据编号

    @Expose
    public String billDate;//日期

    @Expose
    public String warehouseName;//仓库名

    @Expose
    public String warehouseId;//仓库id

    /**
     * Quantity and money are doubles, so whole-number values come back as values such as 12.0.
     */
    @SerializedName("qty")
    @Expose
    public double quantity;//数量

    @SerializedName("amount")
    @Expose
    public double money;//金额

    @Expose
    public String handler;//经手人

    @Expose
    public boolean initial;//是否是初始盘点单

    /**
     * 状态
     */
    @Expose
    public int status;

    @Expose
    public String comment;//备注

}
