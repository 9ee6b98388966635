/*
 * Hosts the detail page of one follower, passed by start under FANS_TAG. checkLaunchable stores
 * it, and createContentFragment passes it to the detail fragment.
 */
package com.welbelor.jdxs.module.main.home.bind.detail;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import fans2.FansDetailFragment;

import com.welbelor.jdxs.bean.fans.FansBean;

/**
 * One follower: binds it to a client.
 */
public class FansDetailActivity extends ContainerActivity {
    private FansBean fans;

    public static void start(BaseFragment fragment, FansBean fans) {
        fragment.startActivityWithExtra(FansDetailActivity.class, fans, "FANS_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("FANS_TAG");
        // The page needs a follower: a missing or wrongly typed extra refuses the launch without
        // consulting the parent's check.
        if (!(s instanceof FansBean)) return false;
        fans = (FansBean) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return FansDetailFragment.newInstance(fans);
    }
}
