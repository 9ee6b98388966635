/*
 * Response wrapper whose payload is a list of WarehouseBean entries.
 */
package com.welbelor.jdxs.bean.info;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class WarehouseResponse extends ResponseBean<List<WarehouseBean>> {

}
