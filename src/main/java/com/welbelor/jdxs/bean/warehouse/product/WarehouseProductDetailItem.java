/*
 * Carries one warehouse's detail for a product: stock figures, amount, price and unit name, its
 * SKU list, and a list of batch rows together with a batch flag.
 */
package com.welbelor.jdxs.bean.warehouse.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;

public class WarehouseProductDetailItem extends BaseBean {
    @Expose
    public String warehouseName;
    /**
     * These stock figures are strings, unlike the doubles in the batch rows.
     */
    @Expose
    public String stock;
    @Expose
    public String openableStock;
    @Expose
    public String lackQty;

    @Expose
    public ArrayList<SkuEntity> skuList;
    @Expose
    public ArrayList<WarehouseProductDetailBatchItem> batchList;
    @Expose
    public boolean batch;

    @Expose
    public String amount;
    @Expose
    public String price;
    @Expose
    public String unitName;
}
