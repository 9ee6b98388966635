/*
 * Response envelope whose data is a ResponseListBean of AccountCheckBillDetailBean lines.
 */
package com.welbelor.jdxs.bean.check;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class AccountCheckBillDetailResponse extends ResponseBean<ResponseListBean<AccountCheckBillDetailBean>> {
}
