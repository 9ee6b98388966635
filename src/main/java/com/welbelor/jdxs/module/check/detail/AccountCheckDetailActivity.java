/*
 * Shows the bill detail for one account-check list item passed as a serializable extra.
 * checkLaunchable requires a real AccountCheckListItem and returns false otherwise. As a result,
 * createContentFragment receives a non-null item.
 */
package com.welbelor.jdxs.module.check.detail;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.accountcheck2.AccountCheckBillDetailFragment;

import java.io.Serializable;

public class AccountCheckDetailActivity extends ContainerActivity {

    private AccountCheckListItem item;

    public static void start(BaseFragment host, AccountCheckListItem item) {
        host.startActivityWithExtra(AccountCheckDetailActivity.class, item, "ACCOUNT_CHECK_BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("ACCOUNT_CHECK_BILL_TAG");
            if (serializable instanceof AccountCheckListItem) {
                item = (AccountCheckListItem) serializable;
            }
        }
        // item is null when the extra is absent, when it has another type, or when there is no
        // intent.
        if (item == null) return false;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return AccountCheckBillDetailFragment.newInstance(item);
    }
}
