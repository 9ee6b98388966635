/*
 * Holds one batch row of a warehouse product's detail: batch number, valid and produce dates as
 * strings, the batch's SKU list, stock, openable stock and lack quantity as doubles, and a
 * customer name.
 */
package com.welbelor.jdxs.bean.warehouse.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;

public class WarehouseProductDetailBatchItem extends BaseBean {
    @Expose
    public String validDate;
    @Expose
    public String batchNo;
    @Expose
    public String produceDate;
    @Expose
    public ArrayList<SkuEntity> skuList;
    @Expose
    public double stock;
    @Expose
    public double openableStock;
    @Expose
    public double lackQty;
    @Expose
    public String customerName;
}
