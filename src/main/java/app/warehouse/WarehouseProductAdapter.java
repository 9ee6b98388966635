/*
 * Binds warehouse stock rows for WarehouseListFragment. Each row binding gets the current
 * price-type mode and the fragment's callback, and long presses are reported to the callback as
 * position 0.
 */
package app.warehouse;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;

import app.listener.IndexedItemCallback;

import app.binding2.WarehouseProductBinding;

import app.ui.BindingListAdapter;

public class WarehouseProductAdapter extends BindingListAdapter<WarehouseProductBinding,
        WarehouseProductBean> {

    /**
     * Price type from the fragment. Rows only see a change after a rebind, such as the fragment's
     * notifyDataSetChanged.
     */
    private int mode;

    WarehouseProductAdapter(int mode, IndexedItemCallback<WarehouseProductBean> callback) {
        super(callback);
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.warehouse_item;
    }

    /**
     * Returning false leaves the long press unconsumed after the callback runs.
     */
    private boolean onItemLongClick(WarehouseProductBean product, View view) {
        callback.onIndexedItem(0, product);
        return false;
    }

    @Override
    public void onBindViewHolder(BindingListAdapter.ViewHolder<WarehouseProductBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        final WarehouseProductBean product = items.get(position);
        holder.binding.setWarehouseProduct(product);
        holder.binding.setIndex(mode);
        holder.binding.setListener(callback);
        holder.binding.itemLayout.setOnLongClickListener(
                view -> onItemLongClick(product, view));
        holder.binding.executePendingBindings();
    }

    /**
     * Row identity rests on productId alone, compared with ==.
     */
    @Override
    protected boolean isSameItem(WarehouseProductBean oldItem,
                                      WarehouseProductBean newItem) {
        return oldItem.productId == newItem.productId;
    }
}
