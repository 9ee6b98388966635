/*
 * Maps one product row from JSON with stock, price and amount, plus batch and SKU detail. The JSON
 * keys productName and qty fill name and quantity through @SerializedName.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class InventoryDoneProduct extends BaseBean {

	@Expose
	public double amount;

	@Expose
	public String barcode;

	@Expose
	public boolean batch;

	@Expose
	public List<BatchBean> batchList;

	/**
	 * batch and isSku are separate flags; batchList, skuList and skuNames stay null when the JSON
	 * omits them.
	 */
	@Expose
	public boolean isSku;

	@Expose
	public String model;

	@Expose
	@SerializedName("productName")
	public String name;

	@Expose
	public double price;

	@Expose
	@SerializedName("qty")
	public double quantity;

	@Expose
	public List<SkuEntity> skuList;

	@Expose
	public List<String> skuNames;

	@Expose
	public String skuTitle;

	@Expose
	public String standard;

	@Expose
	public double stock;

	@Expose
	public String unitName;

}
