/*
 * Opens a settlement screen for one client. start and startWithBill pack the client id, bill type
 * and an optional bill id into the Intent, and checkLaunchable reads them back into fields.
 * createContentFragment then passes them to SettlementClientFragment, so it only sees real values
 * once checkLaunchable has stored them; until then the fields hold null and 0.
 */
package com.welbelor.jdxs.module.settlement.client;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.settlement.client.SettlementClientFragment;

public class SettlementClientActivity extends ContainerActivity {
    private String clientId = null;
    private int billType = 0;
    private String billId = null;

    public static void start(Context context, String clientId, int billType) {
        Intent intent = new Intent(context, SettlementClientActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("BILL_TYPE_TAG", billType);

        context.startActivity(intent);
    }

    public static void startWithBill(Context context, String clientId, int billType, String billId) {
        Intent intent = new Intent(context, SettlementClientActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("BILL_TYPE_TAG", billType);
        intent.putExtra("BILL_ID_TAG", billId);

        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            clientId = intent.getStringExtra("CLIENT_ID_TAG");
            billId = intent.getStringExtra("BILL_ID_TAG");

            billType = intent.getIntExtra("BILL_TYPE_TAG", 0);
        }

        // Refuses launch when the client id is null or empty or the bill type is 0, which is also
        // the default when the extra is absent. A missing bill id is allowed and reaches the
        // fragment as null.
        if (TextUtils.isEmpty(clientId) || billType == 0) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return SettlementClientFragment.newInstance(clientId, billType, billId);
    }
}
