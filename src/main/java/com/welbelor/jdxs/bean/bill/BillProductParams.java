/*
 * Query parameters for a product search: customer, search text, status and warehouse, all held as
 * strings. None of the fields carries @Expose. Because of that, a Gson instance that requires the
 * annotation writes none of them.
 */
package com.welbelor.jdxs.bean.bill;

import com.welbelor.jdxs.bean.base.BaseBean;

public class BillProductParams extends BaseBean {

    private String customerId;
    private String searchValue;
    private String status;
    private String warehouseId;

    public String getCustomerId() {
        return customerId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getStatus() {
        return status;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
