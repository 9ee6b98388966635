/*
 * Response wrapper whose payload is a single InventoryProductDetail.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class InventoryProductDetailResponse extends ResponseBean<InventoryProductDetail> {

}
