/*
 * Opens AccountCheckFragment for one customer, given by id and name extras. checkLaunchable
 * refuses to launch when the id is missing or empty, so createContentFragment receives a non-empty
 * id. The name is forwarded even if it is null.
 */
package com.welbelor.jdxs.module.check;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.accountcheck.AccountCheckFragment;

public class AccountCheckActivity extends ContainerActivity {

    private String customerId;
    private String customerName;

    public static void start(BaseFragment host, String customerId, String customerName) {
        Intent intent = new Intent(host.getContext(), AccountCheckActivity.class);
        intent.putExtra("CUSTOMER_ID_TAG", customerId);
        intent.putExtra("CUSTOMER_NAME_TAG", customerName);
        host.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            customerId = intent.getStringExtra("CUSTOMER_ID_TAG");
            customerName = intent.getStringExtra("CUSTOMER_NAME_TAG");
        }
        // This check also covers a null intent, since customerId then stays null. In that case
        // super.checkLaunchable is skipped entirely.
        if (TextUtils.isEmpty(customerId)) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return AccountCheckFragment.newInstance(customerId, customerName);
    }
}
