/*
 * Hosts ProductSelectFragment for a bill key, optionally with a scanned code. open() sends the key
 * alone, while openByScanCode() also adds SCAN_CODE_TAG, so scanCode is null after open().
 * checkLaunchable() reads both into fields and createContentFragment() forwards them.
 */
package com.welbelor.jdxs.module.bill.product;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.bill3.ProductSelectFragment;

public class BillProductActivity extends ContainerActivity {

    private String scanCode;
    private long billKey;

    public static void open(BaseFragment fragment, long billKey) {
        Intent intent = new Intent(fragment.getContext(), BillProductActivity.class);
        intent.putExtra("BILL_KEY_TAG", billKey);
        fragment.startActivityIntent(intent);
    }

    public static void openByScanCode(BaseFragment fragment, long billKey, String scanCode) {
        Intent intent = new Intent(fragment.getContext(), BillProductActivity.class);
        intent.putExtra("BILL_KEY_TAG", billKey);
        intent.putExtra("SCAN_CODE_TAG", scanCode);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            scanCode = intent.getStringExtra("SCAN_CODE_TAG");
            billKey = intent.getLongExtra("BILL_KEY_TAG", 0);
        }
        // 0 is both the read default and the rejected value, so a missing key and an explicit key
        // of 0 both return false. The scan code is not checked.
        if (billKey == 0) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ProductSelectFragment.newInstance(billKey, scanCode);
    }
}
