/*
 * Binds ResponseBean's type parameter to a single ProductBean for one product's details.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class ProductDetailResponse extends ResponseBean<ProductBean> {
}
