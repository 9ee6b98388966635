/*
 * Opens the trace of one delivery: start passes the DeliveryManageBean as a serializable extra,
 * checkLaunchable reads it back into bean, and createContentFragment builds the trace fragment
 * from it.
 */
package com.welbelor.jdxs.module.delivery.process;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.delivery2.DeliveryTraceFragment;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;

/**
 * Trace of one delivery.
 */
public class DeliveryProcessActivity extends ContainerActivity {
    private DeliveryManageBean bean;

    public static void start(BaseFragment fragment, DeliveryManageBean bean) {
        fragment.startActivityWithExtra(DeliveryProcessActivity.class, bean, "DELIVERY_MANAGE_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("DELIVERY_MANAGE_TAG");
        // Unlike the filter screens, a missing extra or one that is not a DeliveryManageBean makes
        // the launch check fail.
        if (!(s instanceof DeliveryManageBean)) return false;
        bean = (DeliveryManageBean) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return DeliveryTraceFragment.newInstance(bean);
    }
}
