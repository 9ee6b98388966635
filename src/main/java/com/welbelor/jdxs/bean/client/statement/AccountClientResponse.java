/*
 * Statement response whose payload is a ResponseStatisticListBean typed over AccountMoneyBean and
 * AccountBillBean.
 */
package com.welbelor.jdxs.bean.client.statement;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

public class AccountClientResponse extends ResponseBean<ResponseStatisticListBean<AccountMoneyBean, AccountBillBean>> {
}
