/*
 * Hosts the client editor. start sends no id, so clientId stays null, while startWithClientId puts
 * an id under CLIENT_TAG. checkLaunchable reads that id into the field that createContentFragment
 * passes to the editor.
 */
package com.welbelor.jdxs.module.main.client.create;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import client.edit.ClientEditFragment;

/**
 * Creates a client, or edits the one whose id it is given.
 */
public class ClientCreateActivity extends ContainerActivity {
    private String clientId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClientCreateActivity.class));
    }

    public static void startWithClientId(BaseFragment fragment, String clientId) {
        Intent intent = new Intent(fragment.getContext(), ClientCreateActivity.class);
        intent.putExtra("CLIENT_TAG", clientId);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        // No id is required: without the extra, clientId stays null and the launch still goes
        // ahead.
        if (getIntent() != null) clientId = getIntent().getStringExtra("CLIENT_TAG");
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClientEditFragment.newInstance(clientId);
    }
}
