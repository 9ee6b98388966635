/*
 * Opens the filter screen for the account-check list, given the current AccountCheckListParams.
 * checkLaunchable refuses to launch without valid params. createContentFragment hands the same
 * params object it read to AccountCheckFilterFragment.
 */
package com.welbelor.jdxs.module.check.list.filter;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.accountcheck.filter.AccountCheckFilterFragment;

import java.io.Serializable;

public class AccountCheckListFilterActivity extends ContainerActivity {

    private AccountCheckListParams params;

    public static void start(BaseFragment host, AccountCheckListParams params) {
        // The params travel as a serializable extra under FILTER_TAG, the key that checkLaunchable
        // reads back.
        host.startActivityWithExtra(AccountCheckListFilterActivity.class, params, "FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("FILTER_TAG");
            if (serializable instanceof AccountCheckListParams) {
                params = (AccountCheckListParams) serializable;
            }
        }
        // Covers a missing extra, an extra of another type, and a null intent.
        if (params == null)
            return false;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return AccountCheckFilterFragment.newInstance(params);
    }
}
