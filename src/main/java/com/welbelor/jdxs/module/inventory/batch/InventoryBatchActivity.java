/*
 * Shows the batch view for one inventory product, reading the product detail from the launching
 * intent in checkLaunchable and passing it to the batch fragment built by createContentFragment.
 */
package com.welbelor.jdxs.module.inventory.batch;

import android.content.Intent;

import app.inventory.batch.BatchFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

public class InventoryBatchActivity extends ContainerActivity {

    private InventoryProductDetail productDetail;

    public static void start(BaseFragment fragment, InventoryProductDetail productDetail) {
        // The detail travels as a serializable extra under the key that checkLaunchable reads.
        fragment.startActivityWithExtra(InventoryBatchActivity.class, productDetail, "PRODUCT_DETAIL_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable s = intent.getSerializableExtra("PRODUCT_DETAIL_TAG");
            if (s instanceof InventoryProductDetail) {
                productDetail = (InventoryProductDetail) s;
            }
        }
        // A missing or wrong-typed detail finishes the activity, though checkLaunchable still defers
        // to the superclass.
        if (productDetail == null) {
            finish();
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Uses the detail captured in checkLaunchable; if it was missing, the activity has already
        // been asked to finish.
        return BatchFragment.newInstance(productDetail);
    }
}
