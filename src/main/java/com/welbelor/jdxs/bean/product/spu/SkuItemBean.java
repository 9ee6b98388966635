/*
 * Holds one spec value, as a stored value plus a display label, together with two UI flags: one
 * marks the item as selected, the other marks the placeholder entry behind an add button. Only the
 * @Expose fields travel through Gson when it honours @Expose.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseTypeBean;

//Sku对应的值
public class SkuItemBean extends BaseTypeBean {

    @Expose
    private String id;
    private String createTime;
    @Expose
    private String dictCode; // 规格字典code
    @Expose
    private String value;
    @Expose
    private String label;
    private String originalId;
    private String userId;
    private String lastUpdateTime;
    private int sort;
    public boolean isAdd; // 是否是添加按钮
    public boolean isSelected;// 选中

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Builds a bare item with only the add flag set, so every data field stays null or 0.
     */
    public SkuItemBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Declaring the boolean constructor removes the default one, so this no-argument constructor
     * is kept for Gson to use when it creates items while parsing.
     */
    public SkuItemBean() {
    }
}
