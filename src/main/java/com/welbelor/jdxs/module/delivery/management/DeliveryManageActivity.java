/*
 * Hosts the delivery management list: the container's content is a new DeliveryManageFragment, and
 * no intent extras are read.
 */
package com.welbelor.jdxs.module.delivery.management;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import delivery.DeliveryManageFragment;

/**
 * Delivery management list (home tile).
 */
public class DeliveryManageActivity extends ContainerActivity {

    @Override
    protected BaseFragment createContentFragment() {
        return DeliveryManageFragment.newInstance();
    }
}
