/*
 * Binds ResponseBean's type parameter to a single ClassifyBean, so the subclass carries the
 * payload type.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class ClassifyResponse extends ResponseBean<ClassifyBean> {
}
