/*
 * Response envelope whose data is a single BillTotalBean.
 */
package com.welbelor.jdxs.bean.main;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class BillTotalResponse extends ResponseBean<BillTotalBean> {
}
