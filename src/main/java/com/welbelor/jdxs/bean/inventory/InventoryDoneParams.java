/*
 * Request parameters carrying a bill id and a search value, both marked @Expose.
 */
package com.welbelor.jdxs.bean.inventory;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class InventoryDoneParams extends BaseBean {

	@Expose
	public String billId;

	@Expose
	public String searchValue;

}
