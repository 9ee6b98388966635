/*
 * Hosts ReferenceBillFragment for an order header bean plus a bill key and a bill type. open()
 * packs all three as extras, checkLaunchable() restores them into fields, and
 * createContentFragment() passes them on in the same order.
 */
package com.welbelor.jdxs.module.bill.reference.detail;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import app.billreference.ReferenceBillFragment;

public class BillReferenceProductActivity extends ContainerActivity {

    private BillOrderHeaderBean bill;
    private long billKey;
    private int billType;

    public static void open(BaseFragment fragment, BillOrderHeaderBean bill, long billKey, int billType) {
        Intent intent = new Intent(fragment.getContext(), BillReferenceProductActivity.class);
        intent.putExtra("BILL_TAG", bill);
        intent.putExtra("BILL_KEY_TAG", billKey);
        intent.putExtra("BILL_TYPE_TAG", billType);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable billTag = intent.getSerializableExtra("BILL_TAG");
            if (billTag instanceof BillOrderHeaderBean) {
                bill = (BillOrderHeaderBean) billTag;
                // The key and type are read only when the header extra is a BillOrderHeaderBean.
                // Otherwise they keep their field default of 0, the same value these getters give
                // for a missing key.
                billKey = intent.getLongExtra("BILL_KEY_TAG", 0);
                billType = intent.getIntExtra("BILL_TYPE_TAG", 0);
            }
        }
        // finish() does not end this method, so createContentFragment() may still get a null bill.
        if (bill == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ReferenceBillFragment.newInstance(bill, billKey, billType);
    }
}
