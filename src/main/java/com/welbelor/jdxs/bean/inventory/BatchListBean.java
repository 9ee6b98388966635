/*
 * Wraps a list of batch records under the key list; the constructor keeps the caller's list
 * reference rather than copying it.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;

import java.util.List;

public class BatchListBean extends BaseBean {

	public BatchListBean(List<BatchBean> batchList) {
		this.list = batchList;
	}

	@Expose
	public List<BatchBean> list;

}
