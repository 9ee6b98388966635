/*
 * Response wrapper whose payload is a list of FansBean rows.
 */
package com.welbelor.jdxs.bean.fans;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class FansResponse extends ResponseBean<List<FansBean>> {

}
