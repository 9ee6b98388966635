/*
 * Binds ResponseBean's type parameter to a list of ClassifyBean, so the subclass carries the full
 * element type.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class ClassifyListResponse extends ResponseBean<List<ClassifyBean>> {
}
