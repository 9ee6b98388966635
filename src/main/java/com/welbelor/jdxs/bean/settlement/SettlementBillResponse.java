/*
 * Response wrapper whose payload is one page of SettlementBillBean entries, held in a
 * ResponseListBean.
 */
package com.welbelor.jdxs.bean.settlement;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class SettlementBillResponse extends ResponseBean<ResponseListBean<SettlementBillBean>> {
}
