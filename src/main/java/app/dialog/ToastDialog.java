/*
 * Shows a one-button notice dialog from the dialog_toast layout with a title resource, a message
 * string and a positive-button text resource. Every public entry point ends in show. show drops a
 * null context, hides any loading indicator through DialogHelper, and posts creation to the main
 * thread. createAndShow builds a new instance, and setup fills the binding, attaches the optional
 * dismiss listener and shows the dialog. showMessage and showMessageWithDismiss supply the
 * notification title and the "i know" button text.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.welbelor.jdxs.R;

import app.binding2.ConfirmDialogBinding;
import app.exec.ThreadUtil;
import app.ui.BaseDialog;
import app.util.DialogHelper;

/**
 * Custom toast dialog
 */
public class ToastDialog extends BaseDialog<ConfirmDialogBinding> {
  private ToastDialog(@NonNull Context context, @LayoutRes int layoutId) {
    super(context, layoutId, true);
  }

  /**
   * show normal message dialog
   */
  public static void showMessageRes(Context context, @StringRes int message) {
    // The string resource is resolved on the calling thread, before creation is posted to the main
    // thread.
    showMessage(context, context.getString(message));
  }

  public static void showNotice(Context context, @StringRes int titleId, String message, @StringRes int positive) {
    show(context, titleId, message, positive, null);
  }

  /**
   * show custom message dialog
   */
  public static void show(Context context, @StringRes int title, String message,
                          @StringRes int positive, DialogInterface.OnDismissListener listener) {
    if (context == null) return;
    DialogHelper.hideLoading();
    // Building and showing the dialog is deferred to the main thread through ThreadUtil, so the
    // caller's thread does not create the view.
    ThreadUtil.runOnMainThread(() -> createAndShow(context, title, message, positive, listener));
  }

  private static void createAndShow(Context context, @StringRes int title, String message,
                             int positive, DialogInterface.OnDismissListener listener) {
    ToastDialog dialog = new ToastDialog(context, R.layout.dialog_toast);
    dialog.setup(title, message, positive, listener);
  }

  public static void showMessage(Context context, String message) {
    show(context, R.string.notification_title, message, R.string.i_know, null);
  }

  public static void showMessageWithDismiss(Context context, String message,
                                            DialogInterface.OnDismissListener listener) {
    show(context, R.string.notification_title, message, R.string.i_know, listener);
  }

  public Dialog setup(int title, String message, int positive, DialogInterface.OnDismissListener listener) {
    binding.setTitleRes(title);
    binding.setMessage(message);
    binding.setPositiveTextRes(positive);
    // The binding gets the dialog instance itself, not just its texts.
    binding.setDialog(dialog);

    dialog.setOnDismissListener(listener);
    // context is cast to Activity, so a non-Activity Context throws ClassCastException here. If
    // the Activity is finishing, the dialog is built but never shown, so the dismiss listener
    // never fires.
    if (!((Activity) context).isFinishing()) {
      dialog.show();
    }
    return dialog;
  }
}
