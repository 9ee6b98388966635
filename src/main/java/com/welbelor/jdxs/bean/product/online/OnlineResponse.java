package com.welbelor.jdxs.bean.product.online;

import com.welbelor.jdxs.bean.response.ResponseBean;

/**
 * Typed response whose data payload is one OnlineBean.
 */
public class OnlineResponse extends ResponseBean<OnlineBean> {
}
