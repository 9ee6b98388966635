/*
 * Response whose data is a plain List of ClientBean records.
 */
package com.welbelor.jdxs.bean.client;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class CustomerResponse extends ResponseBean<List<ClientBean>> {

}
