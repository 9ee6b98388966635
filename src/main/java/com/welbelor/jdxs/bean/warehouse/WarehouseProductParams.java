/*
 * Filters for the warehouse product stock query, sent as ids plus a stock kind.
 */
package com.welbelor.jdxs.bean.warehouse;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class WarehouseProductParams extends BaseBean {

    //仓库id
    @Expose
    public String warehouseId;
    //商品ID
    @Expose
    public String productId;
    //品类
    @Expose
    public String productCategoryId;
    //忽略商品
    public String ignoreProductName;
    //忽略仓库
    public String ignoreWarehouseName;
    //忽略品类
    public String ignoreProductCategoryName;
    //库存种类
    @Expose
    public int stockStatus = 1;


    public WarehouseProductParams() {
    }

}
