/*
 * Types the warehouse product query response as a ResponseBean carrying WarehouseTotalBean totals
 * with a list of WarehouseProductBean rows.
 */
package com.welbelor.jdxs.bean.warehouse;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class WarehouseProductResponse extends ResponseBean<ResponseStatisticListBean<WarehouseTotalBean, WarehouseProductBean>> {

    public WarehouseProductResponse() {
    }

}
