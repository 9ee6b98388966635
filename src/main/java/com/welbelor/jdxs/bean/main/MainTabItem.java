/*
 * Plain model for one main-screen tab, holding a tag, a name, two int image resources and a
 * selection flag. The values are set through a constructor and can be changed later through the
 * setters.
 */
package com.welbelor.jdxs.bean.main;

import com.welbelor.jdxs.bean.base.BaseBean;

public class MainTabItem extends BaseBean {
	/**
	 * Holds the int passed to either constructor and is returned by getTag.
	 */
	private int tag;
	private String name;
	/** 图片资源 */
	private int imageUrl;
	/**
	 * An int resource like imageUrl, kept for the selected state.
	 */
	private int imageSelectedUrl;
	private boolean isSelected;

	/**
	 * Sets only the tag, so name stays null, both image fields stay 0 and isSelected stays false
	 * until the setters are called.
	 */
	public MainTabItem(int tag) {
		this.tag = tag;
	}

	public MainTabItem(int tag, String name, int imageUrl,
			int imageSelectedUrl, boolean isSelected) {
		this.tag = tag;
		this.name = name;
		this.imageUrl = imageUrl;
		this.imageSelectedUrl = imageSelectedUrl;
		this.isSelected = isSelected;
	}

	public int getImageSelectedUrl() {
		return imageSelectedUrl;
	}

	public int getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public int getTag() {
		return tag;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setImageSelectedUrl(int imageSelectedUrl) {
		this.imageSelectedUrl = imageSelectedUrl;
	}

	public void setImageUrl(int imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The parameter has the same name as the field, so this.isSelected is needed to assign the
	 * field.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

}
