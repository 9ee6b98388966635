/*
 * Request body naming a bill and a warehouse, plus the two flags confirm and stockAsQty.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;

public class InventoryAutoCreateBean {

	@Expose
	public String billId;

	@Expose
	public String warehouseId;

	@Expose
	public boolean confirm;

	@Expose
	public boolean stockAsQty;

}
