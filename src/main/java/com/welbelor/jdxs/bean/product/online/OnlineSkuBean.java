/*
 * Carries the stock figures of one SKU as they arrive in JSON: two identifiers, a display name and
 * four quantities. Each is read and written through plain getters and setters that do no checks.
 */
package com.welbelor.jdxs.bean.product.online;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Online stock of one SKU.
 */
public class OnlineSkuBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String skuId;
    @Expose
    private String skuName;
    /**
     * All four quantities are kept as strings exactly as the JSON gives them. Any caller doing
     * arithmetic must parse them and must handle null, which is what a field missing from the JSON
     * leaves.
     */
    @Expose
    private String qty;
    @Expose
    private String lackQty;
    @Expose
    private String virtualQty;
    @Expose
    private String openableQty;

    public String getId() {
        return id;
    }

    public String getLackQty() {
        return lackQty;
    }

    public String getOpenableQty() {
        return openableQty;
    }

    public String getQty() {
        return qty;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getVirtualQty() {
        return virtualQty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLackQty(String lackQty) {
        this.lackQty = lackQty;
    }

    public void setOpenableQty(String openableQty) {
        this.openableQty = openableQty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setVirtualQty(String virtualQty) {
        this.virtualQty = virtualQty;
    }
}
