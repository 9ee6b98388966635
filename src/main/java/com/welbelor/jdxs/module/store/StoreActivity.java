/*
 * Opens the store screen: start launches this activity with no extras, and createContentFragment
 * supplies a new StoreFragment for the ContainerActivity host to show.
 */
package com.welbelor.jdxs.module.store;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import store.StoreFragment;

public class StoreActivity extends ContainerActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, StoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createContentFragment() {
        return StoreFragment.newInstance();
    }
}
