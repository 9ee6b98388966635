/*
 * Response wrapper whose payload is a list of IndustryBean entries.
 */
package com.welbelor.jdxs.bean.industry;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class IndustryResponse extends ResponseBean<List<IndustryBean>> {

}
