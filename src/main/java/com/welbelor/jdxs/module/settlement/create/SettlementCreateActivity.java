/*
 * Opens the settlement bill editor, either empty or for an existing SettlementBillBean.
 * startWithBill adds the bean to the Intent only when it is non-null, and checkLaunchable reads it
 * back. createContentFragment passes it, possibly null, to SettlementBillFragment. Subclasses
 * override createContentFragment to start from a typed empty bean instead.
 */
package com.welbelor.jdxs.module.settlement.create;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.settlement2.SettlementBillFragment;

import java.io.Serializable;

public class SettlementCreateActivity extends ContainerActivity {
    private SettlementBillBean settlementBean = null;

    public static void start(Context context) {
        SettlementCreateActivity.startWithBill(context, null);
    }

    public static void startWithBill(Context context, SettlementBillBean settlementBean) {
        Intent intent = new Intent(context, SettlementCreateActivity.class);
        if (settlementBean != null) intent.putExtra("SETTLEMENT_BILL_TAG", settlementBean);

        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable object = intent.getSerializableExtra("SETTLEMENT_BILL_TAG");
            if (object instanceof SettlementBillBean) {
                settlementBean = (SettlementBillBean) object;
            }
        }
        // A missing or wrong-typed extra leaves settlementBean null but still lets the screen
        // launch, giving a new bill.
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return SettlementBillFragment.newInstance(settlementBean);
    }
}
