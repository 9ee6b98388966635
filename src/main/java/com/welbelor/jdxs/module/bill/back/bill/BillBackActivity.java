/*
 * Opens the product return screen in one of two modes. The static starters put a client, a client
 * name or a show-bill flag into the intent. checkLaunchable reads these back into fields, and
 * createContentFragment then picks the matching BackProductFragment.
 */
package com.welbelor.jdxs.module.bill.back.bill;

import android.content.Intent;

import app.bill.back.BackProductFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

public class BillBackActivity extends ContainerActivity {
    protected boolean showBill = false;
    private ClientBean client = null;
    private String clientName = null;

    public static void startWithClient(BaseFragment fragment, ClientBean client) {
        fragment.startActivityWithExtra(BillBackActivity.class, client, "CLIENT_TAG");
    }

    public static void startWithClientName(BaseFragment fragment, String clientName) {
        fragment.startActivityWithExtra(BillBackActivity.class, clientName, "CLIENT_TAG");
    }

    public static void startShowBill(BaseFragment fragment) {
        fragment.startActivityWithExtra(BillBackActivity.class, true, "IS_SHOW_BILL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();

        if (intent != null) {
            // CLIENT_TAG holds either a ClientBean or a String name; any other value, or none,
            // leaves both fields null.
            Serializable value = intent.getSerializableExtra("CLIENT_TAG");

            if (value instanceof ClientBean) {
                client = (ClientBean) value;
            }else if (value instanceof String) {
                clientName = (String) value;
            }

            showBill = intent.getBooleanExtra("IS_SHOW_BILL_TAG", false);
        }

        // The extras are read before this call, and the base always returns true, so the activity
        // always launches.
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // The show-bill flag wins: when it is set, client and clientName are ignored.
        if (showBill)
            return BackProductFragment.newInstanceShowBill(showBill);
        else
            return BackProductFragment.newInstanceWithClient(client, clientName);
    }
}
