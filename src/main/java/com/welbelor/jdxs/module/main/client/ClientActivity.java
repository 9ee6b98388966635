package com.welbelor.jdxs.module.main.client;

import android.content.Intent;

import app.ui.BaseFragment;

import client.ClientListFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

/**
 * Client picker: the chosen ClientBean goes back to the fragment that started it.
 */
public class ClientActivity extends ContainerActivity {
    /**
     * Stays 0 when the extra is missing, the same as start().
     */
    private int clientType = 0;

    public static void start(BaseFragment fragment) {
        // Type 0 is not -1, so the list opens in picking mode.
        startWithId(fragment, 0);
    }

    /**
     * The type (a bill type, or 0/1/50 from the filters) is handed to the list, which picks in
     * every mode but -1.
     */
    public static void startWithId(BaseFragment fragment, int clientType) {
        Intent intent = new Intent(fragment.getContext(), ClientActivity.class);
        intent.putExtra("CLIENT_TAG", clientType);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        // An intent without the extra gives type 0.
        if (intent != null) clientType = intent.getIntExtra("CLIENT_TAG", 0);
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClientListFragment.newInstanceWithType(clientType);
    }
}
