/*
 * Holds a created inventory bill, with a getter and a setter for each field. Only id carries
 * @Expose, so a Gson instance that filters on that annotation reads and writes id alone and leaves
 * every other field at its default. The getters and setters store and return values unchanged,
 * with no checks.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class InventoryCreateBillBean extends BaseBean {

	private String billId;

	private boolean confirm;

	private String date;

	private String handler;

	@Expose
	private String id;

	/**
	 * Typed as List<?>, so setProducts accepts a list of any element type and readers must cast
	 * its elements.
	 */
	private List<?> products;

	/**
	 * An int here, so it holds whole counts only.
	 */
	private int qty;

	private int status;

	private boolean stockAsQty;

	private int type;

	private String warehouseId;

	public String getBillId() {
		return this.billId;
	}

	public String getDate() {
		return this.date;
	}

	public String getHandler() {
		return this.handler;
	}

	public String getId() {
		return this.id;
	}

	public List<?> getProducts() {
		return this.products;
	}

	public int getQty() {
		return this.qty;
	}

	public int getStatus() {
		return this.status;
	}

	public int getType() {
		return this.type;
	}

	public String getWarehouseId() {
		return this.warehouseId;
	}

	public boolean isConfirm() {
		return this.confirm;
	}

	public boolean isStockAsQty() {
		return this.stockAsQty;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProducts(List<?> products) {
		this.products = products;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStockAsQty(boolean stockAsQty) {
		this.stockAsQty = stockAsQty;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}
}
