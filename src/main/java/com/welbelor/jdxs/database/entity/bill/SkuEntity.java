/*
 * Describes one SKU line of a bill product, stored in the Room table "sku" and mapped to and from
 * JSON with Gson. Each row points at its product through productKey, and copy() builds a detached
 * duplicate of the line's data. When Gson honours @Expose, fields marked @Expose(serialize =
 * false) are read from incoming JSON but left out of outgoing JSON. Fields with no @Expose at all,
 * such as isSelected and stockShow, stay local to the app.
 */
package com.welbelor.jdxs.database.entity.bill;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

@Entity(tableName = "sku")
public class SkuEntity extends BaseBean {
    public boolean isSelected = false;// 选中状态

    @PrimaryKey
    private long key;

    /**
     * Indexed for looking up the SKU rows that belong to one product row.
     */
    @ColumnInfo(index = true)
    private long productKey;// 商品表主键

    /**
     * Read and written under the JSON name "qty". BillData.updateProductSku passes this value to
     * the DAO together with the row key.
     */
    @SerializedName("qty")
    @Expose
    public double quantity;

    @SerializedName("inputQty")
    @Expose
    public double inputQty;

    /**
     * Filled from "skuName" in incoming JSON and never written back out.
     */
    @SerializedName("skuName")
    @Expose(serialize = false)
    public String skuShow;

    public String stockShow;

    @Expose
    private String skuId;

    /**
     * Appears as "id" in JSON, not as skuStockId.
     */
    @SerializedName("id")
    @Expose
    private String skuStockId;

    @Expose
    private String originalBillSkuDetailId;

    @Expose(serialize = false)
    private double openableStock; // 可开数量

    @Expose(serialize = false)
    private String sku1;

    @Expose(serialize = false)
    private String sku2;

    @Expose(serialize = false)
    private String sku3;

    @Expose(serialize = false)
    private double stock;

    @Expose(serialize = false)
    public double lackQty;

    @Expose(serialize = false)
    public String unitId;

    @Expose(serialize = false)
    public String unitName;

    /**
     * Appears as "originalBillId" in JSON and is sent in both directions.
     */
    @SerializedName("originalBillId")
    @Expose
    public String orderId;

    @Expose
    public double deliveryQty;

    @Expose
    public double price;

    @Expose
    public String itemIds;
    @Expose
    public String itemNames;

    // 存放临时数据，如修改东西时的存放值
    @Ignore
    public String tempString;

    /**
     * Builds a new instance field by field. key, productKey, inputQty, isSelected and tempString
     * are not copied. The duplicate therefore has key 0, productKey 0, inputQty 0.0, isSelected
     * false and tempString null, and it needs its own keys before it is stored.
     */
    public SkuEntity copy() {
        SkuEntity skuEntity = new SkuEntity();
        skuEntity.quantity = quantity;
        skuEntity.skuShow = skuShow;
        skuEntity.stockShow = stockShow;
        skuEntity.setSkuId(skuId);
        skuEntity.setSkuStockId(skuStockId);
        skuEntity.setOriginalBillSkuDetailId(originalBillSkuDetailId);
        skuEntity.setOpenableStock(openableStock);
        skuEntity.setSku1(sku1);
        skuEntity.setSku2(sku2);
        skuEntity.setSku3(sku3);
        skuEntity.setStock(stock);
        skuEntity.lackQty = lackQty;

        skuEntity.unitId = unitId;
        skuEntity.unitName = unitName;
        skuEntity.orderId = orderId;
        skuEntity.deliveryQty = deliveryQty;
        skuEntity.price = price;

        skuEntity.itemIds = itemIds;
        skuEntity.itemNames = itemNames;
        return skuEntity;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getItemNames() {
        return itemNames;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getProductKey() {
        return productKey;
    }

    public void setProductKey(long productKey) {
        this.productKey = productKey;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuStockId() {
        return skuStockId;
    }

    public void setSkuStockId(String skuStockId) {
        this.skuStockId = skuStockId;
    }

    public String getOriginalBillSkuDetailId() {
        return originalBillSkuDetailId;
    }

    public void setOriginalBillSkuDetailId(String originalBillSkuDetailId) {
        this.originalBillSkuDetailId = originalBillSkuDetailId;
    }

    public double getOpenableStock() {
        return openableStock;
    }

    public void setOpenableStock(double openableStock) {
        this.openableStock = openableStock;
    }

    public String getSku1() {
        return sku1;
    }

    public void setSku1(String sku1) {
        this.sku1 = sku1;
    }

    public String getSku2() {
        return sku2;
    }

    public void setSku2(String sku2) {
        this.sku2 = sku2;
    }

    public String getSku3() {
        return sku3;
    }

    public void setSku3(String sku3) {
        this.sku3 = sku3;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getLackQty() {
        return lackQty;
    }

    public void setLackQty(double lackQty) {
        this.lackQty = lackQty;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Covers every stored and JSON field except inputQty; the local tempString is also left out.
     */
    @Override
    public String toString() {
        return "SkuEntity{" +
                "isSelected=" + isSelected +
                ", key=" + key +
                ", productKey=" + productKey +
                ", quantity=" + quantity +
                ", skuShow='" + skuShow + '\'' +
                ", stockShow='" + stockShow + '\'' +
                ", skuId='" + skuId + '\'' +
                ", skuStockId='" + skuStockId + '\'' +
                ", originalBillSkuDetailId='" + originalBillSkuDetailId + '\'' +
                ", openableStock=" + openableStock +
                ", sku1='" + sku1 + '\'' +
                ", sku2='" + sku2 + '\'' +
                ", sku3='" + sku3 + '\'' +
                ", stock=" + stock +
                ", lackQty=" + lackQty +
                ", unitId='" + unitId + '\'' +
                ", unitName='" + unitName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", deliveryQty=" + deliveryQty +
                ", price=" + price +
                ", itemIds=" + itemIds +
                ", itemNames=" + itemNames +
                '}';
    }
}
