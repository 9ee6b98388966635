/*
 * Carries one page of results plus its paging metadata: current page, page size, total pages and
 * rows, start and end row, and the sort that was applied. SettlementBillResponse uses it as the
 * payload type for paged bill lists.
 */
package com.welbelor.jdxs.bean.response;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class ResponseListBean<T> extends BaseBean {
    /**
     * Nothing here computes these counters or checks them against each other, so totalPage,
     * startRow and endRow are only as consistent as the parsed data.
     */
    @Expose
    private int currentPage;
    @Expose
    private int rowsPerPage;
    @Expose
    private int totalPage;
    @Expose
    private int totalRows;
    @Expose
    private int startRow;
    @Expose
    private int endRow;
    @Expose
    private String sortField;
    @Expose
    private String sortType;
    /**
     * Holds the entries of this page, and stays null when the JSON has no list.
     */
    @Expose
    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getEndRow() {
        return endRow;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<T> getList() {
        return list;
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

    public int getStartRow() {
        return startRow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setList(List<T> list) {
        this.list = list;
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

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
