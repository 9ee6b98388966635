package com.welbelor.jdxs.bean.bill.send;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

/**
 * 发货单详情
 */
public class SendBillDetailResponse extends ResponseBean<List<BillBean>> {
}
