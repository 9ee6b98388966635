/*
 * Holds one feedback entry; id lacks @Expose, so a Gson instance filtering on that annotation
 * skips it while mapping the other six fields.
 */
package com.welbelor.jdxs.bean.feedback;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class FeedbackBean extends BaseBean {

	public int id;

	@Expose
	public String company;

	@Expose
	public String createTime;

	@Expose
	public String imageUrl;

	@Expose
	public String phone;

	@Expose
	public String text;

	@Expose
	public String userId;

}
