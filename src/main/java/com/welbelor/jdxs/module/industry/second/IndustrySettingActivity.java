/*
 * Shows the industry parameter screen, reading the submit bean from the launching intent in
 * checkLaunchable and handing it to the fragment that createContentFragment builds. Back saves a
 * draft through that fragment in place of the default handling.
 */
package com.welbelor.jdxs.module.industry.second;

import android.content.Intent;

import app.industry.fragment.IndustryParamFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.setting.SettingActivity;

import java.io.Serializable;

public class IndustrySettingActivity extends SettingActivity {

    private IndustrySubmitBean submitBean;
    private IndustryParamFragment settingFragment;

    public static void start(BaseFragment fragment, IndustrySubmitBean submitBean) {
        // Uses the extra key that checkLaunchable reads back; IndustryFragment launches this with
        // the chosen industry id already set in the bean.
        fragment.startActivityWithExtra(IndustrySettingActivity.class, submitBean, "INDUSTRY_SUBMIT_BEAN_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable s = intent.getSerializableExtra("INDUSTRY_SUBMIT_BEAN_TAG");
            if (s instanceof IndustrySubmitBean) {
                submitBean = (IndustrySubmitBean) s;
            }
        }
        // A missing or wrong-typed bean finishes the activity, yet the superclass still supplies
        // the return value.
        if (submitBean == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        settingFragment = IndustryParamFragment.newInstance(submitBean);
        return settingFragment;
    }

    @Override
    public void onBackPressed() {
        if (settingFragment != null) {
            settingFragment.saveDraft();
        }
    }

    @Override
    protected void onDestroy() {
        settingFragment = null;
        super.onDestroy();
    }
}
