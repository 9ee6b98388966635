/*
 * Binds a client's account bill rows to the statement item layout. It passes each AccountBillBean
 * and the shared callback as binding variables, so the layout's binding expressions render the row
 * and route clicks. Two rows count as the same item when their billNo fields compare equal with
 * ==.
 */
package app.statement.account;

import app.binding2.AccountBillItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;

public class AccountBillAdapter extends BindingListAdapter<AccountBillItemBinding, AccountBillBean> {

    AccountBillAdapter(IndexedItemCallback<AccountBillBean> callback) {
        super(callback);
    }

    @Override
    protected boolean isSameItem(AccountBillBean s, AccountBillBean t) {
        return s.billNo == t.billNo;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_statement_account_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder<AccountBillItemBinding> holder, int i) {
        super.onBindViewHolder(holder, i);
        AccountBillBean entity = items.get(i);
        holder.binding.setAccountBill(entity);
        // The callback is the fragment, which opens a detail screen when a row is tapped.
        holder.binding.setAccountBillHolder(callback);
        holder.binding.executePendingBindings();
    }

}
