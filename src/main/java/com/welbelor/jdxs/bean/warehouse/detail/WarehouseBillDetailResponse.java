/*
 * Types the bill detail response as a ResponseBean with WarehouseBillDetailTotalBean totals and a
 * list of WarehouseBillDetailItem lines.
 */
package com.welbelor.jdxs.bean.warehouse.detail;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class WarehouseBillDetailResponse extends ResponseBean<ResponseStatisticListBean<WarehouseBillDetailTotalBean, WarehouseBillDetailItem>> {
    public WarehouseBillDetailResponse() {
    }
}
