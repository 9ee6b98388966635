/*
 * Maps one inventory bill from JSON. billDate reads the key date and quantity reads the key qty
 * through @SerializedName, while every other field uses its own name as its key.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryBillBean extends BaseBean {

	@Expose
	public String billId;

	@Expose
	public String billNo;

	@Expose
	public String comment;

	@Expose
	@SerializedName("date")
	public String billDate;

	@Expose
	public String handler;

	@Expose
	public String id;

	@Expose
	@SerializedName("qty")
	public double quantity;

	@Expose
	public int status;

	@Expose
	public int type;

	@Expose
	public String warehouseId;

	@Expose
	public String warehouseName;

}
