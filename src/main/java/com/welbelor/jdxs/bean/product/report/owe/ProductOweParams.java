package com.welbelor.jdxs.bean.product.report.owe;

import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Query of the owed-product list; UrlParams turns its fields into the query string.
 */
public class ProductOweParams extends BaseBean {
    /**
     * Public so UrlParams can read it into the query string.
     */
    public String productId;
}
