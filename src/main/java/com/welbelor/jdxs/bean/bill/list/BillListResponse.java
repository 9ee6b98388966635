/*
 * Response type whose payload is a list wrapper of BillListBean rows.
 */
package com.welbelor.jdxs.bean.bill.list;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class BillListResponse extends ResponseBean<ResponseListBean<BillListBean>> {
}
