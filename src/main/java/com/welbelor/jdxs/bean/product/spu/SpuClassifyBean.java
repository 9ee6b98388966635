/*
 * Represents one category node from JSON: its id, code, name and parent code, with getters and
 * setters and no logic of its own.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * An industry feature category; children and keyString (the path "A -> B -> C") are
 * built on the device.
 */
public class SpuClassifyBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String code;
    @Expose
    private String name;
    @Expose
    private String parentCode;

    public ArrayList<SpuClassifyBean> children;
    public String keyString;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
