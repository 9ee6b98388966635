/*
 * Hosts ProductEditFragment for one bill product, together with a bill type and an auto-save flag
 * from the launch intent. checkLaunchable reads all three extras, and createContentFragment builds
 * the fragment only when a BillProduct arrived. Both references are released in onDestroy.
 */
package com.welbelor.jdxs.module.bill.sku;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.io.Serializable;

import bill.sku.ProductEditFragment;

/**
 * 商品sku选择(单据)
 */
public class BillProductSkuActivity extends ContainerActivity {

    private BillProduct product = null;
    private int billType = 0;
    private ProductEditFragment page;
    private boolean autoSave;

    public static void start(BaseFragment host, BillProduct product, int type) {
        // Delegates with autoSave set to true.
        startWithAutoSave(host, product, type, true);
    }

    public static void startWithAutoSave(BaseFragment host, BillProduct product, int type, boolean autoSave) {
        Intent intent = new Intent(host.getContext(), BillProductSkuActivity.class);
        intent.putExtra("PRODUCT_BEAN_TAG", product);
        intent.putExtra("BILL_TYPE_TAG", type);
        intent.putExtra("IS_AUTO_SAVE_DB_TAG", autoSave);
        // Started without a request code, so no result is expected back.
        host.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("PRODUCT_BEAN_TAG");
            if (serializable instanceof BillProduct) {
                product = (BillProduct) serializable;
            }
            billType = intent.getIntExtra("BILL_TYPE_TAG", 0);
            // The default is true, so an intent without this extra behaves the same as one sent by
            // start.
            autoSave = intent.getBooleanExtra("IS_AUTO_SAVE_DB_TAG", true);
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Without a valid BillProduct, page stays null and null is returned to the container.
        if (product != null) {
            page = ProductEditFragment.newInstance(product, billType, autoSave);
        }
        return page;
    }

    @Override
    protected void onDestroy() {
        // Clears the fragment and product references before the base teardown runs.
        page = null;
        product = null;
        super.onDestroy();
    }
}
