/*
 * Holds one warehouse's stock of a product: its id, name, total stock and openable stock as text,
 * plus an integer type, all read from JSON.
 */
package com.welbelor.jdxs.bean.product.report.stock;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Stock of a product in one warehouse.
 */
public class ProductWarehouseBean extends BaseBean {

    @Expose
    private String warehouseId;
    @Expose
    private String name;
    @Expose
    private String stock;
    @Expose
    private String openableStock;
    /**
     * This is a primitive int, so a type missing from the JSON reads as 0, while the string fields
     * beside it stay null instead.
     */
    @Expose
    private int type;

    public String getName() {
        return name;
    }

    public String getOpenableStock() {
        return openableStock;
    }

    public String getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenableStock(String openableStock) {
        this.openableStock = openableStock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
