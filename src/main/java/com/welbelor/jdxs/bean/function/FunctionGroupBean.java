/*
 * Groups a named list of HomeFunction entries; the constructor keeps the caller's list reference,
 * so later changes to that list show here.
 */
package com.welbelor.jdxs.bean.function;

import app.home.HomeFunction;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class FunctionGroupBean extends BaseBean {

	public FunctionGroupBean(String name , List<HomeFunction> functions) {
		this.name = name;
		this.list = functions;
	}

	@Expose
	public String name;

	@Expose
	public List<HomeFunction> list;

}
