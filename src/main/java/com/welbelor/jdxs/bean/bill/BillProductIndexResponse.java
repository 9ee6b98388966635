/*
 * Binds ResponseBean's payload to a ResponseListBean of product index beans.
 */
package com.welbelor.jdxs.bean.bill;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class BillProductIndexResponse extends ResponseBean<ResponseListBean<BillProductIndexBean>> {
}
