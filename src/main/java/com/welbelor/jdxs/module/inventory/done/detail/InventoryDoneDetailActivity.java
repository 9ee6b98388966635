package com.welbelor.jdxs.module.inventory.done.detail;

import android.content.Intent;

import app.ui.BaseFragment;

import app.inventory2.InventoryCheckFragment;

import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

public class InventoryDoneDetailActivity extends ContainerActivity {

    private InventoryBillBean bill;

    /**
     * The bill must be non-null for the page to be useful, since checkLaunchable closes the activity
     * when it is missing.
     */
    public static void start(BaseFragment fragment, InventoryBillBean bill) {
        Intent intent = new Intent(fragment.getContext(), InventoryDoneDetailActivity.class);
        intent.putExtra("BILL_TAG", bill);
        fragment.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable billSerializable = intent.getSerializableExtra("BILL_TAG");
            if (billSerializable instanceof InventoryBillBean) {
                bill = (InventoryBillBean) billSerializable;
            }
        }

        // finish() does not return early; super.checkLaunchable() still runs, so createContentFragment may be
        // called with a null bill before the activity closes.
        if (bill == null) {
            finish();
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryCheckFragment.newInstance(bill);
    }

}
