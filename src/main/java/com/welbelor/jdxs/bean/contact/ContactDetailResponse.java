/*
 * Response wrapper whose ResponseBean payload is a single ContactBean.
 */
package com.welbelor.jdxs.bean.contact;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class ContactDetailResponse extends ResponseBean<ContactBean> {
}
