/*
 * Describes one stock batch of a product: batch number, owning customer, dates, stock and openable
 * stock, quantity, sale prices and per-SKU margin stock, all read and written through plain
 * getters and setters. String fields other than productId start empty, the two lists start null,
 * and four public fields without @Expose sit beside the mapped data.
 */
package com.welbelor.jdxs.bean.bill.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class BatchBean extends BaseBean {
    /**
     * The empty-string defaults mean a batch whose JSON lacks these keys returns "" rather than
     * null from its getter; productId has no default and stays null in that case.
     */
    @Expose
    private String batchNo = "";
    @Expose
    private String customerId = "";
    @Expose
    private String customerName = "";
    @Expose
    private double openableStock;
    @Expose
    private String produceDate = "";
    @Expose
    private String productId;
    /**
     * Parsed from either "quantity" or "qty"; Gson writes it back as "quantity".
     */
    @Expose
    @SerializedName(value = "quantity", alternate = {"qty"})
    private double quantity;
    /**
     * Left null until set or parsed, so callers must check before iterating; the same holds for
     * skuMarginStockList below, which is read from "skuMarginStockList" or "skuList".
     */
    @Expose
    private List<PricesBean> salePrices;
    /**
     * skuList : []
     */

    @Expose
    @SerializedName(value = "skuMarginStockList", alternate = {"skuList"})
    private List<SkuEntity> skuMarginStockList;
    @Expose
    private double stock;
    @Expose
    private String validDate = "";
    public boolean isSelected;

    public String tempString;
    public String stockShow;
    public String skuTitle;

    public String getBatchNo() {
        return batchNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getOpenableStock() {
        return this.openableStock;
    }

    public String getProduceDate() {
        return this.produceDate;
    }

    public String getProductId() {
        return this.productId;
    }

    public double getQuantity() {
        return this.quantity;
    }

    public List<PricesBean> getSalePrices() {
        return this.salePrices;
    }

    public List<SkuEntity> getSkuMarginStockList() {
        return this.skuMarginStockList;
    }

    public double getStock() {
        return this.stock;
    }

    public String getValidDate() {
        return this.validDate;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOpenableStock(double openableStock) {
        this.openableStock = openableStock;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSalePrices(List<PricesBean> salePrices) {
        this.salePrices = salePrices;
    }

    public void setSkuMarginStockList(List<SkuEntity> skuMarginStockList) {
        this.skuMarginStockList = skuMarginStockList;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
