/*
 * Binds ResponseBean's payload to a list of BillProductSaleDetailBean entries.
 */
package com.welbelor.jdxs.bean.bill;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class BillProductSaleDetailResponse extends ResponseBean<List<BillProductSaleDetailBean>> {
}
