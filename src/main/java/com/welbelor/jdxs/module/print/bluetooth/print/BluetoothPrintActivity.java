/*
 * Opens the Bluetooth print screen for one BillBean sent with the launch intent. checkLaunchable
 * recovers the bill from the PRINT_BILL_TAG extra, and the print fragment is built from it. The
 * preview activity uses the same key, so both screens are launched the same way.
 */
package com.welbelor.jdxs.module.print.bluetooth.print;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import printer.BluetoothPrintFragment;

/**
 * 蓝牙打印界面 activity
 */
public class BluetoothPrintActivity extends ContainerActivity {
    private BillBean printBill;

    public static void launch(Context context, BillBean printBill) {
        Intent intent = new Intent(context, BluetoothPrintActivity.class);
        // A null printBill is stored as a null extra, and checkLaunchable then returns false.
        intent.putExtra("PRINT_BILL_TAG", printBill);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("PRINT_BILL_TAG");
            // instanceof rejects null as well as other types, so both cases leave printBill unset.
            if (serializable instanceof BillBean) {
                printBill = (BillBean) serializable;
            }
        }
        // A missing or wrongly typed bill stops setup before createContentFragment runs.
        if (printBill == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Reached only after checkLaunchable confirmed printBill is set.
        return BluetoothPrintFragment.newInstance(printBill);
    }
}
