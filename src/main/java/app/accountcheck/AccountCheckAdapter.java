/*
 * Binds account-check bill rows for a list whose base class holds the items and the item callback.
 * Each row gets its bill and the callback as binding variables.
 */
package app.accountcheck;

import app.binding2.AccountCheckBinding3;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillBean;

public class AccountCheckAdapter extends BindingListAdapter<AccountCheckBinding3, AccountCheckBillBean> {

    AccountCheckAdapter(IndexedItemCallback<AccountCheckBillBean> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.account_check_bill_item;
    }

    @Override
    protected boolean isSameItem(AccountCheckBillBean oldItem, AccountCheckBillBean newItem) {
        // Two beans count as the same item when their ids are equal, whatever their other fields
        // hold.
        return oldItem.id == newItem.id;
    }

    @Override
    public void onBindViewHolder(ViewHolder<AccountCheckBinding3> holder, int position) {
        super.onBindViewHolder(holder, position);
        AccountCheckBillBean item = items.get(position);
        holder.binding.setAccountCheckBill(item);
        holder.binding.setAccountCheckObservable(callback);
        // Flushes the bindings now, so the row shows this bill rather than a recycled row's old
        // data.
        holder.binding.executePendingBindings();
    }
}
