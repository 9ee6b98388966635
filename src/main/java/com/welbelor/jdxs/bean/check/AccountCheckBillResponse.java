/*
 * Response whose data combines AccountCheckCountBean totals with AccountCheckBillBean rows through
 * ResponseStatisticListBean.
 */
package com.welbelor.jdxs.bean.check;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class AccountCheckBillResponse extends ResponseBean<ResponseStatisticListBean<AccountCheckCountBean, AccountCheckBillBean>> {

}
