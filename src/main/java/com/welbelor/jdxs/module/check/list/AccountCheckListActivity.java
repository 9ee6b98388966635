/*
 * Opens AccountCheckListFragment for a customer id and name taken from the extras. checkLaunchable
 * makes no check of its own. Both values are forwarded exactly as read, nulls included, and the
 * launch decision is left to super.checkLaunchable.
 */
package com.welbelor.jdxs.module.check.list;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.accountcheck3.AccountCheckListFragment;

public class AccountCheckListActivity extends ContainerActivity {

    private String customerId;
    private String customerName;

    public static void start(BaseFragment host, String customerId, String customerName) {
        Intent intent = new Intent(host.getContext(), AccountCheckListActivity.class);
        intent.putExtra("CUSTOMER_ID_TAG", customerId);
        intent.putExtra("CUSTOMER_NAME_TAG", customerName);
        // Plain startActivity with no request code, so no result comes back to the host.
        host.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            customerId = intent.getStringExtra("CUSTOMER_ID_TAG");
            customerName = intent.getStringExtra("CUSTOMER_NAME_TAG");
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return AccountCheckListFragment.newInstance(customerId, customerName);
    }
}
