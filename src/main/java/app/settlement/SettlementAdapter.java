/*
 * Binds settlement bills to list rows and gives each row the shared IndexedItemCallback. A long
 * press on a row reports action 0. Rows are matched by id. Bills with clearingStatus 2 get view
 * type 2; all others get 0.
 */
package app.settlement;

import android.view.View;

import app.binding2.SettlementBillItemBinding2;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;

public class SettlementAdapter extends BindingListAdapter<SettlementBillItemBinding2, SettlementBillBean> {

    SettlementAdapter(IndexedItemCallback<SettlementBillBean> listener) {
        super(listener);
    }

    /**
     * Sends action 0 with the bill to the fragment. Returning false leaves the long press
     * unconsumed.
     */
    private boolean onItemLongClick(SettlementBillBean item, View view) {
        callback.onIndexedItem(0, item);
        return false;
    }

    @Override
    protected boolean isSameItem(SettlementBillBean oldItem,
                                      SettlementBillBean newItem) {
        // Compares the ids with ==, so two beans with the same id count as one row even when their
        // contents differ.
        return oldItem.id == newItem.id;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SettlementBillItemBinding2> holder, int position) {
        super.onBindViewHolder(holder, position);
        SettlementBillBean item = items.get(position);
        holder.binding.setBill(item);
        holder.binding.setCallback(callback);
        // Set again on every bind because a recycled row may still hold the listener for another
        // bill.
        holder.binding.rootLayout.setOnLongClickListener(view -> onItemLongClick(item, view));
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.settlement_item;
    }

    @Override
    public int getItemViewType(int position) {
        SettlementBillBean item = items.get(position);
        return item.clearingStatus != 2 ? 0 : 2;
    }
}
