/*
 * Holds the summed figures for a warehouse product query, one String per total, matching the total
 * fields of WarehouseProductBean.
 */
package com.welbelor.jdxs.bean.warehouse;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class WarehouseTotalBean extends BaseBean {


    //库存
    @Expose
    public String stock;
    /**
     * Total for lackQty. It has the same name as the per-product field, so both read the same JSON
     * key.
     */
    @Expose
    public String lackQty;

    //成本价合计
    @Expose
    public String costPriceAmount;
//参考零售价合计

    @Expose
    public String referRetailPriceAmount;
    //普通客户价合计
    @Expose
    public String generalCustomerPriceAmount;
    //重要客户价合计

    @Expose

    public String importantCustomerPriceAmount;

    //微信客户价合计

    @Expose

    public String weixinCustomerPriceAmount;
    //可开单

    @Expose

    public String openableStock;

    public WarehouseTotalBean() {
    }

}
