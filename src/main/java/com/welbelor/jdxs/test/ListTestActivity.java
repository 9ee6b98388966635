/*
 * Test container activity whose content is a new ListTestFragment created with no arguments.
 */
package com.welbelor.jdxs.test;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import test.ListTestFragment;

/**
 * 测试Activity
 */

public class ListTestActivity extends ContainerActivity{

    @Override
    protected BaseFragment createContentFragment() {
        return ListTestFragment.newInstance();
    }
}
