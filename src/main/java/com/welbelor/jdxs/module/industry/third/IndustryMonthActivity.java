/*
 * Hosts a submit fragment for the monthly industry step, taking the submit bean from the launching
 * intent in checkLaunchable and passing it to the fragment built in createContentFragment. Back
 * triggers the fragment's submit rather than the default handling, and does nothing once the
 * fragment reference has been cleared.
 */
package com.welbelor.jdxs.module.industry.third;

import android.content.Intent;

import app.ui.BaseFragment;
import industry.IndustrySubmitFragment;

import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

public class IndustryMonthActivity extends ContainerActivity {

    private IndustrySubmitBean submitBean;
    private IndustrySubmitFragment monthFragment;

    public static void start(BaseFragment fragment, IndustrySubmitBean submitBean) {
        // The extra key has to match the one read back in checkLaunchable.
        fragment.startActivityWithExtra(IndustryMonthActivity.class, submitBean, "INDUSTRY_SUBMIT_BEAN_TAG");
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
        // Without a bean the activity finishes, though the superclass still supplies the return
        // value.
        if (submitBean == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        monthFragment = IndustrySubmitFragment.newInstance(submitBean);
        return monthFragment;
    }

    @Override
    public void onBackPressed() {
        if (monthFragment != null) {
            monthFragment.submit();
        }
    }

    @Override
    protected void onDestroy() {
        monthFragment = null;
        super.onDestroy();
    }
}
