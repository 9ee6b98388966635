/*
 * Binds the generic response wrapper to WarehouseProductDetailItem as its payload type.
 */
package com.welbelor.jdxs.bean.warehouse.product;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class WarehouseProductDetailResponse extends ResponseBean<WarehouseProductDetailItem> {
}
