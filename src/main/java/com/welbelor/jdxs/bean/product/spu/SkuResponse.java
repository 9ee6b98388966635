/*
 * Response wrapper whose payload is a list of SkuBean specs.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class SkuResponse extends ResponseBean<List<SkuBean>> {
}
