/*
 * Binds each account entity to one row of the account dialog list, using the
 * bill_account_item_show_dialog layout.
 */
package app.bill2;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

import app.binding2.AccountsItemBinding3;
import app.ui.BindingListAdapter;

class AccountAdapter extends BindingListAdapter<AccountsItemBinding3, AccountsEntity> {
    AccountAdapter(List<AccountsEntity> ds) {
        super(ds, null);
    }

    @Override
    protected boolean isSameItem(AccountsEntity oldItem, AccountsEntity newItem) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_account_item_show_dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<AccountsItemBinding3> holder, int position) {
        AccountsEntity item = items.get(position);
        holder.binding.setAccounts(item);
        // Applies the binding now instead of on the next frame, so the row shows this item's
        // values before it is measured.
        holder.binding.executePendingBindings();
    }
}
