/*
 * Hosts ValroZoFragment for one bill. start puts a bill id and a warehouse name in string extras,
 * checkLaunchable reads both and rejects the launch without a bill id, and createContentFragment
 * passes them on.
 */
package com.welbelor.jdxs.module.inventory.merge;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.valrozo.ValroZoFragment;

public class ValroZoActivity extends ContainerActivity {

    private String billId;
    private String warehouseName;

    public static void start(BaseFragment fragment, String billId, String warehouseName) {
        Intent intent = new Intent(fragment.getContext(), ValroZoActivity.class);
        intent.putExtra("BILL_ID_TAG", billId);
        intent.putExtra("WAREHOUSE_NAME_TAG", warehouseName);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra("BILL_ID_TAG");
            warehouseName = intent.getStringExtra("WAREHOUSE_NAME_TAG");
        }

        // TextUtils.isEmpty rejects both a missing extra (null) and an empty id. warehouseName is
        // not checked and may reach the fragment as null.
        if (TextUtils.isEmpty(billId)) {
            return false;
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ValroZoFragment.newInstance(billId, warehouseName);
    }
}
