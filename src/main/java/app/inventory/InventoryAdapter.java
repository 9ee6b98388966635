/*
 * Binds inventory bill rows through a data-binding layout, giving each row its bill and the shared
 * item callback. A long press on a row is reported through that same callback with index 0. Bills
 * with status 1 get view type 2 and all others get 0, and two bills count as the same row when
 * their ids match.
 */
package app.inventory;

import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;

import app.binding2.InventoryBillItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

public class InventoryAdapter
        extends BindingListAdapter<InventoryBillItemBinding, InventoryBillBean>
{

    InventoryAdapter(IndexedItemCallback<InventoryBillBean> listener)
    {
        super(listener);
    }

    @Override
    public int getItemViewType(int position)
    {
        InventoryBillBean item = items.get(position);
        return item.status == 1 ? 2 : 0;
    }

    @Override
    protected boolean isSameItem(InventoryBillBean oldItem, InventoryBillBean newItem)
    {
        return oldItem.id == newItem.id;
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.inventory_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<InventoryBillItemBinding> holder, int position)
    {
        super.onBindViewHolder(holder, position);
        InventoryBillBean item = items.get(position);
        holder.binding.setBill(item);
        holder.binding.setListener(callback);
        holder.binding.rootLayout.setOnLongClickListener(v -> onItemLongClick(item, v));
        holder.binding.executePendingBindings();
    }

    private boolean onItemLongClick(InventoryBillBean billBean, View v)
    {
        // Index 0 is the value the owning screen reads as a long press and uses to open its
        // delete/edit menu.
        callback.onIndexedItem(0, billBean);
        // Returning true marks the long press as consumed, so the view does not go on to handle it
        // as a normal click.
        return true;
    }

}
