/*
 * Response wrapper whose payload is a single SkuItemBean.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class SkuItemResponse extends ResponseBean<SkuItemBean> {
}
