/*
 * Hosts the product editor for either a whole ProductBean or a product id, both read from the
 * PRODUCT_BEAN_TAG extra. checkLaunchable() sorts the extra into product or productId.
 * createContentFragment() then builds the ProductEditFragment from whichever is set and keeps it
 * in page, and back presses are routed to that page.
 */
package com.welbelor.jdxs.module.product.create;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.product.edit.ProductEditFragment;

import java.io.Serializable;

public class ProductActivity extends ContainerActivity {

    private ProductBean product = null;
    private String productId = null;
    private ProductEditFragment page;

    public static void open(Context context, String productId) {
        Intent intent = new Intent(context, ProductActivity.class);
        // The id is stored as a String under the bean tag, so checkLaunchable() takes its String
        // branch.
        intent.putExtra("PRODUCT_BEAN_TAG", productId);
        context.startActivity(intent);
    }

    public static void openFor(BaseFragment fragment, String productId) {
        fragment.startActivityWithExtra(ProductActivity.class, productId, "PRODUCT_BEAN_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if ( intent != null ) {
            Serializable serializable = intent.getSerializableExtra("PRODUCT_BEAN_TAG");
            // A missing extra, or one of any other type, leaves both fields null, and the id
            // overload then receives null.
            if ( serializable instanceof ProductBean ) {
                product = (ProductBean) serializable;
            } else if (serializable instanceof String) {
                productId = (String) serializable;
            }
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // A bean takes precedence over an id when building the page.
        if (product != null) {
            page = ProductEditFragment.newInstance(product);
        } else {
            page = ProductEditFragment.newInstance(productId);
        }
        return page;
    }

    @Override
    public void onBackPressed() {
        // While a page exists, a back press only notifies it and does not finish the activity
        // here; super runs only when no page has been created.
        if (page != null) {
            page.onBackRequested();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        this.page = null;
        this.product = null;
        super.onDestroy();
    }
}
