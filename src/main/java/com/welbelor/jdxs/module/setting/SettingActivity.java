/*
 * Shows the settings screen by giving the ContainerActivity host a new SettingsFragment as its
 * content.
 */
package com.welbelor.jdxs.module.setting;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.settings.SettingsFragment;

public class SettingActivity extends ContainerActivity {
    @Override
    protected BaseFragment createContentFragment() {
        return SettingsFragment.newInstance();
    }
}
