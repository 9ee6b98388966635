/*
 * Response whose data part is parsed as a DeliveryProcessBean.
 */
package com.welbelor.jdxs.bean.delivery.process;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class DeliveryProcessResponse extends ResponseBean<DeliveryProcessBean> {
}
