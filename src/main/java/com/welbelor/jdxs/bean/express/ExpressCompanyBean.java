/*
 * Carries one shipping company record; each field is marked @Expose, so a Gson instance that
 * filters on that annotation still maps it.
 */
package com.welbelor.jdxs.bean.express;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ExpressCompanyBean extends BaseBean {

	@Expose
	public String id;

	@Expose
	public String shipperCode;

	@Expose
	public String shipperName;

	@Expose
	public String userId;

}
