/*
 * Wraps a list of BatchBean as the data of a ResponseBean.
 */
package com.welbelor.jdxs.bean.bill.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class BatchResponse extends ResponseBean<List<BatchBean>> {

}
