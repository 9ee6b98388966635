/*
 * Shows a confirmation dialog with two actions and routes each tap to the matching callback. The
 * static show builds the dialog from its layout and stores both callbacks. It registers itself as
 * the click handler before the dialog appears, so taps reach onClick, which runs the callback and
 * then closes the dialog.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welbelor.jdxs.R;

import app.listener.DialogConfirmCallback;

import app.binding2.ActionBarBinding;

public class ConfirmDialog extends BaseDialog<ActionBarBinding> implements View.OnClickListener {

    private DialogConfirmCallback<String> quitCallback;
    private DialogConfirmCallback<String> leftCallback;

    private ConfirmDialog(Context context, int layoutId) {
        super(context, layoutId, true);
    }

    private void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Callbacks must be stored and the handler bound before show, so that a tap can never arrive
     * while the fields are still unset.
     */
    private Dialog showWithCallbacks(DialogConfirmCallback<String> leftCallback,
                                     DialogConfirmCallback<String> quitCallback) {
        this.leftCallback = leftCallback;
        this.quitCallback = quitCallback;
        binding.setClickHandler(this);
        dialog.show();
        return dialog;
    }

    public static Dialog show(Context context,
                              DialogConfirmCallback<String> leftCallback,
                              DialogConfirmCallback<String> quitCallback) {
        return new ConfirmDialog(context, R.layout.dialog_toast_quit)
                .showWithCallbacks(leftCallback, quitCallback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each callback receives the dialog and a null value; any other view id runs no callback
        // but still dismisses.
        if (id == R.id.leftTV) {
            leftCallback.onConfirm(dialog, null);
        } else if (id == R.id.quitTV) {
            quitCallback.onConfirm(dialog, null);
        }
        // Checks isShowing first because the callback may already have dismissed the dialog
        // itself.
        dismissIfShowing();
    }
}
