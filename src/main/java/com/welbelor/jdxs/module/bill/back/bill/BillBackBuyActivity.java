/*
 * A container screen that shows BackProductFragment in its return-purchase mode, built by
 * newInstanceBackBuy.
 */
package com.welbelor.jdxs.module.bill.back.bill;

import app.bill.back.BackProductFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public class BillBackBuyActivity extends ContainerActivity {

    @Override
    protected BaseFragment createContentFragment() {
        return BackProductFragment.newInstanceBackBuy();
    }

}
