/*
 * Lists one product for selection; isSelected lacks @Expose, so it stays out of Gson output
 * filtered on that annotation.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryProductIndexBean extends BaseBean {

	@Expose
	public String barcode;

	@Expose
	public boolean batch;

	@Expose
	public String id;

	@Expose
	public String model;

	@Expose
	public String name;

	@Expose
	public String salePrice;

	@Expose
	public String standard;

	public boolean isSelected;

}
