/*
 * Maps a bill summary with its date, number, comment, handler and warehouse as strings; quantity
 * reads the JSON key totalQty.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ValroZoBillBean extends BaseBean {

	@Expose
	public String billDate;

	@Expose
	public String billId;

	@Expose
	public String billNo;

	@Expose
	public String comment;

	@Expose
	public String handler;

	@Expose
	@SerializedName("totalQty")
	public String quantity;

	@Expose
	public String warehouseId;

	@Expose
	public String warehouseName;

}
