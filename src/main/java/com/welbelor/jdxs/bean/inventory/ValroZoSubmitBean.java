/*
 * Submission body with an id, a comment and the flag initial; the constructor stores its isIncome
 * argument in initial.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ValroZoSubmitBean extends BaseBean {

	public ValroZoSubmitBean(String id , String comment , boolean isIncome) {
		this.id = id;
		this.comment = comment;
		this.initial = isIncome;
	}

	@Expose
	public String id;

	@Expose
	public String comment;

	@Expose
	public boolean initial;

}
