package com.welbelor.jdxs.bean.bill.send;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

/**
 * 发货单列表
 */
public class SendBillListResponse extends ResponseBean<ResponseListBean<BillBean>> {
}
