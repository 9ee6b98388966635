/*
 * Hosts the product selection screen for a bill identified by a long key. start passes the key and
 * an auto-select flag, checkLaunchable restores them, and createContentFragment hands both to
 * InventoryProductSelectFragment.
 */
package com.welbelor.jdxs.module.inventory.product;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.inventory.product.InventoryProductSelectFragment;

public class InventoryProductActivity extends ContainerActivity {

    private long billKey;
    private boolean autoSelect;

    public static void start(BaseFragment fragment, long billKey, boolean autoSelect) {
        Intent intent = new Intent(fragment.getContext(), InventoryProductActivity.class);
        intent.putExtra("BILL_KEY_TAG", billKey);
        intent.putExtra("IS_AUTO_SELECT_TAG", autoSelect);
        fragment.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            billKey = intent.getLongExtra("BILL_KEY_TAG", 0);
            autoSelect = intent.getBooleanExtra("IS_AUTO_SELECT_TAG", false);
        }

        // 0 is both the getLongExtra default and the rejection value, so an absent key and an
        // explicit key of 0 are refused alike; any other value passes, negative values included.
        if (billKey == 0) {
            return false;
        }

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return InventoryProductSelectFragment.newInstance(billKey, autoSelect);
    }
}
