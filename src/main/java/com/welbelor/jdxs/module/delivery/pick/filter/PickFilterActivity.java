/*
 * Opens the filter screen of the pick list: start passes the current PickParams as a serializable
 * extra, checkLaunchable reads it back into params, and createContentFragment builds the filter
 * fragment from it.
 */
package com.welbelor.jdxs.module.delivery.pick.filter;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import delivery.filter.PickFilterFragment;

import com.welbelor.jdxs.bean.delivery.PickParams;

/**
 * Filter of the pick list; the params go back to the caller.
 */
public class PickFilterActivity extends ContainerActivity {
    private PickParams params;

    public static void start(BaseFragment fragment, PickParams params) {
        fragment.startActivityWithExtra(PickFilterActivity.class, params, "PICK_FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("PICK_FILTER_TAG");
        // A missing or wrongly typed extra does not stop the launch; params stays null and the
        // fragment receives null.
        if (s instanceof PickParams) params = (PickParams) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return PickFilterFragment.newInstance(params);
    }
}
