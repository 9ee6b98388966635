/*
 * Opens the detail screen for one client: start puts the client id in the intent, checkLaunchable
 * reads it back into clientId and refuses the launch when it is missing, and createContentFragment
 * builds the detail fragment from that stored id.
 */
package com.welbelor.jdxs.module.client;

import android.text.TextUtils;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.client.ClientDetailFragment;

/**
 * Detail of one client, by id.
 */
public class ClientDetailActivity extends ContainerActivity {
    private String clientId;

    public static void start(BaseFragment fragment, String clientId) {
        Intent intent = new Intent(fragment.getContext(), ClientDetailActivity.class);
        intent.putExtra("CLIENT_TAG", clientId);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        if (getIntent() != null) clientId = getIntent().getStringExtra("CLIENT_TAG");
        // A missing extra leaves clientId null, which isEmpty treats like an empty string, so
        // either ends the check with false before the parent's check runs.
        if (TextUtils.isEmpty(clientId)) return false;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClientDetailFragment.newInstance(clientId);
    }
}
