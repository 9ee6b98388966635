/*
 * Reads versionName for the application's own package through its package manager.
 */
package app.util;

import android.content.pm.PackageManager;

import com.welbelor.jdxs.module.TSApplication;

/**
 * The app's version name from its package info.
 */
public class AppVersion {
    public static String getVersionName() {
        TSApplication app = TSApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
