/*
 * Shows a loading indicator whose dismissal cancels the network requests tagged with the given
 * tag. The constructor sets the content view itself and configures the dismiss behavior.
 * showWithMessage optionally swaps the icon, installs the cancel-on-dismiss listener and shows the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welbelor.jdxs.R;

import net.RequestHelper;

import app.binding2.ProgressIconBinding;
import app.ui.BaseDialog;

public class LoadingDialog extends BaseDialog<ProgressIconBinding> {
    private LoadingDialog(Context context, int layoutId) {
        super(context, layoutId, false);
        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, false);
    }

    private static void onLoadingDismiss(String tag, DialogInterface di) {
        RequestHelper.cancelRequests(tag);
    }

    public static Dialog showLoading(Context context, int iconRes, String tag) {
        LoadingDialog dialog = new LoadingDialog(context, R.layout.dialog_loading);
        return dialog.showWithMessage(iconRes, tag);
    }

    public Dialog showWithMessage(int iconRes, String tag) {
        // An icon resource of 0 keeps the icon defined by the layout.
        if (iconRes != 0) {
            binding.setIconRes(iconRes);
        }
        dialog.setOnDismissListener(di -> onLoadingDismiss(tag, di));
        dialog.show();
        return dialog;
    }


}
