/*
 * Response type that binds ResponseBean's payload type to a list of account entities.
 */
package com.welbelor.jdxs.bean.bill;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

public class AccountResponse extends ResponseBean<List<AccountsEntity>> {

}
