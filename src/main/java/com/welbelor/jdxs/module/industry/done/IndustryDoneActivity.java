/*
 * Shows the final submit step of the industry setup, taking the submit bean from the launching
 * intent and passing it to the content fragment. createContentFragment builds the fragment from
 * the bean read in checkLaunchable. Back is handed to the fragment's goBack in place of the
 * default handling.
 */
package com.welbelor.jdxs.module.industry.done;

import android.content.Intent;

import app.industry2.IndustrySubmitFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

public class IndustryDoneActivity extends ContainerActivity {

    private IndustrySubmitBean submitBean;
    private IndustrySubmitFragment doneFragment;

    public static void start(BaseFragment fragment, IndustrySubmitBean submitBean) {
        // The bean travels under the same extra key that checkLaunchable reads back.
        fragment.startActivityWithExtra(IndustryDoneActivity.class, submitBean, "INDUSTRY_SUBMIT_BEAN_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable s = intent.getSerializableExtra("INDUSTRY_SUBMIT_BEAN_TAG");
            // A missing or wrong-typed extra leaves the field null.
            if (s instanceof IndustrySubmitBean) {
                submitBean = (IndustrySubmitBean) s;
            }
        }
        // Without a bean the activity finishes, but checkLaunchable still defers to the superclass.
        if (submitBean == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        doneFragment = IndustrySubmitFragment.newInstance(submitBean);
        return doneFragment;
    }

    @Override
    public void onBackPressed() {
        // With no fragment reference, back does nothing at all.
        if (doneFragment != null) {
            doneFragment.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        doneFragment = null;
        super.onDestroy();
    }
}
