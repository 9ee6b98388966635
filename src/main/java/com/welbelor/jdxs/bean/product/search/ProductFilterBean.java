/*
 * Holds a product list filter: integer tags for ordering, price and product status, plus a
 * category path and a free-text search value. All of them are read and written through plain
 * getters and setters that do no validation.
 */
package com.welbelor.jdxs.bean.product.search;

import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductFilterBean extends BaseBean {

    private int orderTag;

    /**
     * priceTag starts at 1, while orderTag and productStatusTag start at 0 and both strings start
     * at null. A fresh filter therefore differs from an all-default object only in priceTag.
     */
    private int priceTag = 1;

    private String productCategoryPath;
    private int productStatusTag;
    private String searchValue;

    public int getOrderTag() {
        return orderTag;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public String getProductCategoryPath() {
        return productCategoryPath;
    }

    public int getProductStatusTag() {
        return productStatusTag;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setOrderTag(int orderTag) {
        this.orderTag = orderTag;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public void setProductCategoryPath(String productCategoryPath) {
        this.productCategoryPath = productCategoryPath;
    }

    public void setProductStatusTag(int productStatusTag) {
        this.productStatusTag = productStatusTag;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
