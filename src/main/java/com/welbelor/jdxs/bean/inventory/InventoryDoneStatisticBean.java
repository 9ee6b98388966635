/*
 * Summary holding two double totals, an amount and a loss-income figure, mapped from JSON.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryDoneStatisticBean extends BaseBean {

	@Expose
	public double totalAmount;

	@Expose
	public double totalLossIncome;

}
