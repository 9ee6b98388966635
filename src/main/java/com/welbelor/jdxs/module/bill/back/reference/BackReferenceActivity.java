/*
 * Hosts BillBackFragment for a single BillBean. open() stores the bill as an extra,
 * checkLaunchable() recovers it into the bill field, and createContentFragment() hands that field
 * to the fragment.
 */
package com.welbelor.jdxs.module.bill.back.reference;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.bill.backref.BillBackFragment;

import java.io.Serializable;

public class BackReferenceActivity extends ContainerActivity {

    private BillBean bill = null;

    /**
     * The bill goes in as a Serializable extra under BILL_TAG, the key checkLaunchable() reads back.
     */
    public static void open(BaseFragment fragment, BillBean bill) {
        Intent intent = new Intent(fragment.getContext(), BackReferenceActivity.class);
        intent.putExtra("BILL_TAG", bill);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable billTag = intent.getSerializableExtra("BILL_TAG");
            // The instanceof test also fails for null, so a missing extra or one of another type
            // leaves bill null and the next check returns false.
            if (billTag instanceof BillBean) {
                bill = (BillBean) billTag;
            }
        }
        if (bill == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillBackFragment.newInstance(bill);
    }
}
