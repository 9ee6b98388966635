/*
 * Binds InventorySummaryBean rows into the inventory_item layout. Each row receives its summary
 * and the shared item callback, which InventoryListFragment passes in when it creates the adapter.
 */
package inventory2;

import app.binding2.InventorySummaryItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;

public class InventorySummaryAdapter extends BindingListAdapter<InventorySummaryItemBinding, InventorySummaryBean> {

    InventorySummaryAdapter(IndexedItemCallback<InventorySummaryBean> listener) {
        super(listener);
    }

    @Override
    protected boolean isSameItem(InventorySummaryBean oldItem, InventorySummaryBean newItem) {
        // Two items count as the same row when their billId values compare equal with ==.
        return oldItem.billId == newItem.billId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<InventorySummaryItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        final InventorySummaryBean current = items.get(position);
        holder.binding.setSummary(current);
        // Every row gets the constructor's callback, so the layout can report a tap together with
        // its summary.
        holder.binding.setCallback(callback);
        holder.binding.executePendingBindings();
    }
}
