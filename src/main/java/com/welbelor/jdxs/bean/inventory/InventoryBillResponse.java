/*
 * Response wrapper whose payload is a list of inventory bill rows.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class InventoryBillResponse extends ResponseBean<List<InventoryBillBean>> {



}
