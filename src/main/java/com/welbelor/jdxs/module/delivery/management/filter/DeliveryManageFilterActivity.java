/*
 * Opens the filter screen of the delivery management list: start passes the current
 * DeliveryManageParams as a serializable extra, checkLaunchable reads it back into params, and
 * createContentFragment hands it to the filter fragment.
 */
package com.welbelor.jdxs.module.delivery.management.filter;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import delivery3.DeliveryFilterFragment;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;

/**
 * Filter of the delivery management list; the params go back to the caller.
 */
public class DeliveryManageFilterActivity extends ContainerActivity {
    private DeliveryManageParams params;

    public static void start(BaseFragment fragment, DeliveryManageParams params) {
        fragment.startActivityWithExtra(DeliveryManageFilterActivity.class, params, "FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("FILTER_TAG");
        // A missing or wrongly typed extra does not block the launch; params then stays null and
        // the fragment is built with null.
        if (s instanceof DeliveryManageParams) params = (DeliveryManageParams) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return DeliveryFilterFragment.newInstance(params);
    }
}
