/*
 * Response wrapper whose payload is a list of SpuClassifyBean entries.
 */
package com.welbelor.jdxs.bean.product.spu;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class SpuClassifyResponse extends ResponseBean<List<SpuClassifyBean>> {
}
