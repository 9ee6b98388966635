/*
 * Opens the delivery way screen: start packs client id and name, short supply, total quantity,
 * bill id and an address into the intent, and createContentFragment unpacks the same keys into the
 * way fragment in that order.
 */
package com.welbelor.jdxs.module.delivery.way;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import delivery2.DeliveryFragment;

import com.welbelor.jdxs.bean.client.address.AddressBean;

/**
 * Delivery way of the picked bills: express, address, photos; saves or sends the delivery.
 */
public class WayActivity extends ContainerActivity {

    public static void start(BaseFragment fragment, String clientId, String clientName, String shortSupply,
                             String totalQuantity, String billId, AddressBean address) {
        Intent intent = new Intent(fragment.getContext(), WayActivity.class);
        intent.putExtra("CLIENT_ID_TAG", clientId);
        intent.putExtra("CLIENT_NAME_TAG", clientName);
        intent.putExtra("SHORT_SUPPLY_TAG", shortSupply);
        intent.putExtra("TOTAL_QUANTITY_TAG", totalQuantity);
        intent.putExtra("BILL_ID_TAG", billId);
        intent.putExtra("ADDRESS_TAG", address);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected BaseFragment createContentFragment() {
        Intent in = getIntent();
        // The address is read back as a Serializable; null, or an extra that is not an
        // AddressBean, becomes null for the fragment instead of a failed cast.
        Serializable address = in.getSerializableExtra("ADDRESS_TAG");
        // Short supply and total quantity travel as strings and are not parsed here; a key that
        // was never put comes back null.
        return DeliveryFragment.newInstance(in.getStringExtra("CLIENT_ID_TAG"), in.getStringExtra("CLIENT_NAME_TAG"),
                in.getStringExtra("SHORT_SUPPLY_TAG"), in.getStringExtra("TOTAL_QUANTITY_TAG"),
                in.getStringExtra("BILL_ID_TAG"), address instanceof AddressBean ? (AddressBean) address : null);
    }
}
