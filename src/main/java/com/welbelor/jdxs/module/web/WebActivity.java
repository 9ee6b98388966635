/*
 * Displays a web page by passing one URL string, stored under the extra key "WEB_SHOW", from start
 * through checkLaunchable to a WebFragment.
 */
package com.welbelor.jdxs.module.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import web.WebFragment;

/**
 * Web显示页面
 */

public class WebActivity extends ContainerActivity {

    /**
     * Filled by checkLaunchable and read by createContentFragment.
     */
    private String url;

    public static void start(Context context, String webUrl){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEB_SHOW", webUrl);
        context.startActivity(intent);
    }


    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if(null != intent){
            url = intent.getStringExtra("WEB_SHOW");
        }

        // A null or empty URL returns false here without consulting the base check.
        if(TextUtils.isEmpty(url)) return false;

        return super.checkLaunchable();
    }


    @Override
    protected BaseFragment createContentFragment() {
        return WebFragment.newInstance(url);
    }
}
