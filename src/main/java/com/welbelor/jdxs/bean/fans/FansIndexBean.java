/*
 * Pairs a letter with the list position it maps to.
 */
package com.welbelor.jdxs.bean.fans;

public class FansIndexBean {

	public int position;

	public String latter;

	public FansIndexBean(String latter , int position) {
		this.position = position;
		this.latter = latter;
	}

}
