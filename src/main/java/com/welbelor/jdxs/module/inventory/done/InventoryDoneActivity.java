/*
 * Opens the finished-inventory screen for one summary. start passes the bean under "SUMMARY_TAG",
 * checkLaunchable restores it and refuses to launch when it is absent, and createContentFragment
 * wraps it in InventoryDoneFragment.
 */
package com.welbelor.jdxs.module.inventory.done;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import inventory.InventoryDoneFragment;

public class InventoryDoneActivity extends ContainerActivity {

    private InventorySummaryBean summary;

    /**
     * The key here must match the one checkLaunchable reads, or summary stays null and the launch
     * is refused.
     */
    public static void start(BaseFragment fragment, InventorySummaryBean summary) {
        fragment.startActivityWithExtra(InventoryDoneActivity.class, summary, "SUMMARY_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // The instanceof test screens out both a missing extra (null) and a value of another
            // type, leaving summary null in either case.
            Serializable summarySerializable = intent.getSerializableExtra("SUMMARY_TAG");
            if (summarySerializable instanceof InventorySummaryBean) {
                summary = (InventorySummaryBean) summarySerializable;
            }
        }

        // Returning false here stops the base setup instead of calling finish(), so createContentFragment is
        // not reached with a null summary.
        if (summary == null) {
            return false;
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryDoneFragment.newInstance(summary);
    }
}
