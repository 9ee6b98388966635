/*
 * Hosts the contact picker for the client that start puts under CLIENT_CONTACT_TAG.
 * checkLaunchable copies that client into the field, and createContentFragment passes the field to
 * the picker fragment.
 */
package com.welbelor.jdxs.module.main.client.contact;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.contact.ContactFragment;

import com.welbelor.jdxs.bean.client.ClientBean;

/**
 * Picks contacts for a client; the picked list goes back to the caller.
 */
public class ClientContactActivity extends ContainerActivity {
    private ClientBean client;

    public static void start(BaseFragment fragment, ClientBean client) {
        fragment.startActivityWithExtra(ClientContactActivity.class, client, "CLIENT_CONTACT_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("CLIENT_CONTACT_TAG");
        // Unlike StatementActivity, a missing or wrongly typed client does not stop the launch;
        // the fragment is then given null.
        if (s instanceof ClientBean) client = (ClientBean) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ContactFragment.newInstance(client);
    }
}
