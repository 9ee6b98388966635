/*
 * Statement balances held as strings that default to "0", so a field the JSON omits still reads as
 * zero.
 */
package com.welbelor.jdxs.bean.client.statement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class AccountMoneyBean extends BaseBean {
  @Expose
  public String beforeBalance = "0";
  @Expose
  public String periodTotal = "0";
  @Expose
  public String currentBalance = "0";
}
