/*
 * Hosts the inventory summary screen in a container activity. start sends an InventorySummaryBean
 * as an extra, checkLaunchable reads it back into summary, and createContentFragment hands it to
 * InventorySummaryFragment.
 */
package com.welbelor.jdxs.module.inventory.detail;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import app.inventory.InventorySummaryFragment;

public class InventoryDetailActivity extends ContainerActivity {

    private InventorySummaryBean summary;

    /**
     * The key passed here must equal the one checkLaunchable reads.
     */
    public static void start(BaseFragment fragment, InventorySummaryBean summary) {
        fragment.startActivityWithExtra(InventoryDetailActivity.class, summary, "SUMMARY_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or one of another type leaves summary null, and no check follows, so
            // the fragment may be created with null.
            Serializable summarySerializable = intent.getSerializableExtra("SUMMARY_TAG");
            if (summarySerializable instanceof InventorySummaryBean) {
                summary = (InventorySummaryBean) summarySerializable;
            }
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventorySummaryFragment.newInstance(summary);
    }
}
