/*
 * Shows a print preview for one BillBean sent as a Serializable extra under PRINT_BILL_TAG.
 * checkLaunchable recovers it and refuses the launch when it is absent. createContentFragment then
 * passes it to PrintPreviewFragment.
 */
package com.welbelor.jdxs.module.print.bluetooth.preview;

import android.content.Context;
import android.content.Intent;

import app.print2.PrintPreviewFragment;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

/**
 * 蓝牙打印预览界面 activity
 */
public class BluetoothPreviewActivity extends ContainerActivity {
    private BillBean printBill;

    public static void launch(Context context, BillBean bill) {
        Intent intent = new Intent(context, BluetoothPreviewActivity.class);
        // The key must match the one checkLaunchable reads back.
        intent.putExtra("PRINT_BILL_TAG", bill);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("PRINT_BILL_TAG");
            // instanceof is false both for a missing extra and for another type, so either case
            // leaves printBill null and the launch is refused.
            if (serializable instanceof BillBean) {
                printBill = (BillBean) serializable;
            }
        }
        if (printBill == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // printBill is non-null here because checkLaunchable guarded it.
        return PrintPreviewFragment.newInstance(printBill);
    }
}
