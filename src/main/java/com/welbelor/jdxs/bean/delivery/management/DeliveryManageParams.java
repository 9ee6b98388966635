/*
 * Query parameters for the delivery management list. The constructor chooses between two preset
 * windows, keyed by status.
 */
package com.welbelor.jdxs.bean.delivery.management;

import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class DeliveryManageParams extends BaseBean {

    public String customerId;
    public String comment;
    public String consignee;
    public int deliveryWay;
    public String handlerId;
    public String ignoreCustomerName;
    public String ignoreHandlerName;
    public int status;
    public String planDeliveryDateBegin;
    public String planDeliveryDateEnd;
    public String dateBegin;
    public String dateEnd;

    /**
     * When planned, status is 0 and the plan-date window runs from today to thirty days later.
     * Otherwise status is 2 and the bill-date window runs from thirty days ago to today. Only one
     * date pair is set; the other stays null.
     */
    public DeliveryManageParams(boolean planned) {
        String today = DateUtil.today();
        if (planned) {
            status = 0;
            planDeliveryDateBegin = today;
            planDeliveryDateEnd = DateUtil.thirtyDaysLater(today);
        } else {
            status = 2;
            dateEnd = today;
            dateBegin = DateUtil.minusThirtyDays(today);
        }
    }
}
