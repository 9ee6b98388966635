/*
 * Carries a product id and an integer online status as a Gson request body. The constructor sets
 * both, so a new request always has them. The setters can change either value before the request
 * is serialized.
 */
package com.welbelor.jdxs.bean.main.home;

import com.google.gson.annotations.Expose;

public class OnlineProductRequest {

    @Expose
    private String productId;
    @Expose
    private int onlineStatus;

    public OnlineProductRequest(String productId, int onlineStatus) {
        this.productId = productId;
        this.onlineStatus = onlineStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getProductId() {
        return productId;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
