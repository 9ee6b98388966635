package com.welbelor.jdxs.bean.product.report.owe;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

/**
 * Typed response whose data payload is a list of ProductOweBean.
 */
public class ProductOweResponse extends ResponseBean<List<ProductOweBean>> {
}
