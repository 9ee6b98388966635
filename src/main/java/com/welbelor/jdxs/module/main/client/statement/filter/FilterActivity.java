/*
 * Hosts the product filter fragment, seeded with the ProductParams that start puts under
 * STATE_FILTER_TAG. checkLaunchable copies them into the field that createContentFragment passes
 * on.
 */
package com.welbelor.jdxs.module.main.client.statement.filter;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.filter2.ProductFilterFragment;

import com.welbelor.jdxs.bean.client.sale.ProductParams;

/**
 * Product filter of the client report tabs; the ProductParams go back to the caller.
 */
public class FilterActivity extends ContainerActivity {
    private ProductParams params;

    public static void start(BaseFragment fragment, ProductParams params) {
        fragment.startActivityWithExtra(FilterActivity.class, params, "STATE_FILTER_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("STATE_FILTER_TAG");
        // Missing or wrongly typed params do not stop the launch; the fragment is then given null
        // and starts without preset params.
        if (s instanceof ProductParams) params = (ProductParams) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ProductFilterFragment.newInstance(params);
    }
}
