package com.welbelor.jdxs.module.main;

import android.content.Context;
import android.content.Intent;

import app.main.MainFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

/**
 * 主页: hosts MainFragment with its four tabs.
 */
public class MainActivity extends ContainerActivity {
    /**
     * Set only in createContentFragment; refreshData and reloadHome assume that has already run.
     */
    private MainFragment mainFragment;

    /**
     * Opens the main screen on a new task, clearing whatever was below it (login, industry setup).
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they drop the screens
        // below, so back can't return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createContentFragment() {
        mainFragment = MainFragment.newInstance();
        return mainFragment;
    }

    /**
     * 商品数据: back to the products tab.
     */
    public void refreshData() {
        mainFragment.selectHomeTab();
    }

    /**
     * 往来单位: the clients tab.
     */
    public void reloadHome() {
        mainFragment.selectClientTab();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the products tab; only there does it leave the app.
        if (mainFragment == null || mainFragment.backToHomeTab()) {
            super.onBackPressed();
        }
    }
}
