package com.welbelor.jdxs.bean.bill.order;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

/**
 * 订货申请列表
 */
public class BillOrderHeaderResponse extends ResponseBean<ResponseListBean<BillOrderHeaderBean>> {
}
