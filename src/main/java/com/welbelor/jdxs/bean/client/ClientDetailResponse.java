/*
 * Response whose data is a single ClientBean rather than a list.
 */
package com.welbelor.jdxs.bean.client;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class ClientDetailResponse extends ResponseBean<ClientBean> {
}
