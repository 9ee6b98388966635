/*
 * Keyword search dialog for the bill item list, built on BaseDialog with a search-bar binding.
 * create shows it pre-filled with the current keyword. The right button confirms the typed text
 * through the callback, the left button only closes it, and the scan icon opens CaptureActivity
 * for the owner fragment, whose result returns through submitInput. Confirming turns an empty
 * keyword into null, and closing the dialog drops the owner reference.
 */
package app.valrozo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.binding2.SearchBarBinding2;
import app.listener.DialogConfirmCallback;
import app.exec.ThreadUtil;
import app.ui.BaseDialog;
import app.ui.BaseFragment;
import app.util.KeyboardUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ValroZoKeyDialog extends BaseDialog<SearchBarBinding2> implements View.OnClickListener {

    /**
     * Set by show and reused by submitInput, so a scanned barcode is confirmed through the same
     * callback as the right button.
     */
    private DialogConfirmCallback<String> callback;
    private BaseFragment ownerFragment;

    private ValroZoKeyDialog(BaseFragment owner, int layoutId) {
        super(owner.getContext(), layoutId, true);

        this.ownerFragment = owner;
    }

    private void onDismiss(DialogInterface dialog) {
        // Releases the fragment once the dialog closes; a later scan-icon click would pass null to
        // CaptureActivity.open.
        ownerFragment = null;
    }

    private Dialog show(String keyword, DialogConfirmCallback<String> callback) {
        this.callback = callback;

        binding.setKeyword(keyword);
        binding.setClickHandler(this);

        binding.inputView.setSelectAllOnFocus(true);
        KeyboardUtils.showKeyboard(binding.inputView);

        dialog.show();

        // 300ms 后在主线程重新全选输入内容并弹出键盘
        Timer timer = new Timer();
        // Timer runs its task on its own thread, so the selection and keyboard work is posted to
        // the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.runOnMainThread(() -> {
                    int selectionEndIndex = binding.inputView.getText().toString().length();
                    binding.inputView.setSelection(0, selectionEndIndex);

                    KeyboardUtils.showKeyboard(binding.inputView);
                });
            }
        }, 300L);

        // The listener is set after show(), and on any dismissal it clears the owner reference.
        dialog.setOnDismissListener(dlg -> onDismiss(dlg));

        return dialog;
    }

    public static ValroZoKeyDialog create(BaseFragment owner, String keyword, DialogConfirmCallback<String> callback) {
        ValroZoKeyDialog dialog = new ValroZoKeyDialog(owner, R.layout.inventory_merge_key_dialog);
        dialog.show(keyword, callback);

        return dialog;
    }

    public void submit(String keyword, DialogConfirmCallback<String> callback) {
        // The left button passes a null callback, which only closes the dialog. A confirm happens
        // only while the dialog is showing, so a scan result that arrives after it closed does
        // nothing.
        if (callback == null) {
            dismiss();
        } else if (dialog.isShowing()) {
            if (TextUtils.isEmpty(keyword)) {
                keyword = null;
            }

            callback.onConfirm(dialog, keyword);
        }
    }

    public void dismiss() {
        // Dismissing an already closed dialog is skipped.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Confirms the given text, such as a scanned barcode, exactly as if it had been typed and the
     * right button pressed.
     */
    public void submitInput(String input) {
        submit(input, callback);
    }

    @Override
    public void onClick(View v) {
        // The text is read before branching, but only the two button branches use it.
        String keyword = binding.inputView.getText().toString();

        int i = v.getId();
        if (i == R.id.scanIV) {
            CaptureActivity.open(ownerFragment);
        } else if (i == R.id.leftTV) {
            this.submit(keyword, null);
        } else if (i == R.id.rightTV) {
            this.submit(keyword, callback);
        }
    }

}
