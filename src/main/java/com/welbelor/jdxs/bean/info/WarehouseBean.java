/*
 * A Gson-mapped warehouse with only an id and a display name, both text and both exposed.
 */
package com.welbelor.jdxs.bean.info;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * A warehouse in the warehouse list.
 */
public class WarehouseBean extends BaseBean {

    /**
     * Text, so match warehouses with equals.
     */
    @Expose
    private String id;
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
