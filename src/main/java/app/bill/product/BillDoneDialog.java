/*
 * Shows a full-screen, bottom-anchored dialog for a finished bill, with the station, bill number
 * and hint text bound into its layout. Every click on the bound views goes to the caller's
 * callback with the clicked view's id. The static show method builds and displays the dialog in
 * one call, so callers never hold the instance.
 */
package app.bill.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.binding2.ProductFeatureBaseBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;

import com.welbelor.jdxs.R;

/**
 * 单据完成弹框
 */
public class BillDoneDialog extends BaseDialog<ProductFeatureBaseBinding> implements View.OnClickListener {
    private DialogConfirmCallback<Integer> callback;

    private BillDoneDialog(Context context, int layoutId) {
        super(context, layoutId, R.style.AppThemeWhite, false);
        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, false);

        // 底部全屏显示
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.setWindowAnimations(R.style.Dialog_Anim);

            // The light status bar flag exists only from API 23 (M), so older devices keep the
            // default status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = win.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public static void show(Context context, int type, int pType, String station, String billNo, String storeMoneyText, DialogConfirmCallback<Integer> callback) {
        new BillDoneDialog(context, R.layout.bill_done_dialog)
                .setup(type, pType, station, billNo, storeMoneyText, callback);
    }

    public Dialog setup(int type, int pType, String station, String billNo, String hint, DialogConfirmCallback<Integer> callback) {
        this.callback = callback;
        binding.setClickListener(this);
        binding.setSubtitle(station);
        binding.setCaption(billNo);
        binding.setTitle(hint);
        // The expanded section appears only for this exact pair: type 10 with pType 2 expands it,
        // while type 10 with pType 1 does not.
        binding.setExpanded(type == 10 && pType == 2);
        binding.executePendingBindings();
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is passed along and this method does not dismiss it, so the callback decides
        // whether to close it. setup must have run first, or callback is still null.
        callback.onConfirm(dialog, view.getId());
    }
}
