/*
 * Opens the collection screen for a CollectionBean. start stamps a fixed subject on the bean and
 * sends it through the parent fragment under COLLECTION_ACTIVITY_TAG. checkLaunchable reads it
 * back, and createContentFragment hands it to CollectionFragment.
 */
package com.welbelor.jdxs.module.settlement.collection;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import collection.CollectionFragment;

import java.io.Serializable;

public class CollectionActivity extends ContainerActivity {
    private CollectionBean collectionBean = null;

    public static void start(BaseFragment parent, CollectionBean collectionBean) {
        // A null bean starts nothing.
        if (collectionBean != null) {
            // This writes to the caller's own bean object, so the caller sees the new subject as
            // well.
            collectionBean.subject = "示例公司—示例应用";
            parent.startActivityWithExtra(CollectionActivity.class, collectionBean, "COLLECTION_ACTIVITY_TAG");
        }
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable object = intent.getSerializableExtra("COLLECTION_ACTIVITY_TAG");
            // instanceof also fails on null, so a missing or wrong-typed extra leaves the bean
            // null and the check below refuses launch.
            if (object instanceof CollectionBean) {
                collectionBean = (CollectionBean) object;
            }
        }
        if (collectionBean == null) return false;

        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return CollectionFragment.newInstance(collectionBean);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
