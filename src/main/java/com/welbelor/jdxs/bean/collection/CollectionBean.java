/*
 * Payment collection request. Fields marked @Expose are serialised, while wxPayMoney, aLiPayMoney
 * and payType lack @Expose and stay local when Gson filters on it.
 */
package com.welbelor.jdxs.bean.collection;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class CollectionBean extends BaseBean {
  /**
   * 销售单编号
   */
  @Expose
  public String outTradeNo;
  /**
   * 商品名称
   */
  @Expose
  public String subject;
  /**
   * 商品列表
   */
  @Expose
  public String shop;
  /**
   * 收款金额(元)
   */
  @Expose
  public String totalAmount;
  public String wxPayMoney;
  public String aLiPayMoney;
  /**
   * 支付类型
   */
  public int payType;
  /**
   * 授权码
   */
  @Expose
  public String authCode;
}
