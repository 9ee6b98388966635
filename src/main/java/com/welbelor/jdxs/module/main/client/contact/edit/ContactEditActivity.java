/*
 * Hosts the address list of one contact, keyed by the employee id that start puts in the intent.
 * checkLaunchable reads the id into the field, and createContentFragment passes it to the
 * fragment.
 */
package com.welbelor.jdxs.module.main.client.contact.edit;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.contact2.ContactAddressFragment;

/**
 * A contact's receiving addresses.
 */
public class ContactEditActivity extends ContainerActivity {
    private String empId;

    public static void start(BaseFragment fragment, String empId) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        intent.putExtra("CLIENT_CONTACT_EMP_ID_TAG", empId);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        if (getIntent() != null) empId = getIntent().getStringExtra("CLIENT_CONTACT_EMP_ID_TAG");
        // An absent or empty id refuses the launch here, without consulting the parent's check.
        if (TextUtils.isEmpty(empId)) return false;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ContactAddressFragment.newInstance(empId);
    }
}
