/*
 * Hosts the industry-selection fragment in the shared container and keeps a reference to it, set
 * in createContentFragment and cleared in onDestroy, so the back key can be handed to it.
 */
package com.welbelor.jdxs.module.industry;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public class IndustryActivity extends ContainerActivity {

    private IndustryFragment industryFragment;

    public static void start(Context context) {
        Intent in = new Intent(context, IndustryActivity.class);
        context.startActivity(in);
    }

    @Override
    protected BaseFragment createContentFragment() {
        industryFragment = IndustryFragment.newInstance();
        return industryFragment;
    }

    @Override
    public void onBackPressed() {
        // While the fragment exists, back logs out, reopens login and finishes this activity
        // instead of taking the default back step.
        if (industryFragment != null) {
            industryFragment.logout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        industryFragment = null;
        super.onDestroy();
    }
}
