/*
 * Response envelope whose data is a plain List of LoginCompanyBean entries, not a paged list.
 */
package com.welbelor.jdxs.bean.login;

import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

public class LoginCompanyResponse extends ResponseBean<List<LoginCompanyBean>> {
}
