/*
 * Response wrapper whose payload is a single SettlementClientBean.
 */
package com.welbelor.jdxs.bean.settlement;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class SettlementClientResponse extends ResponseBean<SettlementClientBean> {
}
