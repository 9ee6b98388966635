/*
 * Shows and hides two independent loading dialogs, a primary one and a secondary one, and also
 * offers a date picker and a guarded dismiss. Each loading dialog lives in its own static field.
 * Show and hide calls are posted through ThreadUtil.runOnMainThread. Every show first dismisses
 * the dialog already held in that field, so each field tracks at most one dialog. Hiding one field
 * never touches the other.
 */
package app.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;

import com.welbelor.jdxs.R;

import java.util.Calendar;

import app.dialog.LoadingDialog;
import app.exec.ThreadUtil;

/**
 * 显示对话框的辅助方法
 */

public class DialogHelper {

    private static Dialog loadingDialog, secondaryDialog;


    /**
     * 展示日期选择器
     */
    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The picker opens on today's date. Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        int cur_year = calendar.get(Calendar.YEAR);
        int cur_month = calendar.get(Calendar.MONTH);
        int cur_day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener, cur_year, cur_month, cur_day);
        dialog.show();
    }


    /**
     * 默认等待提示框
     */
    public static void showLoading(final Context context) {
        // Passes the loading string id as the type with an empty message, whereas showLoadingRes
        // passes null as the message.
        showLoadingMessage(context, R.string.loading, "");
    }


    /**
     * 显示默认加载中提示框
     */
    public static void showLoadingRes(Context context, int textId) {
        showLoadingMessage(context, textId, null);
    }


    /**
     * 可自定义消息的等待提示框
     *
     * @param message  提示内容
     */
    public static void showLoadingMessage(final Context context, final int type, final String message) {
        ThreadUtil.runOnMainThread(() -> showLoadingDialog(context, type, message));
    }


    /**
     * 显示加载中提示框
     */
    public static void showLoadingText(Context context, String text) {
        showLoadingMessage(context, R.string.loading, text);
    }


    private static void showLoadingDialog(Context context, int type, String message) {
        // 先隐藏
        dismissLoadingDialog();

        loadingDialog = LoadingDialog.showLoading(context, type, message);
    }


    /**
     * 隐藏默认等待提示框
     */
    public static void hideLoading() {
        ThreadUtil.runOnMainThread(DialogHelper::dismissLoadingDialog);
    }


    private static void dismissLoadingDialog() {
        // The field is cleared even when the dialog was not showing, so a repeated hide does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // 释放引用，让GC能够回收
        loadingDialog = null;
    }


    /**
     * 默认等待提示框
     */
    public static void showSecondaryLoading(final Context context) {
        showSecondaryLoadingMessage(context, R.string.loading, "");
    }


    public static void showSecondaryLoadingMessage(final Context context, final int type, final String message) {
        ThreadUtil.runOnMainThread(() -> showSecondaryLoadingDialog(context, type, message));
    }


    private static void showSecondaryLoadingDialog(Context context, int type, String message) {
        // 先隐藏
        dismissSecondaryDialog();

        secondaryDialog = LoadingDialog.showLoading(context, type, message);
    }


    /**
     * 隐藏默认等待提示框
     */
    public static void hideSecondaryLoading() {
        // Only the secondary field is cleared; a primary loading dialog stays as it is.
        ThreadUtil.runOnMainThread(DialogHelper::dismissSecondaryDialog);
    }


    private static void dismissSecondaryDialog() {
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
        // 释放引用，让GC能够回收
        secondaryDialog = null;
    }


    /**
     * 安全地关闭对话框
     *
     * @param dialog    需要关闭的对话框
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Exceptions thrown by dismiss are printed and swallowed, so callers need no checks of
            // their own.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
