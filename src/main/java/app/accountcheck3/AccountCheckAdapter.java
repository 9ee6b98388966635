/*
 * Binds AccountCheckListItem rows to the account_check_list_item layout through data binding. Each
 * row gets its item and the adapter's callback, and the base adapter treats two items as the same
 * row when their ids match. The bindings are flushed immediately so the row shows the new item
 * before the RecyclerView lays it out.
 */
package app.accountcheck3;

import app.binding2.AccountCheckItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;

public class AccountCheckAdapter extends BindingListAdapter<AccountCheckItemBinding, AccountCheckListItem> {

    AccountCheckAdapter(IndexedItemCallback<AccountCheckListItem> itemCallback) {
        super(itemCallback);
    }

    @Override
    protected boolean isSameItem(AccountCheckListItem oldItem, AccountCheckListItem newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.account_check_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<AccountCheckItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        AccountCheckListItem item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setItemSelector(callback);
        // Runs pending bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        holder.binding.executePendingBindings();
    }

}
