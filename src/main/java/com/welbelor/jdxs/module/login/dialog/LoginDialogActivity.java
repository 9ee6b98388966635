/*
 * Shows LoginDialogFragment inside a bare, titleless activity that can be started from anywhere
 * through the application instance.
 */
package com.welbelor.jdxs.module.login.dialog;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.welbelor.jdxs.module.TSApplication;

import app.login.LoginDialogFragment;

public class LoginDialogActivity extends FragmentActivity {

    public static void start() {
        Application app = TSApplication.getInstance();
        Intent intent = new Intent(app, LoginDialogActivity.class);
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // for this start call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // After recreation the fragment manager restores the dialog, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            new LoginDialogFragment().show(getSupportFragmentManager(), "LoginDialogActivity");
        }
    }
}
