package com.welbelor.jdxs.bean.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * A product or customer category. children, isSelected and isAdd are built and used
 * by the category tree on the device; isAdd marks the "add" entry.
 */
public class ClassifyBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String parentId;
    @Expose
    private String name;
    @Expose
    private String path;

    public ArrayList<ClassifyBean> children;
    public boolean isSelected;
    public boolean isAdd;

    public ClassifyBean() {
    }

    /**
     * A new category named name under parentId.
     */
    public ClassifyBean(String name, String parentId) {
        this.name = name;
        this.parentId = parentId;
    }

    /**
     * The empty entry kept under a category of parentId.
     */
    public ClassifyBean(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Builds the "add" entry: only isAdd is set, so id, name and parentId stay null.
     */
    public ClassifyBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
