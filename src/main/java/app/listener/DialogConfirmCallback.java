/*
 * Reports a confirmed dialog together with the value it confirmed.
 */
package app.listener;

import android.app.Dialog;

public interface DialogConfirmCallback<T> {
    void onConfirm(Dialog dialog, T confirm);
}
