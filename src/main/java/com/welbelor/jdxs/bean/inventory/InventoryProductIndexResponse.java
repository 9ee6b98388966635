/*
 * Typed response whose data is a paged ResponseListBean of InventoryProductIndexBean items.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class InventoryProductIndexResponse extends ResponseBean<ResponseListBean<InventoryProductIndexBean>> {
}
