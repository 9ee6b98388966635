/*
 * A container screen whose content is the update fragment; launch opens it from a given context.
 */
package com.welbelor.jdxs.module.about;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;
import app.update.UpdateFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public class AboutActivity extends ContainerActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected BaseFragment createContentFragment() {
        return UpdateFragment.newInstance();
    }
}
