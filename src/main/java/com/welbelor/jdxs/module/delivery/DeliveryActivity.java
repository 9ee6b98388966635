/*
 * Launches the delivery screen for a client in one of three shapes and turns the intent back into
 * a delivery fragment. Every start variant builds its intent through intent(), so client id and
 * name always travel under the same keys. The variants then add a bill id with an edit flag, a
 * show-bill flag, or a product id and name. createContentFragment picks the show-bill fragment
 * whenever that flag's key is present, and otherwise the edit fragment, which gets whatever other
 * extras were set.
 */
package com.welbelor.jdxs.module.delivery;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.delivery.DeliveryFragment;

/**
 * Delivery bill of a client: picks sale bills, then goes on to the delivery way.
 */
public class DeliveryActivity extends ContainerActivity {

    public static void start(BaseFragment fragment, String clientId, String clientName) {
        // The plain start sends a null bill id and the edit flag off.
        start(fragment, clientId, clientName, null, false);
    }

    public static void start(BaseFragment fragment, String clientId, String clientName, String billId, boolean isEdit) {
        Intent intent = intent(fragment, clientId, clientName);
        intent.putExtra("BILL_ID_TAG", billId);
        intent.putExtra("IS_EDIT_TAG", isEdit);
        fragment.startActivityIntent(intent);
    }

    public static void startShowBill(BaseFragment fragment, String clientId, String clientName, boolean isShow) {
        Intent intent = intent(fragment, clientId, clientName);
        intent.putExtra("IS_SHOW_BILL_TAG", isShow);
        fragment.startActivityIntent(intent);
    }

    public static void startWithProduct(BaseFragment fragment, String clientId, String clientName, String productId, String productName) {
        Intent intent = intent(fragment, clientId, clientName);
        intent.putExtra("PRODUCT_ID_TAG", productId);
        intent.putExtra("PRODUCT_NAME_TAG", productName);
        fragment.startActivityIntent(intent);
    }

    private static Intent intent(BaseFragment fragment, String clientId, String clientName) {
        Intent intent = new Intent(fragment.getContext(), DeliveryActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("CLIENT_NAME_TAG", clientName);
        return intent;
    }

    /**
     * Launched bare from the home tiles: no client, and the page asks for one.
     */
    @Override
    protected BaseFragment createContentFragment() {
        Intent in = getIntent();
        String clientId = in.getStringExtra("CLIENT_ID_TAG");
        String clientName = in.getStringExtra("CLIENT_NAME_TAG");
        // hasExtra is tested, not the flag's value, so startShowBill with isShow false still
        // chooses the show-bill fragment and passes false to it.
        if (in.hasExtra("IS_SHOW_BILL_TAG"))
            return DeliveryFragment.newShowBillInstance(in.getBooleanExtra("IS_SHOW_BILL_TAG", false), clientId, clientName);
        // String extras that were never put come back null and the edit flag false; the third
        // argument is always null here.
        return DeliveryFragment.newEditInstance(clientId, clientName, null,
                in.getStringExtra("PRODUCT_ID_TAG"), in.getStringExtra("PRODUCT_NAME_TAG"),
                in.getStringExtra("BILL_ID_TAG"), in.getBooleanExtra("IS_EDIT_TAG", false));
    }
}
