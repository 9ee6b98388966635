/*
 * Shows BillBindFragment in a container activity started with a plain intent. No extras are read,
 * so the launch check stays with the base class.
 */
package com.welbelor.jdxs.module.person;

import android.content.Context;
import android.content.Intent;

import app.billbinding.BillBindFragment;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

/**
 * 设置界面 activity
 */
public class PersonActivity extends ContainerActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BillBindFragment.newInstance();
    }
}
