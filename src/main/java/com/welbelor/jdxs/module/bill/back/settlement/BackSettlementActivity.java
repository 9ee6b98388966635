/*
 * Hosts BillSettleFragment for one BillBean. open() sends the bill through startActivityWithExtra
 * under BILL_TAG, checkLaunchable() reads it back into bill, and createContentFragment() passes it
 * on.
 */
package com.welbelor.jdxs.module.bill.back.settlement;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import bill.settle.BillSettleFragment;

import java.io.Serializable;

public class BackSettlementActivity extends ContainerActivity {

    private BillBean bill;

    /**
     * BILL_TAG must match the key read in checkLaunchable().
     */
    public static void open(BaseFragment fragment, BillBean bill) {
        fragment.startActivityWithExtra(BackSettlementActivity.class, bill, "BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable billTag = intent.getSerializableExtra("BILL_TAG");
            // A null extra or a value of another type fails instanceof, so bill keeps its initial
            // null.
            if (billTag instanceof BillBean) {
                bill = (BillBean) billTag;
            }
        }
        // Without a bill there is nothing to settle, so returning false stops setup before
        // createContentFragment().
        if (bill == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillSettleFragment.newInstance(bill);
    }
}
