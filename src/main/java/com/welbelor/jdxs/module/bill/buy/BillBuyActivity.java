/*
 * Hosts BillBuyListFragment in one of three modes, chosen by which extras arrive: a bill string, a
 * client id with a name, or a ProductBean. checkLaunchable() reads every key without requiring any
 * of them. createContentFragment() then picks the mode from what was found.
 */
package com.welbelor.jdxs.module.bill.buy;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import app.bill.buy.BillBuyListFragment;

public class BillBuyActivity extends ContainerActivity {
    private String clientId;
    private String clientName;
    private String bill = null;
    private ProductBean product;

    public static void openByBill(BaseFragment fragment, String bill) {
        fragment.startActivityWithExtra(BillBuyActivity.class, bill, "BILL_TAG");
    }

    public static void openForResult(BaseFragment fragment, String clientId, String clientName) {
        Intent intent = new Intent(fragment.getContext(), BillBuyActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("CLIENT_NAME_TAG", clientName);
        // Unlike the other openers, this one expects a result back under request code 10015, so
        // the calling fragment must match that code when it handles the reply.
        fragment.startActivityForResult(intent, 10015);
    }

    public static void openByProduct(BaseFragment fragment, ProductBean product) {
        fragment.startActivityWithExtra(BillBuyActivity.class, product, "PRODUCT_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            bill = intent.getStringExtra("BILL_TAG");
            clientId = intent.getStringExtra("CLIENT_ID_TAG");
            clientName = intent.getStringExtra("CLIENT_NAME_TAG");
            Serializable serializableExtra = intent.getSerializableExtra("PRODUCT_TAG");
            if (serializableExtra instanceof ProductBean) {
                product = (ProductBean) serializableExtra;
            }
        }
        // No extra is required here, so the base result is returned whatever the intent carried.
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Client takes precedence, then product, and bill is the fallback. An intent carrying
        // CLIENT_ID_TAG yields the client list even if a product is also present. With neither one
        // present, the bill string is passed on as read, possibly null.
        if (!TextUtils.isEmpty(clientId)) {
            return BillBuyListFragment.newInstanceForClient(clientId, clientName);
        } else if (product != null) {
            return BillBuyListFragment.newInstanceForProduct(product);
        }
        return BillBuyListFragment.newInstanceForBill(bill);
    }
}
