/*
 * The base for the app's activities. It adds fragments into R.id.fragment_container and, on
 * create, sets the light status bar flag on the window's decor view.
 */
package com.welbelor.jdxs.module.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;
import com.welbelor.jdxs.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * A null fragment is ignored. The fragment is added rather than replaced, so each call stacks
     * another fragment in the container, and the commit runs asynchronously.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        $Gson$Preconditions.checkNotNull(fragmentManager);
        FragmentTransaction trx = fragmentManager.beginTransaction();

        $Gson$Preconditions.checkNotNull(fragment);
        trx.add(R.id.fragment_container, fragment);
        trx.commit();
    }

    @SuppressLint("InlinedApi")
    protected void setImmersiveMode(boolean immersive) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        int uiOptions = immersive ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setImmersiveMode(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
