/*
 * Shows a number picker bounded by min and max with an initial value, and passes the chosen
 * integer to a callback when confirmed. showNumberPicker builds a new instance and calls
 * setupPicker, which binds the title, range and value and then shows the dialog. onClick closes
 * the dialog on the left button and reports the picker's value on the right button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welbelor.jdxs.R;

import app.binding2.NumberPickerDialogBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;

public class NumberPickerDialog extends BaseDialog<NumberPickerDialogBinding> implements View.OnClickListener {
    private DialogConfirmCallback<Integer> callback;

    private NumberPickerDialog(Context context) {
        super(context, R.layout.dialog_number_picker, true);
    }

    private void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog setupPicker(String title,
                               int max, int min, int value,
                               final DialogConfirmCallback<Integer> callback) {
        this.callback = callback;

        binding.setTitle(title);
        // The maximum is set before the minimum and the value last, so the value is applied
        // against the final range. NumberPicker rejects negative bounds.
        binding.picker.setMaxValue(max);
        binding.picker.setMinValue(min);
        binding.picker.setValue(value);
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    public static Dialog showNumberPicker(Context context,
                                          String title,
                                          int max,
                                          int min,
                                          int value,
                                          DialogConfirmCallback<Integer> callback) {
        NumberPickerDialog dialog = new NumberPickerDialog(context);
        return dialog.setupPicker(title, max, min, value, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV:
                dismissIfShowing();
                break;
            case R.id.rightTV:
                // The dialog stays open after confirming unless the callback dismisses it.
                callback.onConfirm(dialog, binding.picker.getValue());
                break;
        }
    }
}
