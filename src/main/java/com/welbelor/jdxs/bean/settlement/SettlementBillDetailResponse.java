/*
 * Response wrapper whose payload is a single SettlementBillDetailBean.
 */
package com.welbelor.jdxs.bean.settlement;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class SettlementBillDetailResponse extends ResponseBean<SettlementBillDetailBean> {
}
