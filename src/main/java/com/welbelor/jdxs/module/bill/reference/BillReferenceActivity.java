/*
 * Hosts BillReferenceFragment for a bill key sent as a long extra. checkLaunchable() reads the key
 * and createContentFragment() passes it on.
 */
package com.welbelor.jdxs.module.bill.reference;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import bill.reference.BillReferenceFragment;

public class BillReferenceActivity extends ContainerActivity {
    private long billKey;

    public static void open(BaseFragment fragment, long billKey) {
        Intent intent = new Intent(fragment.getContext(), BillReferenceActivity.class);
        intent.putExtra("BILL_KEY_TAG", billKey);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billKey = intent.getLongExtra("BILL_KEY_TAG", 0);
        }
        // A key of 0 returns false instead of the base result. A missing extra also yields 0, as
        // does open(fragment, 0).
        if (billKey == 0) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillReferenceFragment.newInstance(billKey);
    }
}
