/*
 * Response wrapper whose payload is a single InventoryCreateBillBean.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class InventoryCreateBillResponse extends ResponseBean<InventoryCreateBillBean> {

}
