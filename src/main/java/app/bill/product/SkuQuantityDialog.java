/*
 * Asks for a quantity in a small dialog that shows a message, an optional suggestion and a
 * prefilled input. After it opens, a Timer waits 300 ms and then, on the main thread, selects all
 * the input text and opens the keyboard, so typing replaces the old value. Confirm passes the raw
 * text to the callback without parsing it; cancel only dismisses the dialog.
 */
package app.bill.product;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.binding2.FormPanelBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;
import app.util.KeyboardUtils;
import app.exec.ThreadUtil;

import com.welbelor.jdxs.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 规格输入框
 */
public class SkuQuantityDialog extends BaseDialog<FormPanelBinding> implements View.OnClickListener {
    private DialogConfirmCallback<String> callback;

    private SkuQuantityDialog(Context context) {
        super(context, R.layout.bill_sku_quantiy_dialog, true);
    }

    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog(String message, String suggest, String input,
                               DialogConfirmCallback<String> callback) {
        this.callback = callback;

        binding.setMessage(message);
        // A null or empty suggestion hides the suggestion view instead of binding an empty text.
        if (!TextUtils.isEmpty(suggest)) {
            binding.setSuggestion(suggest);
        } else {
            binding.suggestionView.setVisibility(View.GONE);
        }
        binding.setInputValue(input);
        binding.setClickHandler(this);
        dialog.show();
        dialog.show();

        // The TimerTask runs on the Timer's own thread, so selecting text and opening the keyboard
        // are posted back to the main thread.
        new Timer().schedule(new TimerTask() { // 延时后选中输入并弹出键盘
            private void selectInput() {
                int length = binding.inputView.getText().toString().length();
                // Selecting from 0 to the current length highlights the whole prefilled value. An
                // empty input gives an empty selection.
                binding.inputView.setSelection(0, length);
                KeyboardUtils.showKeyboard(binding.inputView);
            }

            @Override
            public void run() {
                ThreadUtil.runOnMainThread(() -> selectInput());
            }
        }, 300);
        return dialog;
    }

    public static Dialog show(Context context, String message, String suggest, String quantityInput,
                              DialogConfirmCallback<String> callback) {
        return new SkuQuantityDialog(context)
                .buildDialog(message, suggest, quantityInput, callback);
    }

    @Override
    public void onClick(View v) {
        // The text is read before the switch, so every click sees the current input.
        String quantityInput = binding.inputView.getText().toString();
        switch (v.getId()) {
            case R.id.rightTV:
                // The dialog is handed to the callback and not dismissed here.
                callback.onConfirm(dialog, quantityInput);
                break;
            case R.id.leftTV:
                dismissDialog();
                break;
        }
    }
}
