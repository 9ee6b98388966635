/*
 * Describes one product line on a bill: IDs, name, barcode, quantities, batch and stock figures,
 * unit data, customer prices, price, discount, dates and a link to an original bill detail. Plain
 * @Expose fields travel both ways. @Expose(serialize = false) fields, such as name, barcode,
 * model, standard, the unit rate and name, and the four customer prices, are only read. Unmarked
 * fields such as key, billKey, index and the display strings stay local. compareTo orders lines by
 * index, and getStandardModel picks a single description string.
 */
package com.welbelor.jdxs.database.entity.bill;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductEntity extends BaseBean implements Comparable<ProductEntity> {

    @Expose
    public String id;

    /**
     * Reads either "name" or "productName" from JSON into name, but never writes it out.
     */
    @SerializedName(value = "name", alternate = "productName")
    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    public String barcode;

    @Expose
    public double amount;

    @Expose
    public String batchNo;

    @Expose
    @SerializedName("inputQty")
    public double inputQty;

    /**
     * quantity is sent under "qty" while inputQty keeps its own key, so the two values travel
     * separately.
     */
    @Expose
    @SerializedName("qty")
    public double quantity;

    @Expose
    private boolean batch;
    @Expose
    private String productId;
    @Expose
    private double stock;
    /**
     * Mapped to the JSON key "samePrice" and defaulting to true, so a line built in code, or
     * parsed from JSON that lacks that key, starts with the flag set.
     */
    @Expose
    @SerializedName("samePrice")
    public boolean isQuantityShow = true;
    @Expose
    private double openableStock;
    @Expose
    public double deliveryQty;
    @Expose
    public String unitId;
    @Expose
    private boolean donate;
    @Expose
    public String customerId;
    @Expose
    public String customerName;
    @Expose(serialize = false)
    private String imageUrl;
    @Expose(serialize = false)
    public String model;
    @Expose(serialize = false)
    public String standard;
    @Expose(serialize = false)
    public double unitRate;
    @Expose(serialize = false)
    public String unitName;
    @Expose(serialize = false)
    private double generalCustomerPrice;
    @Expose(serialize = false)
    private double importantCustomerPrice;
    @Expose(serialize = false)
    private double weixinCustomerPrice;
    @Expose(serialize = false)
    private double referRetailPrice;
    @Expose
    public double price;
    @Expose
    public double discountPrice;
    @Expose
    public String comment;

    @Expose
    public double lackQty;

    @Expose
    public String selfCode;
    @Expose
    public String produceAddress;
    @Expose
    public String produceDate;
    @Expose
    public String validDate;
    @Expose
    @SerializedName("originalBillId")
    public String orderId;

    /**
     * key and billKey are not exposed; they start at 0 and change only through setKey and
     * setBillKey.
     */
    private long key;
    private long billKey;
    /**
     * index drives compareTo and is not exposed, so sort order comes from code that sets it, not
     * from JSON.
     */
    public int index;
    public boolean isSku;

    public String formulaShow;
    public String skuTitle;

    public String batchJson;
    public String stockShow;

    @Expose
    public String originalBillDetailId;

    @Expose
    public double discount;

    public long getBillKey() {
        return billKey;
    }

    public double getGeneralCustomerPrice() {
        return generalCustomerPrice;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getImportantCustomerPrice() {
        return importantCustomerPrice;
    }

    public long getKey() {
        return key;
    }

    public double getLackQty() {
        return lackQty;
    }

    public String getName() {
        return name;
    }

    public double getOpenableStock() {
        return openableStock;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public double getReferRetailPrice() {
        return referRetailPrice;
    }

    public String getStandardModel() {
        // TextUtils.isEmpty treats null and "" alike, so standard wins whenever it has text, model
        // is the fallback, and "" comes back when both are empty; for example, standard null with
        // model "A1" returns "A1".
        if (TextUtils.isEmpty(standard) && TextUtils.isEmpty(model)) {
            return "";
        } else if (!TextUtils.isEmpty(standard)) {
            return standard;
        } else {
            return model;
        }
    }

    public double getStock() {
        return stock;
    }

    public double getWeixinCustomerPrice() {
        return weixinCustomerPrice;
    }

    public boolean isBatch() {
        return batch;
    }

    public boolean isDonate() {
        return donate;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public void setBillKey(long billKey) {
        this.billKey = billKey;
    }

    public void setDonate(boolean donate) {
        this.donate = donate;
    }

    public void setGeneralCustomerPrice(double generalCustomerPrice) {
        this.generalCustomerPrice = generalCustomerPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImportantCustomerPrice(double importantCustomerPrice) {
        this.importantCustomerPrice = importantCustomerPrice;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setLackQty(double lackQty) {
        this.lackQty = lackQty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenableStock(double openableStock) {
        this.openableStock = openableStock;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReferRetailPrice(double referRetailPrice) {
        this.referRetailPrice = referRetailPrice;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setWeixinCustomerPrice(double weixinCustomerPrice) {
        this.weixinCustomerPrice = weixinCustomerPrice;
    }

    @Override
    public int compareTo(ProductEntity productEntity) {
        // Subtracts the indexes to sort in ascending order: index 2 against index 5 gives -3, so
        // sorting puts index 2 first, and equal indexes give 0.
        return this.index - productEntity.index;
    }
}
