/*
 * Describes one period of a year by month and period number, with its begin and end dates held as
 * strings.
 */
package com.welbelor.jdxs.bean.industry;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class IndustryMonthBean extends BaseBean {

	@Expose
	public int month;

	@Expose
	public int period;

	@Expose
	public String year;

	@Expose
	public String beginDate;

	@Expose
	public String endDate;

}
