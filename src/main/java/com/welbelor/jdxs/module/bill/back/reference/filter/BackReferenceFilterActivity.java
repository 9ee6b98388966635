/*
 * Hosts BackReferenceFilterFragment for a BackReferenceParams object passed in through the intent.
 * checkLaunchable() must fill params before createContentFragment() can use it.
 */
package com.welbelor.jdxs.module.bill.back.reference.filter;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.backreference.BackReferenceFilterFragment;

import java.io.Serializable;

public class BackReferenceFilterActivity extends ContainerActivity {

    private BackReferenceParams params;


    /**
     * The key passed here must match the one checkLaunchable() reads.
     */
    public static void open(BaseFragment fragment, BackReferenceParams params) {
        fragment.startActivityWithExtra(BackReferenceFilterActivity.class, params, "FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable paramTag = intent.getSerializableExtra("FILTER_TAG");
            // A missing extra or a value of another type fails this test and leaves params null,
            // so checkLaunchable() returns false rather than the base result.
            if (paramTag instanceof BackReferenceParams) {
                params = (BackReferenceParams) paramTag;
            }
        }
        if (params == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BackReferenceFilterFragment.newInstance(params);
    }
}
