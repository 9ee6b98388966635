/*
 * Binds each batch of a warehouse product to a row and fills that row's nested list with the
 * batch's SKUs through its own WarehouseSkuAdapter. It passes one editable flag, set through
 * setBatch, to every row. The fragment in this package creates it, sets that flag when product
 * details arrive, and replaces its items whenever the batches are rebuilt.
 */
package warehouse.productdetail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.binding2.SkuBinding;
import app.binding2.WarehouseBatchBinding;

public class WarehouseBatchAdapter extends BindingListAdapter<WarehouseBatchBinding, WarehouseProductDetailBatchItem> {
    private boolean batch;

    @Override
    protected int getLayoutRes() {
        return R.layout.warehouse_product_detail_item;
    }

    @Override
    protected boolean isSameItem(WarehouseProductDetailBatchItem oldItem, WarehouseProductDetailBatchItem newItem) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<WarehouseBatchBinding> holder, int position) {
        WarehouseProductDetailBatchItem item = items.get(position);
        holder.binding.setBatchItem(item);
        holder.binding.setEditable(batch);

        // A new SKU adapter is made on every bind, so a recycled row never keeps the SKU list of
        // the batch it showed before.
        BindingListAdapter<SkuBinding, SkuEntity> adapter = new WarehouseSkuAdapter();
        adapter.setItems(item.skuList);
        holder.binding.batchList.setAdapter(adapter);

        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder<WarehouseBatchBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    WarehouseBatchAdapter() {}

    public void setBatch(boolean batch) {
        this.batch = batch;
    }
}
