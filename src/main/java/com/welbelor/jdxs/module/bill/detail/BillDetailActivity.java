/*
 * Hosts the app.bill2 BillDetailFragment for a bill id sent as a string extra under BILL_ID_TAG.
 * checkLaunchable() reads the id into billId before createContentFragment() passes it on.
 */
package com.welbelor.jdxs.module.bill.detail;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.bill2.BillDetailFragment;

public class BillDetailActivity extends ContainerActivity {

    private String billId = null;

    public static void open(BaseFragment fragment, String billId) {
        fragment.startActivityWithExtra(BillDetailActivity.class, billId, "BILL_ID_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra("BILL_ID_TAG");
        }
        // finish() only schedules closing; the base result is still returned, so createContentFragment()
        // may run with an empty id.
        if (TextUtils.isEmpty(billId)) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // This BillDetailFragment comes from app.bill2, not the app.billdetail class of the same
        // name that BillOrderDetailActivity uses.
        return BillDetailFragment.newInstance(billId);
    }
}
