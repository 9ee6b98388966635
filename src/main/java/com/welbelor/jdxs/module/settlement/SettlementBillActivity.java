/*
 * Hosts the settlement list screen by handing ContainerActivity a new SettlementListFragment to
 * show as its content.
 */
package com.welbelor.jdxs.module.settlement;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.settlement.SettlementListFragment;

public class SettlementBillActivity extends ContainerActivity {

    @Override
    protected BaseFragment createContentFragment() {
        return SettlementListFragment.newInstance();
    }
}
