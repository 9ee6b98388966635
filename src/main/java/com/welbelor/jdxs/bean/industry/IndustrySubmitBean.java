/*
 * Gathers an industry id, its config entries, the chosen periods and two date strings; none of
 * these fields carries @Expose.
 */
package com.welbelor.jdxs.bean.industry;

import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.List;

public class IndustrySubmitBean extends BaseBean {

	public String industryId;

	public List<ConfigBean> data;

	public List<IndustryMonthBean> listDate;

	public String date;

	public String year;

}
