/*
 * Response type whose ResponseBean payload is a list of BaseTag records.
 */
package com.welbelor.jdxs.bean.tag;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class BaseTagResponse extends ResponseBean<List<BaseTag>> {
}
