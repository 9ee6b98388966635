/*
 * Response wrapper whose ResponseBean payload is a list of AreaBean entries.
 */
package com.welbelor.jdxs.bean.client.address;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class AreaResponse extends ResponseBean<List<AreaBean>> {
}
