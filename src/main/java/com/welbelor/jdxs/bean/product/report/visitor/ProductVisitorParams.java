/*
 * Public string query fields for a product visitor report: a date range and a product id.
 */
package com.welbelor.jdxs.bean.product.report.visitor;

public class ProductVisitorParams{

    public String dateBegin;
    public String dateEnd;
    public String productId;
}
