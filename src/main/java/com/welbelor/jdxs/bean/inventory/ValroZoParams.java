/*
 * Plain holder of a bill id and a search value, with no Gson annotations.
 */
package com.welbelor.jdxs.bean.inventory;

public class ValroZoParams {

	public String billId;

	public String searchValue;

}
