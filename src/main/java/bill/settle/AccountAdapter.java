/*
 * Binds each account row to the bill_account_item_dialog layout. The row gets the account and,
 * only when a click callback was supplied, that callback as its handler. executePendingBindings
 * then applies these values at once, so a reused row shows the new account before it is drawn.
 */
package bill.settle;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import app.listener.IndexedItemCallback;

import java.util.List;

import app.binding2.AccountsItemBinding;

import app.ui.BindingListAdapter;

public class AccountAdapter extends BindingListAdapter<AccountsItemBinding, AccountsEntity> {

    AccountAdapter(List<AccountsEntity> data, IndexedItemCallback<AccountsEntity> clickListener) {
        super(data, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder<AccountsItemBinding> holder, int position) {
        AccountsEntity item = items.get(position);
        holder.binding.setAccount(item);
        // Without a callback no handler is bound, and the amount box keeps its layout
        // focusability.
        if(callback != null) {
            holder.binding.setHandler(callback);
            // With a handler the amount is set through the row's number dialog, not typed in the box.
            holder.binding.amountEdit.setFocusable(false);
        }
        holder.binding.executePendingBindings();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_account_item_dialog;
    }

    @Override
    protected boolean isSameItem(AccountsEntity newItem, AccountsEntity oldItem) {
        return false;
    }
}
