package com.welbelor.jdxs.bean.collection;

import com.welbelor.jdxs.bean.response.ResponseBean;

/**
 * Response whose payload is a single CollectionResultBean.
 */
public class CollectionResultResponse extends ResponseBean<CollectionResultBean> {
}
