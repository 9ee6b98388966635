/*
 * Response whose data is a plain List of AreaBean, with no list wrapper around it.
 */
package com.welbelor.jdxs.bean.client;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class AreaResponse extends ResponseBean<List<AreaBean>> {
}
