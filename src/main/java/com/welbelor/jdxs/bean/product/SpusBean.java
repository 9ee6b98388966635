/*
 * Holds one SPU parameter entry of a product, as used in ProductBean's spus list. Under a Gson
 * built to exclude unannotated fields, only sku, spuId and spuValue are both read and written, and
 * spuName is read but never written. The ids, times, productId and userId are not mapped at all,
 * so only setters change them. Getters and setters store and return values without checks.
 */
package com.welbelor.jdxs.bean.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class SpusBean extends BaseBean {

    /**
     * 创建时间
     */
    private long createTime;
    /**
     * id
     */
    private String id;
    /**
     * 修改时间
     */
    private long lastUpdateTime;
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 是否用做sku
     */
    @Expose
    private boolean sku;
    /**
     * 参数关联
     */
    @Expose
    private String spuId;
    /**
     * 类别名称也只用做展示
     */
    @Expose(serialize = false)
    private String spuName;
    /**
     * 参数值
     */
    @Expose
    private String spuValue;
    /**
     * 用户id
     */
    private String userId;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSpuValue() {
        return spuValue;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Follows the JavaBean is-prefix for a boolean property; the value stays false when JSON omits
     * it.
     */
    public boolean isSku() {
        return sku;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSku(boolean sku) {
        this.sku = sku;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSpuValue(String spuValue) {
        this.spuValue = spuValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
