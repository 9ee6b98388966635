/*
 * Holds one specification definition and its list of allowed values, exchanged as JSON through
 * Gson. The @Expose fields are the ones Gson writes and reads when it is built to honour @Expose:
 * id, the two industry fields, name, code, dictCode and dictItems. The remaining fields are plain
 * state. The public isSelected flag carries UI selection and has no accessor.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

// Sku规格参数
public class SkuBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String industryId;
    @Expose
    private String industryCategoryCode;
    private String createTime;
    @Expose
    private String name;
    private String originalId;
    @Expose
    private String code;
    @Expose
    private String dictCode; // 规格字典code
    private String description;
    @Expose
    private List<SkuItemBean> dictItems;

    private String userId;
    private String lastUpdateTime;
    /**
     * These primitives default to 0 or false when never set, so a missing sort, status or type
     * reads as 0.
     */
    private int sort;
    private int status;
    private boolean required;  // 是否必须填写
    private boolean sku;//是否产生sku
    private int type;
    public boolean isSelected;// 标记选中规格

    public String getIndustryCategoryCode() {
        return industryCategoryCode;
    }

    public void setIndustryCategoryCode(String industryCategoryCode) {
        this.industryCategoryCode = industryCategoryCode;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<SkuItemBean> getDictItems() {
        return dictItems;
    }

    public void setDictItems(List<SkuItemBean> dictItems) {
        this.dictItems = dictItems;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSku() {
        return sku;
    }

    public void setSku(boolean sku) {
        this.sku = sku;
    }
}
