/*
 * Shows a dialog that edits a printer-address entity through data binding. The right button passes
 * the dialog and the bound entity to the caller's callback, and the left button closes the dialog.
 * The callback is responsible for dismissing the dialog on confirm.
 */
package app.renvemex;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.binding2.RenveMexItemBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

public class RenveMexDialog
        extends BaseDialog<RenveMexItemBinding> implements View.OnClickListener {
    private DialogConfirmCallback<RenveMexEntity> callback;

    private RenveMexDialog(Context context) {
        super(context, R.layout.print_cloud_server_dialog, true);
    }

    private void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog showDialog(RenveMexEntity renveMex,
                              DialogConfirmCallback<RenveMexEntity> callback) {
        this.callback = callback;
        // A null entity is replaced by a blank one, so the layout always has an object to bind and
        // edit.
        if (renveMex == null) {
            renveMex = new RenveMexEntity();
        }
        binding.setRenveMex(renveMex);
        binding.setClickHandler(this);
        dialog.show();
        return dialog;
    }

    /**
     * Builds and shows the dialog in one call; the returned Dialog is already visible.
     */
    public static Dialog create(Context context, RenveMexEntity renveMex,
                                DialogConfirmCallback<RenveMexEntity> callback) {
        return new RenveMexDialog(context).showDialog(renveMex, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTV:
                // Confirm does not dismiss the dialog here; the callback receives the dialog so it
                // can close it.
                callback.onConfirm(dialog, binding.getRenveMex());
                break;
            case R.id.leftTV:
                dismissIfShowing();
                break;
            default:
                break;
        }
    }
}
