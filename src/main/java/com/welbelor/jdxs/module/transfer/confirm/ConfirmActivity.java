/*
 * Opens the transfer confirmation screen for one bill. start sends the bill id through the parent
 * fragment under BILL_TAG, and checkLaunchable reads it back as a String. createContentFragment
 * passes it to TransferConfirmFragment.
 */
package com.welbelor.jdxs.module.transfer.confirm;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import transfer.confirm.TransferConfirmFragment;

public class ConfirmActivity extends ContainerActivity {
    private String billId = null;

    public static void start(BaseFragment parent, String billId) {
        parent.startActivityWithExtra(ConfirmActivity.class, billId, "BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable object = intent.getSerializableExtra("BILL_TAG");
            if (object instanceof String) {
                billId = (String) object;
            }
        }

        // A missing, non-String or empty extra leaves billId null or empty, so launch is refused.
        if (TextUtils.isEmpty(billId)) return false;

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return TransferConfirmFragment.newInstance(billId);
    }
}
