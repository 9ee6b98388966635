/*
 * Binds ResponseBean's type parameter to a list of UnitBean.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class UnitResponse extends ResponseBean<List<UnitBean>> {
}
