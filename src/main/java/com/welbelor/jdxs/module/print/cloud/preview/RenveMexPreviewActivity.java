/*
 * Shows a RenveMexPreviewFragment for the bill held in the static bill field. open() stores the
 * bill and then starts the activity, and checkLaunchable() refuses the launch while no bill is
 * set.
 */
package com.welbelor.jdxs.module.print.cloud.preview;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.velvafen.RenveMexPreviewFragment;

public class RenveMexPreviewActivity extends ContainerActivity {

    public static BillBean bill = null; // held statically rather than passed through the intent

    public static void open(Context ctx, BillBean bill) {
        // With a null Context nothing is stored or started, so any earlier bill stays in the
        // field.
        if (ctx == null) return;
        RenveMexPreviewActivity.bill = bill;
        ctx.startActivity(new Intent(ctx, RenveMexPreviewActivity.class));
    }

    @Override
    protected boolean checkLaunchable() {
        if (bill == null) return false;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return RenveMexPreviewFragment.newInstance();
    }
}
