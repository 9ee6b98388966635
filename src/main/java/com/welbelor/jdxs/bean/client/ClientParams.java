/*
 * Client search parameters (bill type and search text) kept behind getters and setters; the class
 * neither extends BaseBean nor carries @Expose annotations.
 */
package com.welbelor.jdxs.bean.client;

public class ClientParams {

    private int billType;

    private String searchValue;

    public int getBillType() {
        return billType;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
