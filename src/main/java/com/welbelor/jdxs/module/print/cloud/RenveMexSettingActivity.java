/*
 * Hosts a RenveMexFragment in the shared container screen. open() starts the activity from any
 * Context with no extras, and createContentFragment() builds the page with no arguments.
 */
package com.welbelor.jdxs.module.print.cloud;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import app.renvemex.RenveMexFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public class RenveMexSettingActivity extends ContainerActivity {

    public static void open(Context ctx) {
        ctx.startActivity(new Intent(ctx, RenveMexSettingActivity.class));
    }

    @Override
    protected BaseFragment createContentFragment() {
        return RenveMexFragment.newInstance();
    }
}
