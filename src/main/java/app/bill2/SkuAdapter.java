/*
 * Binds each SkuEntity to a bill_detail_sku_item row through SkuItemBinding3, and diffs the list
 * by SKU key.
 */
package app.bill2;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.ui.BindingListAdapter;
import app.binding2.SkuItemBinding3;

public class SkuAdapter extends BindingListAdapter<SkuItemBinding3, SkuEntity> {
    @Override
    protected int getLayoutRes() {
        return R.layout.bill_detail_sku_item;
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        // Two items count as the same when their getKey() values compare equal with ==.
        return oldItem.getKey() == newItem.getKey();
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuItemBinding3> holder, int position) {
        super.onBindViewHolder(holder, position);
        SkuEntity sku = items.get(position);
        holder.binding.setSku(sku);
        // Bindings are executed at once, so the row shows the new SKU in this bind pass.
        holder.binding.executePendingBindings();
    }
}
