/*
 * Gathers a product's stock report: four totals as text and two lists of ProductWarehouseBean, one
 * for central stock and one for shop stock. All of it is set from JSON and exposed through getters
 * and setters.
 */
package com.welbelor.jdxs.bean.product.report.stock;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

/**
 * Stock totals of a product and its stock per warehouse.
 */
public class ProductStockBean extends BaseBean {

    @Expose
    private String stockTotal;
    /**
     * Each big total sits beside a plain one: bigStockTotal beside stockTotal and bigOpenQtyTotal
     * beside openQtyTotal. All four are strings and stay null when the JSON leaves them out.
     */
    @Expose
    private String bigStockTotal;
    @Expose
    private String openQtyTotal;
    @Expose
    private String bigOpenQtyTotal;
    /**
     * Either list is null when the response omits it, so check it before iterating. Each setter
     * stores the list that is passed in.
     */
    @Expose
    private List<ProductWarehouseBean> centralMarginStockList;
    @Expose
    private List<ProductWarehouseBean> shopMarginStockList;

    public String getBigOpenQtyTotal() {
        return bigOpenQtyTotal;
    }

    public String getBigStockTotal() {
        return bigStockTotal;
    }

    public List<ProductWarehouseBean> getCentralMarginStockList() {
        return centralMarginStockList;
    }

    public String getOpenQtyTotal() {
        return openQtyTotal;
    }

    public List<ProductWarehouseBean> getShopMarginStockList() {
        return shopMarginStockList;
    }

    public String getStockTotal() {
        return stockTotal;
    }

    public void setBigOpenQtyTotal(String bigOpenQtyTotal) {
        this.bigOpenQtyTotal = bigOpenQtyTotal;
    }

    public void setBigStockTotal(String bigStockTotal) {
        this.bigStockTotal = bigStockTotal;
    }

    public void setCentralMarginStockList(List<ProductWarehouseBean> centralMarginStockList) {
        this.centralMarginStockList = centralMarginStockList;
    }

    public void setOpenQtyTotal(String openQtyTotal) {
        this.openQtyTotal = openQtyTotal;
    }

    public void setShopMarginStockList(List<ProductWarehouseBean> shopMarginStockList) {
        this.shopMarginStockList = shopMarginStockList;
    }

    public void setStockTotal(String stockTotal) {
        this.stockTotal = stockTotal;
    }
}
