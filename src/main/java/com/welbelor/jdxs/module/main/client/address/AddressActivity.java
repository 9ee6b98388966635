/*
 * Hosts the address editor, blank or prefilled. start sends no extra, while startWithAddress puts
 * the address under ADDRESS_TAG. checkLaunchable reads that extra back into the field that
 * createContentFragment passes to the editor.
 */
package com.welbelor.jdxs.module.main.client.address;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.address.AddressEditFragment;

import com.welbelor.jdxs.bean.contact.ReceivingAddress;

/**
 * Adds or edits a receiving address; the address goes back to the caller.
 */
public class AddressActivity extends ContainerActivity {
    private ReceivingAddress address;

    public static void start(BaseFragment fragment) {
        fragment.startActivityIntent(new Intent(fragment.getContext(), AddressActivity.class));
    }

    public static void startWithAddress(BaseFragment fragment, ReceivingAddress address) {
        fragment.startActivityWithExtra(AddressActivity.class, address, "ADDRESS_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("ADDRESS_TAG");
        // A missing or wrongly typed extra leaves address null without refusing the launch, so the
        // editor opens blank.
        if (s instanceof ReceivingAddress) address = (ReceivingAddress) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return AddressEditFragment.newInstance(address);
    }
}
