/*
 * Opens the bill pick screen for a client: start puts client id, product id and product name into
 * the intent, and createContentFragment reads the same three keys into the pick fragment.
 */
package com.welbelor.jdxs.module.delivery.pick;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.bill.select.DeliveryPickFragment;

/**
 * Picks the bill rows of a client to deliver.
 */
public class PickActivity extends ContainerActivity {

    public static void start(BaseFragment fragment, String clientId, String productId, String productName) {
        Intent intent = new Intent(fragment.getContext(), PickActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("PRODUCT_ID_TAG", productId);
        intent.putExtra("PRODUCT_NAME_TAG", productName);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected BaseFragment createContentFragment() {
        Intent in = getIntent();
        // No launch check runs here, so any extra that was not put reaches the fragment as null.
        return DeliveryPickFragment.newInstance(in.getStringExtra("CLIENT_ID_TAG"),
                in.getStringExtra("PRODUCT_ID_TAG"), in.getStringExtra("PRODUCT_NAME_TAG"));
    }
}
