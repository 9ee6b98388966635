package com.welbelor.jdxs.bean.bill.send;

import com.welbelor.jdxs.bean.delivery.DeliveryBean;
import com.welbelor.jdxs.bean.response.ResponseBean;

/**
 * in com.welbelor.jdxs.bean.bill.send
 */
public class SendBillInfoResponse extends ResponseBean<DeliveryBean> {
}
