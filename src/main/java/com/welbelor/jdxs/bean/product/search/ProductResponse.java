/*
 * Fixes ResponseBean's payload to a paged ResponseListBean of ProductBean and adds no members of
 * its own.
 */
package com.welbelor.jdxs.bean.product.search;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class ProductResponse extends ResponseBean<ResponseListBean<ProductBean>> {
}
