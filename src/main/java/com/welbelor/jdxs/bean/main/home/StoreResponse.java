/*
 * Sets ResponseBean's payload type to a list of StoreBean, so Gson parses an array.
 */
package com.welbelor.jdxs.bean.main.home;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.system.StoreBean;

import java.util.List;

public class StoreResponse extends ResponseBean<List<StoreBean>> {
}
