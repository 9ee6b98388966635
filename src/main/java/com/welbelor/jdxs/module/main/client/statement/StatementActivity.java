/*
 * Hosts the client report for the client that start puts in the intent under CLIENT_REPORT_TAG.
 * Unlike most start methods here, it takes a plain Context, so it can be called from outside a
 * fragment.
 */
package com.welbelor.jdxs.module.main.client.statement;

import android.content.Context;
import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.client.report.ClientReportFragment;

import com.welbelor.jdxs.bean.client.ClientBean;

/**
 * Report of one client (statement, sales, owed products) with its bill buttons.
 */
public class StatementActivity extends ContainerActivity {
    private ClientBean client;

    public static void start(Context context, ClientBean client) {
        Intent intent = new Intent(context, StatementActivity.class);
        intent.putExtra("CLIENT_REPORT_TAG", client);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("CLIENT_REPORT_TAG");
        // The report needs a client: a missing or wrongly typed extra refuses the launch before
        // the parent's check is consulted.
        if (!(s instanceof ClientBean)) return false;
        client = (ClientBean) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClientReportFragment.newInstance(client);
    }
}
