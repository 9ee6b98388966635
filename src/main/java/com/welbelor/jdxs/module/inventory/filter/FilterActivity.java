/*
 * Hosts the inventory filter screen. start passes an InventoryParams under "STATE_FILTER_TAG",
 * checkLaunchable restores it, and createContentFragment gives it to InventoryFilterFragment.
 */
package com.welbelor.jdxs.module.inventory.filter;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.inventory.InventoryParams;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.inventory.filter.InventoryFilterFragment;

import java.io.Serializable;

public class FilterActivity extends ContainerActivity {

    private InventoryParams params;

    public static void start(BaseFragment fragment, InventoryParams params) {
        fragment.startActivityWithExtra(FilterActivity.class, params, "STATE_FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("STATE_FILTER_TAG");
            if (serializableExtra instanceof InventoryParams) {
                 params = (InventoryParams) serializableExtra;
            }
        }

        // A missing value is handled with finish() rather than by returning false, so the method
        // still returns super.checkLaunchable() and createContentFragment may run with null
        // params.
        if (params == null) {
            finish();
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryFilterFragment.newInstance(params);
    }
}
