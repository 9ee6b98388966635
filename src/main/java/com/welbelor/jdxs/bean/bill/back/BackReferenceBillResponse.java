/*
 * Response type whose payload is a list wrapper of BillBean entries, fixed by the generic base.
 */
package com.welbelor.jdxs.bean.bill.back;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class BackReferenceBillResponse extends ResponseBean<ResponseListBean<BillBean>> {
}
