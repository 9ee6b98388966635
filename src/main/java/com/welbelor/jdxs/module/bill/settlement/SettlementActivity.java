/*
 * Opens the bill-settlement fragment for a numeric bill id passed as a long extra. checkLaunchable
 * copies the id into the field that createContentFragment hands to BillSettlementFragment.
 */
package com.welbelor.jdxs.module.bill.settlement;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.bill.settlement.BillSettlementFragment;

/**
 * 结算页面
 */
public class SettlementActivity extends ContainerActivity {

    private long billId = 0;

    public static void startWithBillId(BaseFragment host, long billId) {
        host.startActivityWithExtra(SettlementActivity.class, billId, "BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, the same as the field default, and that value is passed on
            // without a check.
            billId = intent.getLongExtra("BILL_TAG", 0);
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillSettlementFragment.newInstance(billId);
    }
}
