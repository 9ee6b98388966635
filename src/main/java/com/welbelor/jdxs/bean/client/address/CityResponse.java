/*
 * Response wrapper whose ResponseBean payload is a list of CityBean entries.
 */
package com.welbelor.jdxs.bean.client.address;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class CityResponse extends ResponseBean<List<CityBean>> {
}
