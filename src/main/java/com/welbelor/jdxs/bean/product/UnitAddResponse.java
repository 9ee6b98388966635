/*
 * Binds ResponseBean's type parameter to a single UnitBean.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class UnitAddResponse extends ResponseBean<UnitBean> {
}
