/*
 * Gson-mapped delivery address whose string fields start as empty strings, so they stay non-null
 * unless the JSON sets them null. A defaultAddress value of 1 is what ContactBean.getAddressShow
 * looks for.
 */
package com.welbelor.jdxs.bean.contact;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ReceivingAddress extends BaseBean {
  @Expose
  public String address = "";
  @Expose
  public String areaCode = "";
  @Expose
  public String areaName = "";
  @Expose
  public String cityCode = "";
  @Expose
  public String cityName = "";
  @Expose
  public String consignee = "";
  @Expose
  public String provinceCode = "";
  @Expose
  public String provinceName = "";
  @Expose
  public String tel = "";
  @Expose
  public int defaultAddress;
  /**
   * 配送方式
   */
  @Expose
  public int deliveryWay;
}
