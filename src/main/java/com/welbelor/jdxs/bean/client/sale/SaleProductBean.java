/*
 * Gson-mapped sold-product row sortable by name, amount, sales or date. Callers set sortTag and
 * saleDateMs on each element before sorting, since neither has @Expose. Tag zero makes every pair
 * compare equal.
 */
package com.welbelor.jdxs.bean.client.sale;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.CollatorHelper;

public class SaleProductBean extends BaseBean implements Comparable<SaleProductBean> {
  @Expose
  public String name;
  @Expose
  public double billQty;
  @Expose
  public double amount;
  @Expose
  public double sales;
  @Expose
  public String saleDate;
  @Expose
  public String unitName;
  @Expose
  public String imageUrl;
  public long saleDateMs;
  public int  sortTag;

  @Override
  public int compareTo(SaleProductBean o) {
    // Tags pair up: 1/2 give names to CollatorHelper in swapped order, and 3/4 amount, 5/6 sales
    // and 7/8 saleDateMs sort ascending then descending. Only this object's tag is read, so all
    // elements need the same one.
    switch (sortTag) {
      default:
        return 0;
      case 1:
        return CollatorHelper.compareChinese(o.name, name);
      case 2:
        return CollatorHelper.compareChinese(name, o.name);
      case 3:
        // The doubles are compared directly, so 5.9 and 5.1 rank as distinct.
        return Double.compare(amount, o.amount);
      case 4:
        return Double.compare(o.amount, amount);
      case 5:
        return Double.compare(sales, o.sales);
      case 6:
        return Double.compare(o.sales, sales);
      case 7:
        return Long.compare(saleDateMs, o.saleDateMs);
      case 8:
        return Long.compare(o.saleDateMs, saleDateMs);
    }
  }
}
