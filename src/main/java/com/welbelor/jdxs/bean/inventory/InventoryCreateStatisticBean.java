/*
 * Summary holding one total quantity; the no-argument constructor leaves totalQty at 0.0 and the
 * other constructor sets it.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryCreateStatisticBean extends BaseBean {

	@Expose
	public double totalQty;

	public InventoryCreateStatisticBean() {
	}

	public InventoryCreateStatisticBean(double totalQty) {
		this.totalQty = totalQty;
	}

}
