/*
 * Hosts BatchFragment for one BillProduct and an integer bill type. The two public openers differ
 * only in the type they hand to launch(), 10 or 11. That type travels as an int extra and is read
 * back in checkLaunchable() before createContentFragment() forwards it with the product.
 */
package com.welbelor.jdxs.module.bill.batch;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import bill.batch.BatchFragment;

public class BatchActivity extends ContainerActivity {

    private BillProduct product;
    private int billType;

    /**
     * Both openers go through here. The product is stored under PRODUCT_TAG and the type under
     * BILL_TYPE_TAG, the keys checkLaunchable() reads.
     */
    private static void launch(BaseFragment fragment, BillProduct product, int billType) {
        Intent intent = new Intent(fragment.getContext(), BatchActivity.class);
        intent.putExtra("PRODUCT_TAG", product);
        intent.putExtra("BILL_TYPE_TAG", billType);
        fragment.startActivityIntent(intent);
    }
    public static void openWithTypeTen(BaseFragment fragment, BillProduct product) {
        launch(fragment, product, 10);
    }

    public static void openWithTypeEleven(BaseFragment fragment, BillProduct product) {
        launch(fragment, product, 11);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("PRODUCT_TAG");
            if (serializableExtra instanceof BillProduct) {
                product = (BillProduct) serializableExtra;
            }
            // The type is read even when the product extra is absent. It becomes 0 only if no type
            // was stored, which neither opener does.
            billType = intent.getIntExtra("BILL_TYPE_TAG", 0);
        }
        // Unlike the other screens this calls finish() but still returns the base result, so
        // createContentFragment() may still run with a null product.
        if (product == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BatchFragment.newInstance(product, billType);
    }
}
