/*
 * Gson-mapped coded entry with code, short name and name. The JSON key "short" fills shortName,
 * because short is a Java keyword.
 */
package com.welbelor.jdxs.bean.client.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressCodeBean {
  /**
   * 代码
   */
  @Expose
  public String  code;

  /**
   * 简称
   */
  @Expose
  @SerializedName(value = "short")
  public String shortName;

  /**
   * 名称
   */
  @Expose
  public String name;
}
