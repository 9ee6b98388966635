/*
 * Describes one page request: a page number, a page size, an optional sort field and direction,
 * and a generic filter object in params. toString turns the whole object into a query string
 * through UrlParams, so concatenating a request into a string yields URL parameters.
 */
package com.welbelor.jdxs.bean.response;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.UrlParams;

public class ListRequest<T> extends BaseBean {
    @Expose
    private int currentPage;
    @Expose
    private int rowsPerPage;
    @Expose
    private String sortField;
    @Expose
    private String sortType;
    @Expose
    private T params;

    /**
     * currentPage and rowsPerPage stay 0 until they are set.
     */
    public ListRequest(){}

    public int getCurrentPage() {
        return currentPage;
    }

    public T getParams() {
        return params;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public String toString() {
        return UrlParams.buildQueryString(this);
    }

    /**
     * Defaults the page size to 20, and sortField and sortType stay null.
     */
    public ListRequest(int currentPage, T params){
        this.currentPage = currentPage;
        this.rowsPerPage = 20;
        this.params = params;
    }

    /**
     * pageSize is stored exactly as given, with no range check.
     */
    public ListRequest(int currentPage, int pageSize, T params){
        this.currentPage = currentPage;
        this.rowsPerPage = pageSize;
        this.params = params;
    }

}
