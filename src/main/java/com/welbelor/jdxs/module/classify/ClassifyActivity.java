/*
 * Opens ClassifyFragment in mode 1, 2 or 3, each set by its own starter. checkLaunchable reads the
 * mode and finishes the activity when the mode is 0, so createContentFragment receives only a
 * nonzero value.
 */
package com.welbelor.jdxs.module.classify;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.classify.ClassifyFragment;

/**
 * 分类
 */
public class ClassifyActivity extends ContainerActivity {


    /**
     * 0 means no mode was supplied. It is both the field default and the default read from the
     * intent.
     */
    private int classifyType = 0;

    public static void startWithType2(BaseFragment host) {
        host.startActivityWithExtra(ClassifyActivity.class, 2, "CLASSIFY_TAG");
    }

    public static void startWithType1(BaseFragment host) {
        host.startActivityWithExtra(ClassifyActivity.class, 1, "CLASSIFY_TAG");
    }

    public static void startWithType3(BaseFragment host) {
        host.startActivityWithExtra(ClassifyActivity.class, 3, "CLASSIFY_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            classifyType = intent.getIntExtra("CLASSIFY_TAG", 0);
        }
        if (classifyType == 0) {
            // The activity closes itself here as well as returning false. Any nonzero value passes
            // this check, including values other than 1, 2 or 3.
            finish();
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ClassifyFragment.newInstance(classifyType);
    }
}
