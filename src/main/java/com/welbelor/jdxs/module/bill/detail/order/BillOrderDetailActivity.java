/*
 * Hosts the app.billdetail BillDetailFragment for a bill id sent under BILL_ID_TAG.
 * checkLaunchable() stores the id and createContentFragment() forwards it.
 */
package com.welbelor.jdxs.module.bill.detail.order;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.billdetail.BillDetailFragment;

public class BillOrderDetailActivity extends ContainerActivity {

    private String billId = null;

    public static void open(BaseFragment fragment, String billId) {
        fragment.startActivityWithExtra(BillOrderDetailActivity.class, billId, "BILL_ID_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra("BILL_ID_TAG");
        }
        // An empty or missing id only calls finish(), and the method still returns the base result
        // rather than false.
        if (TextUtils.isEmpty(billId)) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillDetailFragment.newInstance(billId);
    }
}
