/*
 * Hosts a product page built by product.price2.ProductPriceFragment. openFor() passes a
 * ProductBean under PRODUCT_UNIT_TAG, checkLaunchable() reads it back into product, and
 * createContentFragment() hands that product to the fragment.
 */
package com.welbelor.jdxs.module.product.create.unit;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import product.price2.ProductPriceFragment;

public class UnitActivity extends ContainerActivity {

    private ProductBean product = null;

    /**
     * The product must be passed, since checkLaunchable() closes the activity without it.
     */
    public static void openFor(BaseFragment fragment, ProductBean product) {
        fragment.startActivityWithExtra(UnitActivity.class, product, "PRODUCT_UNIT_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if ( intent != null ) {
            Serializable serializable = intent.getSerializableExtra("PRODUCT_UNIT_TAG");
            // A missing extra, or one of another type, leaves product null, and the launch is then
            // stopped below.
            if ( serializable instanceof ProductBean ) {
                product = (ProductBean)serializable;
            }
        }
        if (product == null) {
            finish();
            return false;
        }
        return super.checkLaunchable();
    }


    @Override
    protected BaseFragment createContentFragment() {
        return ProductPriceFragment.newInstance(product);
    }

}
