/*
 * Request parameters carrying a record id and a search value, both marked @Expose.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryCreateParams extends BaseBean {

	@Expose
	public String recordId;

	@Expose
	public String searchValue;

}
