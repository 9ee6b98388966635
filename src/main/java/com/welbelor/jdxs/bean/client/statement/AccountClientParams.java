/*
 * Query parameters for a customer statement: a date range and a customer id.
 */
package com.welbelor.jdxs.bean.client.statement;

public class AccountClientParams {
  public String dateBegin;
  public String dateEnd;
  public String customerId;
}
