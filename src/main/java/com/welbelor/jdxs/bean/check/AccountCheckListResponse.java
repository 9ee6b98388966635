/*
 * Response envelope whose data is a ResponseListBean of AccountCheckListItem rows.
 */
package com.welbelor.jdxs.bean.check;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class AccountCheckListResponse extends ResponseBean<ResponseListBean<AccountCheckListItem>> {

}
