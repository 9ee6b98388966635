package com.welbelor.jdxs.bean.client.sale;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

/**
 * Response whose payload is a list of SaleProductBean entries.
 */
public class SaleProductResponse extends ResponseBean<List<SaleProductBean>> {
}
