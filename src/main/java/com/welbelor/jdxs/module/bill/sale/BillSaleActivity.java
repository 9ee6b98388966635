/*
 * Hosts the sale-bill screen in a container activity and picks one of several BillSaleFragment
 * factories from the launch extras. Each static starter puts a different extra on the intent.
 * checkLaunchable copies all of them into fields, and createContentFragment then tests those
 * fields in a fixed order: client id, bill id, show-bill flag, product, and otherwise a blank
 * fragment. checkLaunchable must run before createContentFragment, because the fragment choice
 * reads only these fields.
 */
package com.welbelor.jdxs.module.bill.sale;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;
import app.ui.bill.BillSaleFragment;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

/**
 * 销售单据页面
 */
public class BillSaleActivity extends ContainerActivity {

    /**
     * Null until checkLaunchable runs. An empty string counts as absent, because
     * createContentFragment tests it with TextUtils.isEmpty.
     */
    private String billId = null;
    private String clientId;
    private String clientName;
    private boolean showBill;

    public static void startWithBill(BaseFragment host, String billId) {
        host.startActivityWithExtra(BillSaleActivity.class, billId, "BILL_TAG");
    }

    public static void startWithClient(BaseFragment host, String clientId, String clientName) {
        Intent intent = new Intent(host.getContext(), BillSaleActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("CLIENT_NAME_TAG", clientName);
        // Only this launcher starts the screen for a result, with request code 10015, which the
        // host has to match when the result comes back.
        host.startActivityForResult(intent, 10015);
    }

    private ProductBean product;

    public static void startWithProduct(BaseFragment host, ProductBean product) {
        host.startActivityWithExtra(BillSaleActivity.class, product, "PRODUCT_TAG");
    }

    public static void startShowBill(BaseFragment host) {
        host.startActivityWithExtra(BillSaleActivity.class, true, "IS_SHOW_BILL_TAG");
    }

    /**
     * Each launcher sets one extra; absent extras stay null or false here, so createContentFragment sees only
     * the one that was sent.
     */
    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra("BILL_TAG");
            clientId = intent.getStringExtra("CLIENT_ID_TAG");
            clientName = intent.getStringExtra("CLIENT_NAME_TAG");
            showBill = intent.getBooleanExtra("IS_SHOW_BILL_TAG", false);
            // Returns null when the extra is absent. The instanceof test rejects both null and any
            // other type, so product then stays null.
            Serializable serializable = intent.getSerializableExtra("PRODUCT_TAG");
            if (serializable instanceof ProductBean) {
                product = (ProductBean) serializable;
            }
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // The client id takes priority over every other extra. For example, an intent with both
        // CLIENT_ID_TAG and BILL_TAG opens the client variant. clientName is forwarded even if it
        // is null.
        if (!TextUtils.isEmpty(clientId))
            return BillSaleFragment.newInstanceWithClient(clientId, clientName);
        if (!TextUtils.isEmpty(billId)) {
            return BillSaleFragment.newInstanceWithBillId(billId);
        }
        if (showBill) {
            // showBill is always true on this path.
            return BillSaleFragment.newInstanceShowBill(showBill);
        }
        if (product != null) {
            return BillSaleFragment.newInstanceWithProduct(product);
        }
        // Reached when no usable extra arrived, such as a launch with no extras at all.
        return BillSaleFragment.newInstance();
    }
}
