package com.welbelor.jdxs.bean.bill.order;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

/**
 * in com.welbelor.jdxs.bean.bill.order
 */
public class BillOrderProductResponse extends ResponseBean<List<BillOrderProductBean>> {

}
