/*
 * Shows a single-field entry dialog with a title, an optional subtitle and a prefilled value, and
 * passes the entered text to one callback on confirm. showNumberInput creates a new instance and
 * calls setupNumberDialog, which stores the callback, binds the texts and shows the dialog.
 * onClick then reads the field and either closes the dialog or hands the text to the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welbelor.jdxs.R;

import java.util.Timer;
import java.util.TimerTask;

import app.binding2.InputFormBinding2;
import app.listener.DialogConfirmCallback;
import app.exec.ThreadUtil;
import app.ui.BaseDialog;
import app.util.KeyboardUtils;

/**
 * Number entry dialog: title is the label, and the optional subtitle is shown under it.
 */
public class NumberDialog extends BaseDialog<InputFormBinding2> implements View.OnClickListener {
    /**
     * Stored by setupNumberDialog and called only from the right button. The dialog is not
     * dismissed for it.
     */
    private DialogConfirmCallback<String> callback;

    private NumberDialog(Context context) {
        super(context, R.layout.dialog_number, true);
    }

    private void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog setupNumberDialog(String title,
                                     String subtitle,
                                     String value,
                                     final DialogConfirmCallback<String> callback) {
        this.callback = callback;

        binding.setTitle(title);
        // An empty or null subtitle hides the subtitle text completely.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.setSubtitle(subtitle);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
        binding.setInputValue(value);
        binding.setClickListener(this);
        dialog.show();

        // 300 ms after showing, all prefilled text is selected and the keyboard is raised so
        // typing replaces the value. The TimerTask runs off the main thread, hence the post back
        // to it.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                ThreadUtil.runOnMainThread(() -> {
                    int length = binding.inputEdit.getText().toString().length();
                    binding.inputEdit.setSelection(0, length);
                    KeyboardUtils.showKeyboard(binding.inputEdit);
                });
            }
        }, 300);
        return dialog;
    }

    public static Dialog showNumberInput(Context context,
                                         String title,
                                         String subtitle,
                                         String value,
                                         DialogConfirmCallback<String> callback) {
        NumberDialog dialog = new NumberDialog(context);
        return dialog.setupNumberDialog(title, subtitle, value, callback);
    }

    @Override
    public void onClick(View v) {
        // Text is read on every click, even for the left button, and passed as it is, possibly
        // empty. The callback decides whether to close the dialog.
        String result = binding.inputEdit.getText().toString();
        switch (v.getId()) {
            case R.id.leftTV:
                dismissIfShowing();
                break;
            case R.id.rightTV:
                callback.onConfirm(dialog, result);
                break;
        }
    }

}
