/*
 * Hosts either the register form or the change-password form, chosen by an integer passed with the
 * phone in the launch intent.
 */
package com.welbelor.jdxs.module.pass;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

/**
 * 密码相关 activity
 */
public class PassActivity extends ContainerActivity {
    private String phone = "";
    /**
     * 10014 is the default both here and in getIntExtra, so a launch without that extra shows the
     * register form.
     */
    private int apiType = 10014;

    public static void launch(Context activity, int apiType, String phone) {
        Intent intent = new Intent(activity, PassActivity.class);
        intent.putExtra("FORGET_ACTIVITY_PHONE_TAG", phone);
        intent.putExtra("FORGET_ACTIVITY_API_TAG", apiType);
        activity.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra is missing, and the form's isEmpty check
            // then skips the prefill.
            phone = intent.getStringExtra("FORGET_ACTIVITY_PHONE_TAG");
            apiType = intent.getIntExtra("FORGET_ACTIVITY_API_TAG", 10014);
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // Any value other than 10014 or 10013 returns null.
        if (apiType == 10014) {
            // 注册
            return RegisterFragment.newInstance(phone);
        } else if (apiType == 10013) {
            // 修改密码
            return ChangePasswordFragment.newInstance(phone);
        } else {
            return null;
        }
    }
}
