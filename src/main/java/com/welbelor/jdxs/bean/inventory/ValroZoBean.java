/*
 * Maps one product row whose quantity, stock and other values all arrive as strings; the JSON key
 * qty fills quantity through @SerializedName.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ValroZoBean extends BaseBean {

	@Expose
	public String barcode;

	@Expose
	public String model;

	@Expose
	public String productId;

	@Expose
	public String productName;

	@Expose
	@SerializedName("qty")
	public String quantity;

	@Expose
	public String standard;

	@Expose
	public String stock;

	@Expose
	public String unitName;

}
