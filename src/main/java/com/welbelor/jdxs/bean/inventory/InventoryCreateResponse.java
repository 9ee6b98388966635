/*
 * Response whose payload, through ResponseStatisticListBean, pairs an InventoryCreateStatisticBean
 * summary with a list of BillProduct rows.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class InventoryCreateResponse extends ResponseBean<ResponseStatisticListBean<InventoryCreateStatisticBean , BillProduct>> {

}
