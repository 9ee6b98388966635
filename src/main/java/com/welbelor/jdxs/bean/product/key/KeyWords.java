/*
 * Holds a user id and a list of ProductIndexEntity records; both fields carry @Expose, so a Gson
 * that honours that annotation reads and writes them as JSON.
 */
package com.welbelor.jdxs.bean.product.key;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;

/**
 * The products a user searched for recently, kept as JSON text.
 */
public class KeyWords extends BaseBean {

    @Expose
    private String userId;
    /**
     * This is null until it is set or read from JSON, and the setter keeps the caller's list
     * itself rather than a copy.
     */
    @Expose
    private ArrayList<ProductIndexEntity> keyList;

    public ArrayList<ProductIndexEntity> getKeyList() {
        return keyList;
    }

    public String getUserId() {
        return userId;
    }

    public void setKeyList(ArrayList<ProductIndexEntity> keyList) {
        this.keyList = keyList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
