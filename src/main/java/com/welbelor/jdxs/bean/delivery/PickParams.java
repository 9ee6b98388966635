/*
 * Filter set for pick queries, holding ids plus the display names shown beside them. A new
 * instance starts with a thirty-day window ending today. copy() lets one instance take over
 * another's full state.
 */
package com.welbelor.jdxs.bean.delivery;

import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class PickParams extends BaseBean {
    public String billNo; //单号
    public String billNoSearch; //单号搜索
    public String customerId; //客户
    public String productId; //商品
    public String productName;
    public String productSearch; //商品搜索
    public String warehouseId; //仓库
    public String warehouseName;

    /**
     * Java runs field initializers in source order. This line first sets dateEnd to today, then
     * passes that value to minusThirtyDays. The later dateEnd declaration has no initializer, so
     * it does not overwrite the value.
     */
    public String dateBegin = DateUtil.minusThirtyDays(dateEnd = DateUtil.today());
    public String dateEnd;

    public PickParams() {
    }

    /**
     * Overwrites all ten fields with the other instance's values, including nulls, so cleared
     * filters carry over. A null argument leaves this instance unchanged.
     */
    public void copy(PickParams params) {
        if (params != null) {
            customerId = params.customerId;
            dateBegin = params.dateBegin;
            dateEnd = params.dateEnd;
            warehouseId = params.warehouseId;
            warehouseName = params.warehouseName;
            billNo = params.billNo;
            billNoSearch = params.billNoSearch;
            productId = params.productId;
            productName = params.productName;
            productSearch = params.productSearch;
        }
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }
}
