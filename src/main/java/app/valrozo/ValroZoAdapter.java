/*
 * Binds ValroZoBean rows to the inventory_merge_item layout through data binding, handing each row
 * its bean and the adapter's callback as the selection handler. The base adapter treats two items
 * as the same row when their productId values match. Pending bindings are run immediately so each
 * recycled row shows its new bean at once.
 */
package app.valrozo;

import app.binding2.ValroZoItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBean;

public class ValroZoAdapter extends BindingListAdapter<ValroZoItemBinding, ValroZoBean> {
    ValroZoAdapter(IndexedItemCallback<ValroZoBean> itemCallback) {
        super(itemCallback);
    }

    @Override
    protected boolean isSameItem(ValroZoBean oldItem, ValroZoBean newItem) {
        return oldItem.productId == newItem.productId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_merge_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ValroZoItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        ValroZoBean inventory = items.get(position);
        holder.binding.setInventory(inventory);
        holder.binding.setInventorySelection(callback);
        holder.binding.executePendingBindings();
    }
}
