/*
 * Shows short toasts through the application context, built either from a string resource or from
 * text.
 */
package app.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.welbelor.jdxs.module.TSApplication;

/**
 * Toast工具类
 */

public class ToastUtil {


    /**
     * 展示Toast
     */
    public static void showToastRes(int toast) {
        // Errors from making or showing the toast are printed and swallowed.
        try {
            Toast.makeText(TSApplication.getInstance(), toast, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示Toast
     */
    public static void showToast(String toast) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(TSApplication.getInstance(), toast, Toast.LENGTH_SHORT).show();
        }
    }
}
