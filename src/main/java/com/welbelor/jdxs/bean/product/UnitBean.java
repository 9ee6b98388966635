/*
 * A product unit as Gson maps it, with id, code, display name and a pinyin field, each exposed.
 */
package com.welbelor.jdxs.bean.product;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A product unit.
 */
public class UnitBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String code;
    @Expose
    private String name;
    @Expose
    private String pinyin;

    /**
     * Leaves every field null. Gson can build instances through this constructor.
     */
    public UnitBean() {
    }

    /**
     * Creates a unit known only by its name. Id, code and pinyin stay null until they are set.
     */
    public UnitBean(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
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

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
