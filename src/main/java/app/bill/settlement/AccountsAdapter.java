/*
 * Binds each account entity to an item row and decides how its amount box can be edited. Only the
 * constructor taking an item callback hands one to the base adapter; its rows get that handler and
 * a non-focusable amount box. A false editable flag disables the box and removes its background.
 */
package app.bill.settlement;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import app.listener.IndexedItemCallback;

import java.util.List;

import app.binding2.AccountsItemBinding;

import app.ui.BindingListAdapter;

public class AccountsAdapter extends BindingListAdapter<AccountsItemBinding, AccountsEntity> {
    AccountsAdapter(List<AccountsEntity> items) {
        super(items, null);
    }

    /**
     * Rows get the handler only when a callback exists, so with the list-only or flag constructor
     * the amount box stays focusable.
     */
    @Override
    public void onBindViewHolder(ViewHolder<AccountsItemBinding> holder, int position) {
        AccountsEntity entity = items.get(position);
        holder.binding.setAccount(entity);
        if (callback != null) {
            holder.binding.setHandler(callback);
            // With a handler the amount is set through the row's number dialog, not typed in the box.
            holder.binding.amountEdit.setFocusable(false);
        }
        if (!editable) {
            holder.binding.amountEdit.setEnabled(false);
            holder.binding.amountEdit.setBackground(null);
        }
        // Applies the new values at once rather than on the next frame, so a recycled row never
        // briefly shows the previous entity.
        holder.binding.executePendingBindings();
    }

    /**
     * Starts true in every constructor, so only the constructor taking a boolean can make rows
     * read-only.
     */
    private boolean editable = true;

    public AccountsAdapter(List<AccountsEntity> items, boolean editable) {
        super(items, null);
        this.editable = editable;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_account_item_dialog;
    }

    public AccountsAdapter(List<AccountsEntity> items, IndexedItemCallback<AccountsEntity> listener) {
        super(items, listener);
    }

    @Override
    protected boolean isSameItem(AccountsEntity oldItem, AccountsEntity newItem) {
        return false;
    }

}
