/*
 * Request parameters for an inventory product lookup, each field marked @Expose so Gson can
 * serialize it.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryProductIndexParams extends BaseBean {

    @Expose
    public String searchValue;//查询条件
    @Expose
    public String warehouseId;//仓库ID

    @Expose
    public String billId;//单据ID

    @Expose
    public boolean notInventory;
}
