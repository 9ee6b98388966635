/*
 * Binds each SKU of one batch to a row of the nested list inside a WarehouseBatchAdapter row.
 */
package warehouse.productdetail;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.binding2.SkuBinding;

public class WarehouseSkuAdapter extends BindingListAdapter<SkuBinding, SkuEntity> {
    @Override
    protected int getLayoutRes() {
        return R.layout.warehouse_product_detail_sku_item;
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<SkuBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.binding.setSku(items.get(position));
        // Every row except the first is marked selected, so position 0 is drawn differently from
        // the rows under it.
        holder.binding.setSelected(position != 0);
        holder.binding.executePendingBindings();
    }
}
