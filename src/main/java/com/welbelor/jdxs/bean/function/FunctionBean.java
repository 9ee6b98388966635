/*
 * Describes one function entry as a name, an int image value, a permission string and a linked
 * activity class. The two-argument constructor sets only name and image, leaving id at 0 and
 * permission and activity null. The five-argument constructor fills every field.
 */
package com.welbelor.jdxs.bean.function;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class FunctionBean extends BaseBean {

	public FunctionBean(String name , int imageId) {
		this.name = name;
		imageUrl = imageId;
	}

	@Expose
	private int id;

	@Expose
	private String name;

	/**
	 * Holds an int despite its name; both constructors store their image argument here.
	 */
	@Expose
	private int imageUrl;

	@Expose
	private String permission;

	@Expose
	private Class<?> activity;

	public Class<?> getActivity() {
		return activity;
	}

	public int getId() {
		return id;
	}

	public int getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getPermission() {
		return permission;
	}

	public void setActivity(Class<?> activity) {
		this.activity = activity;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(int imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public FunctionBean(int id , String name , int imageUrl , String permission , Class<?> activity) {
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
		this.permission = permission;
		this.activity = activity;
	}

}
