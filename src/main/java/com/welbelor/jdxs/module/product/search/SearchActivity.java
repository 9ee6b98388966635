/*
 * Hosts product search in normal mode or, through openForSelect(), in selection mode, and feeds
 * barcodes from the scanner into the search box. checkLaunchable() reads selectFlag from the
 * intent and passes it to ProductSearchFragment. That fragment is kept in searchPage so
 * onActivityResult() can set its search text.
 */
package com.welbelor.jdxs.module.product.search;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import search.ProductSearchFragment;

public class SearchActivity extends ContainerActivity {

    /**
     * 0 for normal search, and 1 when the activity is opened through openForSelect().
     */
    private int selectFlag = 0;
    private ProductSearchFragment searchPage;

    public static void open(BaseFragment fragment) {
        fragment.startActivityClass(SearchActivity.class);
    }

    public static void openForSelect(BaseFragment fragment) {
        fragment.startActivityWithExtra(SearchActivity.class, 1,  "PRODUCT_SELECT_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if ( intent != null ) {
            // A launch without the extra, such as one from open(), keeps the default of 0.
            this.selectFlag = intent.getIntExtra("PRODUCT_SELECT_TAG", 0);
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        searchPage = ProductSearchFragment.newInstance(this.selectFlag);
        return searchPage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 116: result of the barcode scanner
        if (requestCode == 116) {
            if (intent != null) {
                String barcode = intent.getStringExtra("RESULT_BARCODE");
                // A missing intent or an empty barcode leaves the search text unchanged.
                if ( !TextUtils.isEmpty(barcode) ) {
                    searchPage.setSearchText(barcode);
                }
            }
        } else {
            // Results for any other request code go to the superclass.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDestroy() {
        this.searchPage = null;
        super.onDestroy();
    }



}
