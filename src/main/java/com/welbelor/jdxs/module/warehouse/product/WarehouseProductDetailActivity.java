/*
 * Shows stock detail for one product in one warehouse by moving three strings from the launch
 * intent into a WarehouseProductDetailFragment. start writes the extras, checkLaunchable copies
 * them into fields, and createContentFragment reads those fields.
 */
package com.welbelor.jdxs.module.warehouse.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import warehouse.productdetail.WarehouseProductDetailFragment;

/**
 * 单仓库库存明细页
 */

public class WarehouseProductDetailActivity extends ContainerActivity {

    private String productId;
    private String productName;
    private String warehouseId;


    /**
     * productId and warehouseId must be non-empty for checkLaunchable to reach the base check;
     * productName may be null or empty.
     */
    public static void start(Context context, String productId, String productName, String warehouseId){
        Intent intent = new Intent(context, WarehouseProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID_TAG", productId);
        intent.putExtra("PRODUCT_NAME_TAG", productName);
        intent.putExtra("WAREHOUSE_ID_TAG", warehouseId);
        context.startActivity(intent);
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if(null != intent){
            productId = intent.getStringExtra("PRODUCT_ID_TAG");
            productName = intent.getStringExtra("PRODUCT_NAME_TAG");
            warehouseId = intent.getStringExtra("WAREHOUSE_ID_TAG");
        }

        // productName is not checked here, so a null name reaches the fragment unchanged.
        if(TextUtils.isEmpty(productId) || TextUtils.isEmpty(warehouseId)) return false;

        return super.checkLaunchable();
    }


    @Override
    protected BaseFragment createContentFragment() {
        return WarehouseProductDetailFragment.newInstance(productId, productName, warehouseId);
    }
}
