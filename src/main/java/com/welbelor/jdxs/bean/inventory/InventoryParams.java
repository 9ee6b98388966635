/*
 * Holds filter values for an inventory bill query. The constructor sets the date range, and copy
 * duplicates every field.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class InventoryParams extends BaseBean {

	@Expose
	public String dateBegin;

	@Expose
	public String dateEnd;

	/**
	 * Boxed so it can be null, which Gson leaves out by default when serializing.
	 */
	@Expose
	public Integer status;

	@Expose
	public String lossIncomeStatus;

	@Expose
	public String handlerId;

	public String handler;

	@Expose
	public String billNo;

	@Expose
	public String warehouseId;

	public String warehouseName;

	@Expose
	public String comment;

	/**
	 * Builds a field-by-field copy that includes the unexposed fields, so setting a field on the
	 * copy leaves this instance unchanged.
	 */
	public InventoryParams copy() {
		InventoryParams params = new InventoryParams();
		params.dateBegin = dateBegin;
		params.dateEnd = dateEnd;
		params.status = status;
		params.lossIncomeStatus = lossIncomeStatus;
		params.handlerId = handlerId;
		params.handler = handler;
		params.warehouseId = warehouseId;
		params.warehouseName = warehouseName;
		params.billNo = billNo;
		params.comment = comment;
		return params;
	}

	/**
	 * dateEnd is set first because dateBegin is derived from it through DateUtil.minusThirtyDays.
	 */
	public InventoryParams() {
		dateEnd = DateUtil.today();
		dateBegin = DateUtil.minusThirtyDays(dateEnd);
	}
}
