/*
 * Hosts the warehouse product filter fragment and passes a WarehouseProductParams object from the
 * launching fragment through the intent as a Serializable extra. createContentFragment builds the
 * fragment from the field that checkLaunchable fills.
 */
package com.welbelor.jdxs.module.warehouse.filter;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import warehouse.filter.WarehouseFilterFragment;

/**
 * 库存查询页面
 */

public class WarehouseFilterActivity extends ContainerActivity {

    private WarehouseProductParams params;

    /**
     * The params travel as a Serializable extra under "FILTER_TAG", which checkLaunchable reads back.
     */
    public static void start(BaseFragment fragment, WarehouseProductParams params){
        fragment.startActivityWithExtra(WarehouseFilterActivity.class, params, "FILTER_TAG");
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if(null != intent){
            Serializable ser = intent.getSerializableExtra("FILTER_TAG");
            // The instanceof test is also false for null, so params stays null when the extra is
            // missing or has another type.
            if(ser instanceof WarehouseProductParams){
                params = (WarehouseProductParams) ser;
            }
        }

        if(null == params){
            finish();
        }

        return super.checkLaunchable();
    }


    @Override
    protected BaseFragment createContentFragment() {
        return WarehouseFilterFragment.newInstance(params);
    }
}
