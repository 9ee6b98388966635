/*
 * Response wrapper whose payload is a list of shipping company records.
 */
package com.welbelor.jdxs.bean.express;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class ExpressCompanyResponse extends ResponseBean<List<ExpressCompanyBean>> {
}
