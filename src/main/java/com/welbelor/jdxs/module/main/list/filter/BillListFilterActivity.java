/*
 * Opens the bill list filter screen for a BillListFilterBean sent with the launch intent.
 * checkLaunchable pulls the bean out of the intent, and createContentFragment then builds the
 * filter fragment from it. A launch without a usable bean is refused before any fragment is
 * created.
 */
package com.welbelor.jdxs.module.main.list.filter;

import android.content.Intent;

import filter.BillListFilterFragment;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

/**
 * 首页列表筛选界面 activity
 */
public class BillListFilterActivity extends ContainerActivity {
    private BillListFilterBean billFilter;

    public static void launch(BaseFragment fragment, BillListFilterBean billFilter) {
        // The key passed here must match the one checkLaunchable reads back, or the bean is not
        // found and the launch is refused.
        fragment.startActivityWithExtra(BillListFilterActivity.class, billFilter, "BILL_LIST_FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("BILL_LIST_FILTER_TAG");
            // instanceof is false both for a missing extra and for another type, so either case
            // leaves billFilter null.
            if (serializable instanceof BillListFilterBean) {
                billFilter = (BillListFilterBean) serializable;
            }
        }
        if (billFilter == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillListFilterFragment.newInstance(billFilter);
    }
}
