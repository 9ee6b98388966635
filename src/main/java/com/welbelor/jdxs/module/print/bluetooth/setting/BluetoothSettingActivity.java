/*
 * Hosts a VelmeLioFragment in the shared container screen. open() starts the activity from any
 * Context with no extras, and createContentFragment() builds the page with no arguments.
 */
package com.welbelor.jdxs.module.print.bluetooth.setting;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import velmelio.VelmeLioFragment;

public class BluetoothSettingActivity extends ContainerActivity {

    public static void open(Context ctx) { ctx.startActivity(new Intent(ctx, BluetoothSettingActivity.class));}

    @Override
    protected BaseFragment createContentFragment() {
        return VelmeLioFragment.newInstance();
    }

}
