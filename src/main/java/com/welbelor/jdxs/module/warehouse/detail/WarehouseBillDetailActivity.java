/*
 * Shows the document detail for one product in one warehouse by passing two string ids from the
 * launch intent into a WarehouseBillDetailFragment. start puts both ids into an explicit intent,
 * checkLaunchable reads them back into fields, and createContentFragment builds the fragment from
 * those fields.
 */
package com.welbelor.jdxs.module.warehouse.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import warehouse.detail.WarehouseBillDetailFragment;

/**
 * 库存单据明细页
 */

public class WarehouseBillDetailActivity extends ContainerActivity{

    private String productId;
    private String warehouseId;

    /**
     * Both ids are required; checkLaunchable rejects the launch if either is null or empty.
     */
    public static void start(Context context, String productId, String warehouseId){
        Intent intent = new Intent(context, WarehouseBillDetailActivity.class);
        intent.putExtra("PRODUCT_ID_TAG", productId);
        intent.putExtra("WAREHOUSE_ID_TAG", warehouseId);
        context.startActivity(intent);
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if(null != intent){
            // A missing extra reads back as null, which the check below treats the same as an
            // empty string.
            productId = intent.getStringExtra("PRODUCT_ID_TAG");
            warehouseId = intent.getStringExtra("WAREHOUSE_ID_TAG");
        }

        // TextUtils.isEmpty is true for null or zero length, so a productId of "" returns false
        // before the base check.
        if(TextUtils.isEmpty(productId) || TextUtils.isEmpty(warehouseId)) return false;

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return WarehouseBillDetailFragment.newInstance(productId, warehouseId);
    }
}
