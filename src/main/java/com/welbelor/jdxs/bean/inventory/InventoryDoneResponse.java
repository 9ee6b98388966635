/*
 * Response whose payload pairs an InventoryDoneStatisticBean summary with a list of
 * InventoryDoneProduct rows.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class InventoryDoneResponse extends ResponseBean<ResponseStatisticListBean<InventoryDoneStatisticBean , InventoryDoneProduct>> {

}
