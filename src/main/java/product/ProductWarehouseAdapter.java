/*
 * Binds ProductWarehouseBean rows to the product_report_storage_item layout and gives each row its
 * item and the shared callback. A long-press on a row's root view is turned into a callback with
 * index 0 and that row's item.
 */
package product;

import android.view.View;

import app.binding2.ProductWarehouseBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;

public class ProductWarehouseAdapter extends BindingListAdapter<ProductWarehouseBinding, ProductWarehouseBean> {

    public ProductWarehouseAdapter(IndexedItemCallback<ProductWarehouseBean> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_report_storage_item;
    }

    @Override
    protected boolean isSameItem(ProductWarehouseBean oldItem, ProductWarehouseBean newItem) {
        // Returns false for every pair, so no old item is ever reported as the same as a new one.
        return false;
    }

    private boolean onLongClick(ProductWarehouseBean current, View v) {
        // The index is always 0, not the row's position; ProductStorageFragment's menu methods
        // open their menu only for 0.
        callback.onIndexedItem(0, current);
        // Returning true consumes the long-press.
        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ProductWarehouseBinding> holder, int position) {

        final ProductWarehouseBean current = items.get(position);

        holder.binding.setWarehouseItem(current);
        holder.binding.setWarehouseItemHolder(callback);

        // The listener is set again on every bind so it captures the item now at this position,
        // because view holders are reused.
        holder.binding.rootLayout.setOnLongClickListener(v -> this.onLongClick(current, v));

        holder.binding.executePendingBindings();
    }
}
