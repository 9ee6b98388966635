/*
 * Gson-mapped payment result that echoes the request's order number, subject, amount and pay type
 * alongside the outcome, error details and timestamps.
 */
package com.welbelor.jdxs.bean.collection;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class CollectionResultBean extends BaseBean {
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
  /**
   *   支付结果
   */
  @Expose
  public String result;
  /**
   * 支付类型
   */
  @Expose
  public int payType;
  @Expose
  public String id;
  @Expose
  public String userId;
  @Expose
  public String errorCode;
  @Expose
  public String errorMsg;
  @Expose
  public String tradeNo;
  @Expose
  public String addTime;
  @Expose
  public String lastUpdateTime;

  public int paySuccessType;

}
