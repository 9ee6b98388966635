/*
 * Response envelope whose data is a ResponseListBean of ClientBean records.
 */
package com.welbelor.jdxs.bean.client;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class ClientResponse extends ResponseBean<ResponseListBean<ClientBean>> {

}
