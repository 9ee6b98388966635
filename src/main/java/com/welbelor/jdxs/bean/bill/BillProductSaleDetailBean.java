/*
 * Sale detail for one product, exposed to Gson: batch dates, customer, stock counts, price lists,
 * unit lists and SKU lists, each read and written through plain getters and setters. This class
 * does not extend BaseBean, so unlike the other beans here it is not Serializable. Two static
 * nested classes describe a SKU's stock figures and one unit's sale price.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class BillProductSaleDetailBean{

    @Expose
    private String batchNo;

    @Expose
    private String customerId;

    @Expose
    private String customerName;

    /**
     * Doubles default to 0.0 when the JSON omits them, so a missing openableStock or stock cannot
     * be told apart from a real zero.
     */
    @Expose
    private double openableStock;

    @Expose
    private List<PricesBean> prices;

    /**
     * Dates stay as strings exactly as received; no parsing or format check happens here.
     */
    @Expose
    private String produceDate;

    @Expose
    private String productId;

    /**
     * Typed as a list of UnitsBean, the same element type as units, so both lists deserialize
     * through the same shape.
     */
    @Expose
    private List<UnitsBean> salePrices;

    @Expose
    private List<SkuEntity> skuList;

    /**
     * Holds SkuEntity items, the same element type as skuList.
     */
    @Expose
    private List<SkuEntity> skuMarginStockList;

    @Expose
    private double stock;

    @Expose
    private List<UnitsBean> units;

    @Expose
    private String validDate;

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
        return openableStock;
    }

    /**
     * Returns the live list, not a copy; the other list getters do the same.
     */
    public List<PricesBean> getPrices() {
        return prices;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public String getProductId() {
        return productId;
    }

    public List<UnitsBean> getSalePrices() {
        return salePrices;
    }

    public List<SkuEntity> getSkuList() {
        return skuList;
    }

    public List<SkuEntity> getSkuMarginStockList() {
        return skuMarginStockList;
    }

    public double getStock() {
        return stock;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public String getValidDate() {
        return validDate;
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

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSalePrices(List<UnitsBean> salePrices) {
        this.salePrices = salePrices;
    }

    public void setSkuList(List<SkuEntity> skuList) {
        this.skuList = skuList;
    }

    public void setSkuMarginStockList(List<SkuEntity> skuMarginStockList) {
        this.skuMarginStockList = skuMarginStockList;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Static, so Gson can create it without an enclosing instance; it carries a record id, a SKU
     * id and two stock counts, each exposed.
     */
    public static class SkuMarginStockListBean {

        @Expose
        private String id;

        @Expose
        private double openableStock;

        @Expose
        private String skuId;

        @Expose
        private double stock;

        public String getId() {
            return id;
        }

        public double getOpenableStock() {
            return openableStock;
        }

        public String getSkuId() {
            return skuId;
        }

        public double getStock() {
            return stock;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenableStock(double openableStock) {
            this.openableStock = openableStock;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setStock(double stock) {
            this.stock = stock;
        }
    }

    public static class SalePricesBean {

        /**
         * Numeric fields default to 0.0 when absent, so an unset price reads as zero.
         */
        private double discount;

        private double discountPrice;

        private double price;

        private String unitId;

        /**
         * Left null unless set or supplied in JSON, so callers must check before iterating.
         */
        private List<RecentBuyPriceEntity> recentPrices;

        public double getDiscount() {
            return discount;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getPrice() {
            return price;
        }

        public List<RecentBuyPriceEntity> getRecentPrices() {
            return recentPrices;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRecentPrices(List<RecentBuyPriceEntity> recentPrices) {
            this.recentPrices = recentPrices;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }
    }
}
