/*
 * Opens the client list for a given tag, optionally in multi-select mode, by reading both values
 * from the launching intent and building the client fragment from them.
 */
package com.welbelor.jdxs.module.info;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import client2.ClientFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public class CustomerActivity extends ContainerActivity {

    private String clientTag;
    private boolean multiSelect;

    public static void start(BaseFragment fragment, String clientTag) {
        // Single-select is used when no flag is given.
        startWithMultiSelect(fragment, clientTag, false);
    }

    public static void startWithMultiSelect(BaseFragment fragment, String clientTag, boolean multiSelect) {
        Intent in = new Intent(fragment.getContext(), CustomerActivity.class);
        in.putExtra("CLIENT_TAG", clientTag);
        in.putExtra("CLIENT_MULTI_SELECT_TAG", multiSelect);
        fragment.startActivityIntent(in);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            clientTag = intent.getStringExtra("CLIENT_TAG");
            // A missing flag reads as false, so the list opens in single-select mode.
            multiSelect = intent.getBooleanExtra("CLIENT_MULTI_SELECT_TAG", false);
        }
        // An empty or absent tag refuses the launch outright, without consulting the superclass.
        if (TextUtils.isEmpty(clientTag)) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClientFragment.newInstance(clientTag, multiSelect);
    }
}
