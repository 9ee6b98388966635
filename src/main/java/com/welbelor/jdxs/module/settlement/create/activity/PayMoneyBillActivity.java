/*
 * Opens the settlement bill editor preset to settlement type 23, overriding only the content
 * fragment, so launch checks are inherited and an Intent bean is never used.
 */
package com.welbelor.jdxs.module.settlement.create.activity;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.module.settlement.create.SettlementCreateActivity;

import app.settlement2.SettlementBillFragment;

public class PayMoneyBillActivity extends SettlementCreateActivity {

    @Override
    protected BaseFragment createContentFragment() {
        SettlementBillBean bean = new SettlementBillBean();
        bean.settlementType = 23;
        return SettlementBillFragment.newInstance(bean);
    }
}
