package com.welbelor.jdxs.module.inventory.create;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import app.inventory.create.InventoryBillFragment;

public class InventoryCreateActivity extends ContainerActivity {

    private InventorySummaryBean summary;
    private InventoryBillBean bill;
    private boolean seeMode;

    /**
     * Extra keys written here must match the ones checkLaunchable reads back; summary and bill are
     * sent as Serializable extras, and bill may be null.
     */
    public static void start(BaseFragment fragment, InventorySummaryBean summary, InventoryBillBean bill, boolean seeMode) {
        Intent intent = new Intent(fragment.getContext(), InventoryCreateActivity.class);
        intent.putExtra("SUMMARY_TAG", summary);
        intent.putExtra("BILL_TAG", bill);
        intent.putExtra("IS_SEE_MODE_TAG", seeMode);
        fragment.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable summarySerializable = intent.getSerializableExtra("SUMMARY_TAG");
            if (summarySerializable instanceof InventorySummaryBean) {
                summary = (InventorySummaryBean) summarySerializable;
            }

            Serializable billSerializable = intent.getSerializableExtra("BILL_TAG");
            if (billSerializable instanceof InventoryBillBean) {
                bill = (InventoryBillBean) billSerializable;
            }

            // Defaults to edit mode when the flag is absent.
            seeMode = intent.getBooleanExtra("IS_SEE_MODE_TAG", false);
        }

        // finish() only schedules closing, so execution still falls through to super.checkLaunchable()
        // and createContentFragment may still run with a null summary.
        if (summary == null) {
            finish();
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryBillFragment.newInstance(summary, bill, seeMode);
    }
}
