/*
 * Response wrapper whose ResponseBean payload is a list of ProvinceBean entries.
 */
package com.welbelor.jdxs.bean.client.address;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class ProvinceResponse extends ResponseBean<List<ProvinceBean>> {
}
