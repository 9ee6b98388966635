/*
 * Response wrapper whose payload is a list of AccountsEntity records.
 */
package com.welbelor.jdxs.bean.settlement;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

public class SettlementTypeResponse extends ResponseBean<List<AccountsEntity>> {
}
