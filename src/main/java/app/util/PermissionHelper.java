/*
 * Checks camera and location permissions. When they are missing, it either shows an explanatory
 * dialog whose confirm button starts the system request, or requests them at once.
 * ActivityCompat.shouldShowRequestPermissionRationale decides the path: when it is false, as
 * before the first request, the dialog is shown; otherwise a toast may appear and the request is
 * made directly. Request codes 127 and 128 come back in the activity's onRequestPermissionsResult,
 * which must handle them.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.TSApplication;

import androidx.core.content.ContextCompat;
import app.dialog.InputDialog;
import androidx.core.app.ActivityCompat;

/**
 * 权限检测辅助类
 */

public class PermissionHelper {

    /**
     * Cancel only closes the dialog; no permission request is made.
     */
    private static void onCameraCancel(Dialog dialog, String inputText) {
        DialogHelper.dismissSafely(dialog);
    }


    private static void onCameraSure(final Activity activity, Dialog dialog, String inputText) {
        // 请求相机权限
        DialogHelper.dismissSafely(dialog);
        requestCamera(activity);
    }

    private static void requestCamera(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 127);
    }


    private static void onLocationCancel(Dialog dialog, String inputText) {
        DialogHelper.dismissSafely(dialog);
    }


    private static void onLocationSure(final Activity activity, Dialog dialog, String inputText) {
        DialogHelper.dismissSafely(dialog);
        requestLocation(activity);
    }

    private static void requestLocation(Activity activity) {
        // All three permissions go in one request under code 128, so the result callback receives
        // them together.
        ActivityCompat.requestPermissions(activity,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,// 网络定位
                        Manifest.permission.ACCESS_FINE_LOCATION,// GPS定位
                        Manifest.permission.ACCESS_WIFI_STATE// WI-FI等状态
                },
                128
        );
    }


    /**
     * 检测相机权限
     * @param showToast 拒绝是否提示
     * @return  true 已授权
     *          false 未授权
     *          null 已弹出权限提示框
     */
    public static Boolean checkCameraPermission(final Activity activity, boolean showToast) {
        boolean granted = isPermissionGranted(Manifest.permission.CAMERA);
        if (!granted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                InputDialog.showInputDialog(activity,
                        R.string.permissions_title,
                        AppResources.getString(R.string.permission_camera),
                        R.string.cancel,
                        R.string.sure,
                        PermissionHelper::onCameraCancel,
                        (dialog, inputText) -> onCameraSure(activity, dialog, inputText));

                // Null tells the caller that a dialog is now open and the answer will come later.
                // This differs from false, which means a request has already been sent.
                return null;
            }

            // showToast only controls the message; the request below is made either way.
            if (showToast) {
                ToastUtil.showToast(AppResources.getString(R.string.no_permission));
            }
            requestCamera(activity);
        }
        // False here means a request is in flight; true means the camera was already granted and
        // nothing was shown.
        return granted;
    }


    /**
     * 检测定位所需权限
     * @return  true 拥有权限
     *          false 缺乏权限
     */
    public static boolean checkLocationPermission(final Activity activity) {
        // Location counts as granted only when all three permissions are granted; the && chain
        // stops at the first missing one.
        boolean granted = isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                isPermissionGranted(Manifest.permission.ACCESS_WIFI_STATE);
        if (!granted) {
            // If any one of the permissions wants a rationale, a toast is shown instead of the
            // dialog and the permissions are requested directly.
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_WIFI_STATE);
            if (!rationale) {
                InputDialog.showInputDialog(activity,
                        R.string.permissions_title,
                        AppResources.getString(R.string.permission_location),
                        R.string.cancel,
                        R.string.sure,
                        PermissionHelper::onLocationCancel,
                        (dialog, inputText) -> onLocationSure(activity, dialog, inputText));
            } else {
                ToastUtil.showToast(AppResources.getString(R.string.no_permission));
                requestLocation(activity);
            }
        }

        // Unlike checkCameraPermission, false is returned both when the dialog was shown and when
        // a request was sent directly.
        return granted;
    }


    /**
     * 检测权限是否已授权
     */
    public static boolean isPermissionGranted(String permission) {
        Application app = TSApplication.getInstance();
        // Uses the application context, so the answer does not depend on which activity asks.
        return ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
