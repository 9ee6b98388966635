/*
 * Maps a product's inventory detail from JSON, with units, batch and SKU lists; the key
 * productName fills name.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class InventoryProductDetail extends BaseBean {

	@Expose
	public String barcode;

	@Expose
	public boolean batch;

	public String batchJson;

	@Expose
	public List<BatchBean> batchList;

	@Expose
	public String model;

	@Expose
	@SerializedName("productName")
	public String name;

	@Expose
	public double price;

	@Expose
	public String productId;

	@Expose
	public String salePrice;

	@Expose
	public List<SkuEntity> skuList;

	@Expose
	public List<String> skuNames;

	@Expose
	public String standard;

	@Expose
	public double stock;

	@Expose
	public List<UnitsBean> units;

	/**
	 * Stays -1 when the JSON lacks this key, since Gson keeps the value the field initializer set.
	 */
	@Expose
	public int position = -1;

}
