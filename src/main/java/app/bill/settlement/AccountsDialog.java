/*
 * Shows a list of account entities for amount entry and calls back when the user confirms.
 * showAccounts formats each amount into its display text, attaches an adapter with no item
 * callback, and shows the dialog. The right button parses each entity's display text back into its
 * amount, closes the dialog, then runs the callback. The left button just closes, so no amounts
 * are parsed. Entities are changed in place, so a caller that needs a cancellable edit must pass
 * copies.
 */
package app.bill.settlement;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.DialogHelper;
import app.util.DecimalMath;

import app.binding2.SimpleListBinding3;

import app.listener.BillHeaderCallback;

public class AccountsDialog extends BaseDialog<SimpleListBinding3> implements View.OnClickListener {
    private BillHeaderCallback callback;
    private List<AccountsEntity> accounts;

    private AccountsDialog(Context context, int layoutId) {
        super(context, layoutId, true);
    }

    public static void show(Context context, List<AccountsEntity> accounts, BillHeaderCallback callback) {
        // A null list is replaced with an empty one, so the dialog still opens with no rows.
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        new AccountsDialog(context, R.layout.bill_account_dialog)
                .showAccounts(accounts, callback);
    }

    public Dialog showAccounts(List<AccountsEntity> accounts, BillHeaderCallback callback) {
        this.accounts = accounts;
        if (accounts != null && accounts.size() > 0) {
            for (AccountsEntity entity : accounts) {
                entity.amountShow = DecimalMath.formatAmount(entity.getAmount());
            }
        }
        this.callback = callback;
        // Without an item callback the rows' amount boxes stay focusable for direct typing.
        binding.recyclerView.setAdapter(new AccountsAdapter(accounts));
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV:
                DialogHelper.dismissSafely(dialog);
                break;
            case R.id.rightTV:
                // Display texts are parsed only here, so an edit reaches the amounts only when the
                // user confirms.
                if (accounts != null && accounts.size() > 0) {
                    for (AccountsEntity entity : accounts) {
                        entity.setAmount(DecimalMath.parseDecimal(entity.amountShow));
                    }
                }
                DialogHelper.dismissSafely(dialog);
                callback.onComplete();
                break;
        }
    }
}
