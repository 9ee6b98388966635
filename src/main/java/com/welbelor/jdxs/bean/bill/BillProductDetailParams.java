/*
 * Request parameters for product detail: customer id, product ids and warehouse id, all exposed to
 * Gson through plain getters and setters.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillProductDetailParams extends BaseBean {

    @Expose
    private String customerId;

    /**
     * One string despite the plural name; this bean imposes no format on how several ids are
     * joined.
     */
    @Expose
    private String productIds;

    @Expose
    private String warehouseId;

    public String getCustomerId() {
        return customerId;
    }

    public String getProductIds() {
        return productIds;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
