/*
 * Hosts the logistics screen. start passes a LogisticsBean under "LOGISTICS_BILL_TAG",
 * checkLaunchable restores it, and createContentFragment gives it to LogisticsFragment.
 */
package com.welbelor.jdxs.module.logistics;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import app.logistics.LogisticsFragment;

public class LogisticsActivity extends ContainerActivity {

    private LogisticsBean logistics = null;

    public static void start(BaseFragment fragment, LogisticsBean bill) {
        fragment.startActivityWithExtra(LogisticsActivity.class, bill, "LOGISTICS_BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or of another type, logistics keeps its initial null, and
            // since no check rejects the launch, the fragment receives null.
            Serializable serializable = intent.getSerializableExtra("LOGISTICS_BILL_TAG");
            if (serializable instanceof LogisticsBean) {
                logistics = (LogisticsBean) serializable;
            }
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return LogisticsFragment.newInstance(logistics);
    }
}
