/*
 * Hosts the transfer filter fragment in a container activity and carries a TransferParams object
 * from the launching fragment to it as a Serializable intent extra. start sends the object,
 * checkLaunchable reads it back into a field, and createContentFragment passes that field to the
 * fragment, so it relies on checkLaunchable having filled it.
 */
package com.welbelor.jdxs.module.transfer.filter;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import transfer.TransferFilterFragment;

import java.io.Serializable;

/**
 * 调拨单查询页
 */

public class TransferFilterActivity extends ContainerActivity {

    private TransferParams params;


    /**
     * The extra key must match the one checkLaunchable reads back, "TRANSFER_FILTER_TAG".
     */
    public static void start(BaseFragment fragment, TransferParams params){
        fragment.startActivityWithExtra(TransferFilterActivity.class, params, "TRANSFER_FILTER_TAG");
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if(null != intent){
            Serializable ser = intent.getSerializableExtra("TRANSFER_FILTER_TAG");
            if(ser instanceof TransferParams){
                params = (TransferParams) ser;
            }
        }

        // Returns false without reaching the base check when the extra was absent or was not a
        // TransferParams.
        if(null == params){
            return false;
        }

        return super.checkLaunchable();
    }


    @Override
    protected BaseFragment createContentFragment() {
        return TransferFilterFragment.newInstance(params);
    }
}
