package com.welbelor.jdxs.module.other;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import other.OtherFragment;

/**
 * 更多界面 activity
 */
public class OtherActivity extends ContainerActivity {

    @Override
    protected BaseFragment createContentFragment() {
        // This screen takes no intent data, so checkLaunchable is left to the base class.
        return OtherFragment.newInstance();
    }
}
