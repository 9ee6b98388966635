/*
 * Hosts a product report page built from a ProductBean sent as a Serializable extra under
 * PRODUCT_REPORT_TAG. checkLaunchable() reads the bean back and refuses the launch without it, and
 * createContentFragment() passes it to ProductDetailFragment.
 */
package com.welbelor.jdxs.module.product.report;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import product.main.ProductDetailFragment;

public class ReportActivity extends ContainerActivity {

    private ProductBean product = null;

    public static void open(Context context, ProductBean product) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("PRODUCT_REPORT_TAG", product);
        context.startActivity(intent);
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if ( intent != null ) {
            Serializable serializable = intent.getSerializableExtra("PRODUCT_REPORT_TAG");
            // An extra of any other type leaves product null.
            if ( serializable instanceof ProductBean ) {
                product = (ProductBean)serializable;
            }
        }
        // Unlike the editor screens, this check does not call finish() before returning false.
        if (product == null) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ProductDetailFragment.newInstance(product);
    }

    @Override
    protected void onDestroy() {
        // The bean reference is dropped before the superclass tears the activity down.
        product = null;
        super.onDestroy();
    }

}
