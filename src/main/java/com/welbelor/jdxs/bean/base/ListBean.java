/*
 * Serializable wrapper that holds a generic list in one field exposed to Gson.
 */
package com.welbelor.jdxs.bean.base;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListBean<T> extends BaseBean {

    @Expose
    public List<T> bean;

    public ListBean(List<T> bean) {
        this.bean = bean;
    }
}
