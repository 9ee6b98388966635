/*
 * Shows product details for a product id passed as a String under PRODUCT_ID_TAG.
 * checkLaunchable() stores the id and refuses the launch without one, and createContentFragment()
 * hands it to ProductDetailFragment.
 */
package com.welbelor.jdxs.module.product.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.productdetail.ProductDetailFragment;

public class ProductDetailActivity extends ContainerActivity {

    private String productId = null;

    public static void open(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID_TAG", productId);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if ( intent != null ) {
            this.productId = intent.getStringExtra("PRODUCT_ID_TAG");
        }
        // isEmpty covers both an absent extra, which reads as null, and an empty id.
        if ( TextUtils.isEmpty(productId) ) {
            return false;
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ProductDetailFragment.newInstance(productId);
    }

}
