/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager, and
 * does nothing when that service is not available.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘弹出工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager)view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the view's window token, so the view must be attached to a window for the hide
            // to apply.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Focus comes first, because the input method shows only for the view that has focus.
            v.requestFocus();
            inputManager.showSoftInput(v, 0);
        }
    }
}
