/*
 * A display-only list that binds each SkuEntity into one SKU row and has no click handling.
 */
package transferdetail;

import app.binding2.SkuItemBinding19;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

/**
 * SKU rows of one product of a transfer bill; display only.
 */
public class TransferDetailSkuAdapter extends BindingListAdapter<SkuItemBinding19, SkuEntity> {

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_detail_sku_item;
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        // No two SKU entries are reported as the same item.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuItemBinding19> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.setSku(items.get(position));
        holder.binding.executePendingBindings();
    }
}
