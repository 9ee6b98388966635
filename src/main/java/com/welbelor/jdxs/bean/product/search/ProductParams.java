/*
 * Holds product search request parameters as five strings: category id, category path, search
 * text, status and warehouse id. Each stays null until its setter runs, and the setters store
 * values exactly as given, with no trimming or checks.
 */
package com.welbelor.jdxs.bean.product.search;

import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductParams extends BaseBean {


    private String productCategoryId;
    private String productCategoryPath;
    private String searchValue;
    /**
     * status is a String here, while ProductFilterBean keeps product status as an int tag. Moving
     * a value between the two classes needs an explicit conversion.
     */
    private String status;
    private String warehouseId;

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryPath() {
        return productCategoryPath;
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

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryPath(String productCategoryPath) {
        this.productCategoryPath = productCategoryPath;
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
