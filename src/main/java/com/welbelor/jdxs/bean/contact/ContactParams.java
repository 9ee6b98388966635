/*
 * Contact search parameters, defaulting to addrType -1 and isExcludeEmp true.
 */
package com.welbelor.jdxs.bean.contact;

public class ContactParams {
  public String searchValue;

  public int addrType = -1;

  /**
   * 是否排除员工，默认排除
   */
  public boolean isExcludeEmp = true;
}
