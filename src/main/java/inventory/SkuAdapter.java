/*
 * Binds each sku entity to a label row with no item callback, and serves as the nested list inside
 * each batch row. isSameItem returns false, so no two skus count as the same item.
 */
package inventory;

import app.binding2.SkuLabelBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class SkuAdapter extends BindingListAdapter<SkuLabelBinding, SkuEntity> {

    public SkuAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuLabelBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        final SkuEntity item = items.get(position);
        holder.binding.setSku(item);
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity item) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_done_sku_item;
    }
}
