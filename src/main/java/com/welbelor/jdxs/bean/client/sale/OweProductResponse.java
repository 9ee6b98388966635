package com.welbelor.jdxs.bean.client.sale;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

/**
 * Response whose payload is a list of OweProductBean entries.
 */
public class OweProductResponse extends ResponseBean<List<OweProductBean>> {
}
