/*
 * Shows a two-choice radio dialog with the first option preselected and reports the choice to the
 * caller. The right button sends true when the first radio button is checked and false for any
 * other choice. The left button sends nothing and closes the dialog. The callback gets the dialog
 * itself, so closing it after a confirm is left to the caller.
 */
package app.inventory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welbelor.jdxs.R;

import app.binding2.RadioFilterBinding;
import app.listener.DialogConfirmCallback;

public class InventoryDetailDialog
        extends BaseDialog<RadioFilterBinding>
        implements View.OnClickListener
{
    private DialogConfirmCallback<Boolean> callback;

    private InventoryDetailDialog(Context context, int layoutId)
    {
        super(context, layoutId, true);
    }

    private Dialog showWithCallback(DialogConfirmCallback<Boolean> callback)
    {
        this.callback = callback;

        binding.setClickHandler(this);

        // Preselecting the first option means confirming without touching the radios yields true.
        binding.radioGroup.check(R.id.filter1RB);
        dialog.show();
        return dialog;
    }

    public static Dialog createDialog(Context context, DialogConfirmCallback<Boolean> callback)
    {
        return new InventoryDetailDialog(context, R.layout.inventory_detail_dialog).showWithCallback(callback);
    }

    /**
     * A null callback is the cancel path and only closes the dialog. Otherwise the result is
     * delivered only while the dialog is still showing, and the dialog stays open here.
     */
    public void dispatchResult(boolean isShow, DialogConfirmCallback<Boolean> callback)
    {
        if (callback == null) {
            closeDialog();
            return;
        }
        if (this.dialog.isShowing()) {
            callback.onConfirm(this.dialog, isShow);
        }
    }

    public void closeDialog()
    {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.rightTV:
                boolean isShow = false;
                RadioFilterBinding dataBinding = this.binding;
                switch (dataBinding.radioGroup.getCheckedRadioButtonId()) {
                    case R.id.filter1RB:
                        isShow = true;
                        break;
                    default:
                        break;
                }

                dispatchResult(isShow, callback);
                break;
            case R.id.leftTV:
                // The cancel button passes a null callback so that dispatchResult takes its
                // close-only branch.
                dispatchResult(false, null);
                break;
        }
    }
}
