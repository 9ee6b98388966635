/*
 * Container screen whose content area is filled with a CodeFragment.
 */
package com.welbelor.jdxs.module.code;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import code.CodeFragment;

public class CodeActivity extends ContainerActivity {

    @Override
    protected boolean isShowTitle() {
        // Defers to the parent's title setting unchanged.
        return super.isShowTitle();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Content comes from CodeFragment's newInstance factory.
        return CodeFragment.newInstance();
    }

}
