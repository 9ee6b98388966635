/*
 * Builds and shows a dialog from the dialog_toast_three layout. Its binding shows a value, a
 * label, an input type, a maximum length and a row index, and its three buttons are routed to
 * three optional callbacks. create builds the instance, and setup stores the callbacks, fills the
 * binding and shows the dialog. onClick maps each button id to the code "1", "2" or "3" and passes
 * that code, with the button's callback, to clickButton. A button without a callback just
 * dismisses the dialog; a button with one gets the dialog and the code, and closing the dialog is
 * left to that callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;

import app.binding2.FormFieldsBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;

public class ThreeButtonDialog extends BaseDialog<FormFieldsBinding> implements View.OnClickListener {
  private DialogConfirmCallback<String> leftListener;
  private DialogConfirmCallback<String> middleListener;
  private DialogConfirmCallback<String> rightListener;
  
  private ThreeButtonDialog(@NonNull Context context, @LayoutRes int layoutId) {
    super(context, layoutId, true);
  }

  /**
   * Create and show the three-button dialog
   *
   * @param activity       {@link Context}
   * @param leftListener   Click left callback
   * @param middleListener Click middle callback
   * @param rightListener  Click right callback
   *
   * @return {@link Dialog}
   */
  public static Dialog create(Context activity, String value, String confirm,
                              int inputType, int maxLength, int position,
                              DialogConfirmCallback<String> leftListener,
                              DialogConfirmCallback<String> middleListener,
                              DialogConfirmCallback<String> rightListener) {
    // The hint argument is always null here, so the input shows no hint.
    return new ThreeButtonDialog(activity, R.layout.dialog_toast_three)
            .setup(value, null, confirm, inputType, maxLength, position,
                    leftListener, middleListener, rightListener);
  }
  
  private Dialog setup(String value, String fill, String confirm,
      int inputType, int maxLength, int position,
      DialogConfirmCallback<String> leftListener,
      DialogConfirmCallback<String> middleListener,
      DialogConfirmCallback<String> rightListener) {
    // Each callback may be null, and onClick reads them only later, when a button is pressed.
    this.leftListener = leftListener;
    this.middleListener = middleListener;
    this.rightListener = rightListener;

    binding.setValueText(value);
    binding.setHint(fill);
    binding.setLabel(confirm);
    binding.setInputType(inputType);
    binding.setMaxLength(maxLength);
    
    binding.setRowIndex(position);
    binding.setClickHandler(this);

    setDismissBehavior(false, false);
    // show dialog
    dialog.show();
    return dialog;
  }

  /**
   * Dismiss dialog if it is showing
   */
  private void dismissDialog() {
    if (dialog.isShowing()) dialog.dismiss();
  }

  @Override
  public void onClick(final View v) {
    // Any other view id falls through and nothing happens.
    switch (v.getId()) {
      case R.id.leftTV:
        clickButton("1", leftListener);
        break;
      case R.id.middleTV:
        clickButton("2", middleListener);
        break;
      case R.id.rightTV:
        clickButton("3", rightListener);
        break;
    }
  }

  /**
   * The second parameter is whichever callback belongs to the pressed button, whatever its name.
   * With no callback the dialog is dismissed. Otherwise onConfirm runs only while the dialog is
   * still showing, so a click that arrives after dismissal is ignored. The dialog is not dismissed
   * here in that case.
   */
  public void clickButton(String type, DialogConfirmCallback<String> middleListener) {
    if (middleListener == null) {
      dismissDialog();
    } else {
      if (dialog.isShowing()) {
        middleListener.onConfirm(dialog, type);
      }
    }
  }
}
