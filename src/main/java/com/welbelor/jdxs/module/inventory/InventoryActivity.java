/*
 * Container screen for the inventory list; start opens it from any context with no extras, and
 * createContentFragment returns a new list fragment on each call.
 */
package com.welbelor.jdxs.module.inventory;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import inventory2.InventoryListFragment;

public class InventoryActivity extends ContainerActivity {

    public static void start(Context context) {
        Intent in = new Intent(context, InventoryActivity.class);
        context.startActivity(in);
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryListFragment.newInstance();
    }
}
