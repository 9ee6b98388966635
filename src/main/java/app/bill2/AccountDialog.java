/*
 * Shows a bill's accounts in a dialog. show wraps the list in an AccountAdapter on the layout's
 * list view, registers itself for clicks and opens the dialog, and the rightTV button closes it.
 */
package app.bill2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.DialogHelper;

import app.binding2.ListItemBinding;

public class AccountDialog extends BaseDialog<ListItemBinding> implements View.OnClickListener {
    private AccountDialog(Context c, int id) {
        super(c, id, true);
    }

    public static void show(Context context, List<AccountsEntity> ds) {
        // A null list becomes an empty one, so the dialog still opens, with no rows.
        if (ds == null) {
            ds = new ArrayList<>();
        }
        new AccountDialog(context, R.layout.bill_account_show_dialog).showAccounts(ds);
    }

    public Dialog showAccounts(List<AccountsEntity> ds) {
        binding.listView.setAdapter(new AccountAdapter(ds));
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only rightTV is handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.rightTV:
                DialogHelper.dismissSafely(dialog);
                break;
        }
    }
}
