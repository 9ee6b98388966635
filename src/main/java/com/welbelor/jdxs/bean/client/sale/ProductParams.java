/*
 * Filter parameters for product sale queries, with copy building a new instance from some of the
 * fields.
 */
package com.welbelor.jdxs.bean.client.sale;

import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductParams extends BaseBean {
  public String dateBegin;
  public String dateEnd;
  public String customerId;
  public String productId;
  public String productName;
  public String productCategoryId;
  public String productCategoryName;

  /**
   * The copy carries the dates, customerId, productId and productCategoryId. It leaves productName
   * and productCategoryName null.
   */
  public ProductParams copy() {
    ProductParams productParams = new ProductParams();
    productParams.customerId = customerId;
    productParams.dateBegin = dateBegin;
    productParams.dateEnd = dateEnd;
    productParams.productId = productId;
    productParams.productCategoryId = productCategoryId;
    return productParams;
  }
}
