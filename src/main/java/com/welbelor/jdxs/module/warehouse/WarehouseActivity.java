/*
 * Container activity whose content is a new WarehouseListFragment built with no arguments; it
 * reads nothing from its intent.
 */
package com.welbelor.jdxs.module.warehouse;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.warehouse.WarehouseListFragment;

public class WarehouseActivity extends ContainerActivity {


    @Override
    protected BaseFragment createContentFragment() {
        return WarehouseListFragment.newInstance();
    }
}
