/*
 * Binds one bill-detail row per list item through data binding, giving each row both its bean and
 * the shared item callback; two items count as the same row when their originalBillId values
 * compare equal with ==.
 */
package app.accountcheck2;

import app.binding2.AccountCheckBillDetailItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;

public class AccountCheckBillDetailAdapter extends BindingListAdapter<AccountCheckBillDetailItemBinding, AccountCheckBillDetailBean> {

    AccountCheckBillDetailAdapter(IndexedItemCallback<AccountCheckBillDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder( ViewHolder<AccountCheckBillDetailItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        final AccountCheckBillDetailBean bean = items.get(position);

        holder.binding.setItem(bean);

        holder.binding.setCallback(callback);

        // Flushes the binding now, so a recycled row shows the new bean in this layout pass rather
        // than the previous bean until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(AccountCheckBillDetailBean oldItem, AccountCheckBillDetailBean newItem) {
        return oldItem.originalBillId  == newItem.originalBillId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.account_check_bill_detail_item;
    }
}
