/*
 * Hosts BillProductListFragment for a bill key, a boolean flag, a warehouse and a client. open()
 * packs these into intent extras, checkLaunchable() reads them back into fields, and
 * createContentFragment() passes those fields to the fragment. The fields are set only inside
 * checkLaunchable(), so it must run before createContentFragment().
 */
package com.welbelor.jdxs.module.bill.back.product;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.billproduct.BillProductListFragment;

public class BackProductActivity extends ContainerActivity {

    private String warehouse;
    private String client;
    private String scanCode;
    private boolean backBuy;
    private long billKey;

    public static void open(BaseFragment fragment, long billKey, boolean backBuy, String warehouse, String client) {
        Intent intent = new Intent(fragment.getContext(), BackProductActivity.class);
        intent.putExtra("WAREHOUSE_TAG", warehouse);
        intent.putExtra("CLIENT_TAG", client);
        intent.putExtra("BILL_KEY_TAG", billKey);
        intent.putExtra("BACK_BUY_TAG", backBuy);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            warehouse = intent.getStringExtra("WAREHOUSE_TAG");
            client = intent.getStringExtra("CLIENT_TAG");
            scanCode = intent.getStringExtra("SCAN_CODE_TAG");
            // backBuy falls back to true and billKey to 0 when their extras are absent, though
            // open() always stores both.
            backBuy = intent.getBooleanExtra("BACK_BUY_TAG", true);
            billKey = intent.getLongExtra("BILL_KEY_TAG", 0);
        }
        // An empty or missing warehouse returns false instead of the base result. The other
        // values, including a scanCode that open() never sets, are not checked.
        if (TextUtils.isEmpty(warehouse)) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillProductListFragment.newInstance(billKey, backBuy, scanCode, warehouse, client);
    }
}
