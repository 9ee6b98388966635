/*
 * Response whose payload is a ResponseListBean of ContactBean entries for contact listings.
 */
package com.welbelor.jdxs.bean.contact;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class ContactResponse extends ResponseBean<ResponseListBean<ContactBean>> {
}
