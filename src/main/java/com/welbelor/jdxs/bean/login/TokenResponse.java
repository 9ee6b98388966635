/*
 * Response envelope whose data is a single TokenBean.
 */
package com.welbelor.jdxs.bean.login;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class TokenResponse extends ResponseBean<TokenBean> {
}
