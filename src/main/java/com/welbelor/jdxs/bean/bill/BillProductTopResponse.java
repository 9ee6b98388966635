/*
 * Binds ResponseBean's payload to a plain list of product index beans, one level flatter than the
 * index response.
 */
package com.welbelor.jdxs.bean.bill;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class BillProductTopResponse extends ResponseBean<List<BillProductIndexBean>> {
}
