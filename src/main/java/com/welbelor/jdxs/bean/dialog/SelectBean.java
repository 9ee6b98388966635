/*
 * Holds one selectable dialog option as an index, a label and a selection flag; the two-argument
 * constructor leaves isSelected at false.
 */
package com.welbelor.jdxs.bean.dialog;

import com.welbelor.jdxs.bean.base.BaseBean;

public class SelectBean extends BaseBean {

	public boolean isSelected;

	public int index;

	public String text;

	public SelectBean(int spinnerType , String spinnerName) {
		index = spinnerType;
		text = spinnerName;
	}

	public SelectBean(boolean isSelected , int spinnerType , String spinnerName) {
		this.isSelected = isSelected;
		index = spinnerType;
		text = spinnerName;
	}

}
