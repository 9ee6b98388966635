package com.welbelor.jdxs.bean.product.report.stock;

import com.welbelor.jdxs.bean.response.ResponseBean;

/**
 * Typed response whose data payload is one ProductStockBean.
 */
public class ProductStockResponse extends ResponseBean<ProductStockBean> {
}
