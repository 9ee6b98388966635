package com.welbelor.jdxs.bean.bill.order;

/**
 * in com.welbelor.jdxs.bean.bill.order
 */
public class BillOrderHeaderParams {

    /**
     * customerId : 上游单位
     * dateBegin : 开始日期
     * dateEnd : 末尾日期
     */

    public String customerId;
    /**
     * Both dates are sent as plain strings, so their format is set by whoever fills them, not by
     * this class.
     */
    public String dateBegin;
    public String dateEnd;
}
