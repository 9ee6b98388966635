/*
 * Builds a two-button text entry dialog on one layout. Every static factory creates a new instance
 * and funnels into setupInputDialog, either directly or through buildInputDialog and
 * buildFilteredInputDialog. setupInputDialog stores the left and right callbacks, fills the
 * binding, applies filters and input type, then shows the dialog. Clicks arrive in onClick, which
 * reads the current text and passes it through confirmInput to a wrapper. The wrapper hides the
 * keyboard and then either calls the stored callback or dismisses the dialog. The dialog closes by
 * itself only when no callback is stored for the tapped side.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.welbelor.jdxs.R;

import java.util.Timer;
import java.util.TimerTask;

import app.binding2.SettingItemBinding;
import app.filter.CharacterFilter;
import app.listener.DialogConfirmCallback;
import app.exec.ThreadUtil;
import app.ui.BaseDialog;
import app.util.AppResources;
import app.util.KeyboardUtils;

public class InputDialog extends BaseDialog<SettingItemBinding> implements View.OnClickListener {
    /**
     * Set by setupInputDialog before the dialog is shown. Null means the matching button only
     * closes the dialog.
     */
    private DialogConfirmCallback<String> leftCallback;
    private DialogConfirmCallback<String> rightCallback;

    private InputDialog(Context context, int layoutId) {
        super(context, layoutId, true);

    }

    /**
     * Guard so that a close request arriving after the dialog is already gone does nothing.
     */
    private void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Plain variant with no prefilled value and no input filters. The field starts empty and keeps
     * the layout's filters.
     */
    private Dialog buildInputDialog(int titleId,
                                    String keyword,
                                    int negativeTextId,
                                    int positiveTextId,
                                    final DialogConfirmCallback<String> negativeCallback,
                                    final DialogConfirmCallback<String> positiveCallback) {

        return buildFilteredInputDialog(titleId, keyword, null,
                negativeTextId, positiveTextId,
                null, negativeCallback, positiveCallback);

    }

    private Dialog buildFilteredInputDialog(int titleId,
                                            String keyword,
                                            String oldValue,
                                            int negativeTextId,
                                            int positiveTextId,
                                            InputFilter[] filters,
                                            final DialogConfirmCallback<String> negativeCallback,
                                            final DialogConfirmCallback<String> positiveCallback) {
        // Resolves the title resource here. On this path the caption is always null and numeric
        // input is off.
        return setupInputDialog(AppResources.getString(titleId), null, keyword,
                oldValue, negativeTextId, positiveTextId, filters,
                false, negativeCallback, positiveCallback);
    }

    private Dialog setupInputDialog(String title,
                                    String caption,
                                    String keyword,
                                    String oldValue,
                                    int negativeTextId,
                                    int positiveTextId,
                                    InputFilter[] filters,
                                    final boolean numInput,
                                    final DialogConfirmCallback<String> negativeCallback,
                                    final DialogConfirmCallback<String> positiveCallback) {
        this.leftCallback = negativeCallback;
        this.rightCallback = positiveCallback;

        // The title string goes to the binding's subtitle and the caption goes to its title, so on
        // the resource-based paths the title slot receives null.
        binding.setSubtitle(title);
        binding.setTitle(caption);
        binding.setHint(keyword);
        // The two ids are the button labels, negative for the left button and positive for the
        // right one, matching how onClick handles them.
        binding.setIconRes(negativeTextId);
        binding.setTextRes(positiveTextId);
        // When the positive label is the delete text 删除, the left and right labels are recolored
        // with the hint and theme colors.
        if ("删除".equals(AppResources.getString(positiveTextId))) {
            binding.tvExtra.setTextColor(AppResources.getColor(R.color.text_hint));
            binding.tvAction.setTextColor(AppResources.getColor(R.color.app_theme));
        }

        binding.setOnClickListener(this);
        // With a prefilled value, the field is explicitly enabled, filled and set to select all on
        // focus, so typing replaces the old value.
        if (oldValue != null) {
            binding.etInput.setClickable(true);
            binding.etInput.setEnabled(true);
            binding.setValue(oldValue);
            binding.etInput.setSelectAllOnFocus(true);
            KeyboardUtils.showKeyboard(binding.etInput);
        }

        // The numeric variant restricts input and the soft keyboard to digits.
        if (numInput) {
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // setFilters replaces the EditText's current filters, so the CharacterFilter passed by the
        // factories is the only one in force.
        if (filters != null) {
            binding.etInput.setFilters(filters);
        }
        dialog.show();
        // Selection and keyboard are applied again 300 ms after show, once the window is up. The
        // TimerTask runs on a background thread, so the work is posted back to the main thread.
        if (oldValue != null) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.runOnMainThread(() -> {
                        int length = binding.etInput.getText().toString().length();
                        binding.etInput.setSelection(0, length);
                        KeyboardUtils.showKeyboard(binding.etInput);
                    });

                }
            }, 300);
        }
        // Focus is requested on every path, with or without a prefilled value.
        binding.etInput.setFocusable(true);
        binding.etInput.requestFocus();
        return dialog;
    }

    /**
     * Maps its arguments onto showInputDialog as follows. The hint resource becomes the title, and
     * the resolved titleId string becomes the keyword shown as the hint. selfId labels the left
     * button and parentId the right one. Only the right button gets a callback, so the left one
     * just closes the dialog.
     */
    public static Dialog showConfirmDialog(Context context,
                                           int titleId,
                                           int selfId,
                                           int parentId,
                                           DialogConfirmCallback<String> positiveCallback) {
        return showInputDialog(context, R.string.hint,
                AppResources.getString(titleId),
                selfId, parentId, null, positiveCallback);
    }

    /**
     * Same mapping as showConfirmDialog, but both buttons receive their own callback.
     */
    public static Dialog showTwoButtonDialog(Context context,
                                             int titleId,
                                             int selfId,
                                             int parentId,
                                             DialogConfirmCallback<String> negativeCallback,
                                             DialogConfirmCallback<String> positiveCallback) {

        return showInputDialog(context, R.string.hint,
                AppResources.getString(titleId),
                selfId, parentId, negativeCallback, positiveCallback);
    }

    public static Dialog showInputDialog(Context context,
                                         int titleId,
                                         String keyword,
                                         int negativeTextId,
                                         int positiveTextId,
                                         DialogConfirmCallback<String> negativeCallback,
                                         DialogConfirmCallback<String> positiveCallback) {
        // Each call builds a fresh InputDialog, so callbacks and binding state are not shared
        // between shown dialogs.
        InputDialog dialog = new InputDialog(context, R.layout.dialog_toast_two);
        return dialog.buildInputDialog(titleId, keyword,
                negativeTextId, positiveTextId, negativeCallback, positiveCallback);
    }

    /**
     * Free-text title variant with a left cancel button that only closes the dialog; selfId labels
     * the confirm button.
     */
    public static Dialog showInputWithTitle(Context context,
                                            String title,
                                            int selfId,
                                            DialogConfirmCallback<String> positiveCallback) {
        return showInputDialog(context, R.string.hint, title,
                R.string.cancel,
                selfId, null, positiveCallback);

    }

    /**
     * oldValueId is resolved to a string, so the field is always prefilled and the select-all and
     * keyboard steps run. CharacterFilter limits what can be typed.
     */
    public static Dialog showFilteredInput(Context context,
                                           int titleId, String keyword, int oldValueId,
                                           int selfId, DialogConfirmCallback<String> selfCallback) {
        InputDialog dialog = new InputDialog(context, R.layout.dialog_toast_two);
        InputFilter filter = new CharacterFilter();
        return dialog.buildFilteredInputDialog(titleId, keyword,
                AppResources.getString(oldValueId),
                R.string.cancel,
                selfId, new InputFilter[]{filter}, null, selfCallback);
    }

    /**
     * Like showFilteredInput, but it takes strings directly and fills the caption slot. A null
     * oldValue leaves the field empty and skips the delayed selection.
     */
    public static Dialog showTextInput(Context context,
                                       String title,
                                       String caption,
                                       String keyword,
                                       String oldValue,
                                       int selfId,
                                       DialogConfirmCallback<String> selfCallback) {
        InputDialog dialog = new InputDialog(context, R.layout.dialog_toast_two);
        InputFilter filter = new CharacterFilter();
        return dialog.setupInputDialog(title, caption, keyword, oldValue,
                R.string.cancel, selfId, new InputFilter[]{filter},
                false, null, selfCallback);
    }

    /**
     * Same as showTextInput except that numInput is true, so the input type becomes
     * TYPE_CLASS_NUMBER on top of the CharacterFilter.
     */
    public static Dialog showNumericInput(Context context,
                                          String title,
                                          String caption,
                                          String keyword,
                                          String oldValue,
                                          int selfId,
                                          DialogConfirmCallback<String> selfCallback) {
        InputDialog dialog = new InputDialog(context, R.layout.dialog_toast_two);
        InputFilter filter = new CharacterFilter();
        return dialog.setupInputDialog(title, caption, keyword, oldValue,
                R.string.cancel, selfId, new InputFilter[]{filter},
                true, null, selfCallback);
    }

    /**
     * A null callback closes the dialog. Otherwise the callback runs only while the dialog is
     * still showing, so a tap that arrives after dismissal is dropped.
     */
    public void confirmInput(String result, DialogConfirmCallback<String> callback) {
        if (callback == null) {
            dismissIfShowing();
        } else if (dialog.isShowing()) {
            callback.onConfirm(dialog, result);
        }
    }

    @Override
    public void onClick(View v) {
        // The text is read before dispatch, so the callback receives the field's contents at the
        // moment of the tap, which may be empty.
        String result = binding.etInput.getText().toString();
        DialogConfirmCallback<String> callback = null;
        switch (v.getId()) {

            case R.id.leftTV:
                // The wrapper hides the keyboard first. If no left callback was stored the dialog
                // closes; otherwise closing is left to leftCallback.
                callback = new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String value) {
                        KeyboardUtils.hideKeyboard(binding.etInput);
                        if (leftCallback != null) {
                            leftCallback.onConfirm(dialog, value);
                        } else {
                            dismissIfShowing();
                        }
                    }
                };
                confirmInput(result, callback);
                break;
            case R.id.rightTV:
                // Same wrapper for the right button, delegating to rightCallback.
                callback = new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String value) {
                        KeyboardUtils.hideKeyboard(binding.etInput);
                        if (rightCallback != null) {
                            rightCallback.onConfirm(dialog, value);
                        } else {
                            dismissIfShowing();
                        }
                    }
                };
                confirmInput(result, callback);
                break;
        }
    }
}
