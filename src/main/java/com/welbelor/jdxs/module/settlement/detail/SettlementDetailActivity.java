/*
 * Opens the detail screen for one settlement bill. start puts the bill id in the Intent under
 * SETTLEMENT_BILL_TAG, and checkLaunchable reads it back. createContentFragment passes it to
 * SettlementDetailFragment.
 */
package com.welbelor.jdxs.module.settlement.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import settlementdetail.SettlementDetailFragment;

public class SettlementDetailActivity extends ContainerActivity {
    private String billId = null;

    public static void start(Context context, String billId) {
        Intent intent = new Intent(context, SettlementDetailActivity.class);
        intent.putExtra("SETTLEMENT_BILL_TAG", billId);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra("SETTLEMENT_BILL_TAG");
        }

        // A null or empty id returns false without consulting the parent's checks.
        if (TextUtils.isEmpty(billId)) {
            return false;
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return SettlementDetailFragment.newInstance(billId);
    }
}
