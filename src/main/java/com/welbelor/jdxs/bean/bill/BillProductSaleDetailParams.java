/*
 * Request parameters for sale detail: customer id, warehouse id and a batch list, all exposed to
 * Gson.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillProductSaleDetailParams extends BaseBean {

    /**
     * Batches travel as one string field rather than a nested array, so any batch list must be
     * turned into text before it is set here.
     */
    @Expose
    private String batchListJson;

    @Expose
    private String customerId;

    @Expose
    private String warehouseId;

    public String getBatchListJson() {
        return batchListJson;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setBatchListJson(String batchListJson) {
        this.batchListJson = batchListJson;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
