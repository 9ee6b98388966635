/*
 * Response wrapper whose ResponseBean payload is a single AddressBean.
 */
package com.welbelor.jdxs.bean.client.address;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class AddressResponse extends ResponseBean<AddressBean> {
}
