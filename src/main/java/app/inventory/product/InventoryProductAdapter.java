/*
 * Binds inventory product index beans to list rows, giving each row its bean and the shared item
 * callback so that a tap reports the item to the screen that owns the adapter.
 */
package app.inventory.product;

import androidx.annotation.NonNull;

import app.binding2.InventoryProductIndexItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;

public class InventoryProductAdapter extends BindingListAdapter<InventoryProductIndexItemBinding, InventoryProductIndexBean> {

    InventoryProductAdapter(IndexedItemCallback<InventoryProductIndexBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<InventoryProductIndexItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        InventoryProductIndexBean indexBean = items.get(position);
        holder.binding.setProductIndex(indexBean);
        holder.binding.setListener(callback);
        // Forces the bindings to run now, so a reused row shows its new bean before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_product_item;
    }

    @Override
    protected boolean isSameItem(InventoryProductIndexBean outItem, InventoryProductIndexBean inItem) {
        // Returns false for every pair, so no two beans are ever reported as the same item.
        return false;
    }
}
