/*
 * Response wrapper whose payload is a list of SettlementClientBillBean source bills.
 */
package com.welbelor.jdxs.bean.settlement;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class SettlementClientBillResponse extends ResponseBean<List<SettlementClientBillBean>> {
}
