/*
 * Hosts TransferFragment for the transfer screen and chooses a factory from the launch extras.
 * Launchers send a string bill id, a bill and product pair started for a result, or a show-bill
 * flag. checkLaunchable reads all of these into fields. createContentFragment checks the bill id
 * first and then the product. Otherwise it falls back to the show-bill variant with whatever flag
 * value was read.
 */
package com.welbelor.jdxs.module.bill.transfer;

import app.transfer.TransferFragment;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

/**
 * 调拨
 */
public class BillTransferActivity extends ContainerActivity {

    private String billId = null;

    public static void start(BaseFragment host) {
        // Passes null under BILL_TAG, so billId is read as null. The last branch then runs with
        // showBill false.
        host.startActivityWithExtra(BillTransferActivity.class, null, "BILL_TAG");
    }

    public static void startWithBillAndProduct(BaseFragment host, BillBean bill, ProductBean product) {
        Intent intent = new Intent(host.getContext(), BillTransferActivity.class);
        intent.putExtra("BILL_WAREHOUSE_TAG", bill);
        intent.putExtra("PRODUCT_TAG", product);
        // Uses the same request code, 10015, as the sale screen's client launcher.
        host.startActivityForResult(intent, 10015);
    }

    public static void startWithBillId(BaseFragment host, String billId) {
        host.startActivityWithExtra(BillTransferActivity.class, billId, "BILL_TAG");
    }

    private boolean showBill;

    public static void startShowBill(BaseFragment host) {
        host.startActivityWithExtra(BillTransferActivity.class, true, "IS_SHOW_BILL_TAG");
    }

    private ProductBean product;
    private BillBean bill;

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            showBill = intent.getBooleanExtra("IS_SHOW_BILL_TAG", false);
            billId = intent.getStringExtra("BILL_TAG");
            // The bill and product extras are decoded separately. A missing extra or one of the
            // wrong type leaves its field null.
            Serializable serializableExtra = intent.getSerializableExtra("BILL_WAREHOUSE_TAG");
            if (serializableExtra instanceof BillBean) {
                bill = (BillBean) serializableExtra;
            }
            Serializable serializable = intent.getSerializableExtra("PRODUCT_TAG");
            if (serializable instanceof ProductBean) {
                product = (ProductBean) serializable;
            }
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        if (!TextUtils.isEmpty(billId)) {
            return TransferFragment.newInstanceForBillId(billId);
        }
        if (product != null) {
            // bill is passed as read, so it may be null when only a product arrived.
            return TransferFragment.newInstanceForProduct(bill, product);
        }
        // Fallback for every other launch. showBill is false unless startShowBill set it.
        return TransferFragment.newInstanceForShowBill(showBill);
    }
}
