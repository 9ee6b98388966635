/*
 * Shows batches, and each row holds its own nested SkuAdapter listing the batch's sku stock
 * entries. onCreateViewHolder creates that inner adapter once per view holder and stores it in the
 * binding. onBindViewHolder reads it back and refills it with the bound batch's list.
 */
package inventory;

import android.view.ViewGroup;

import app.binding2.BatchBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;

public class BatchAdapter extends BindingListAdapter<BatchBinding, BatchBean> {

    BatchAdapter() {
        // Passing null means these rows get no item callback.
        super(null);
    }

    @Override
    public void onBindViewHolder(
        ViewHolder<BatchBinding> holder, int position) {
        final BatchBean item = items.get(position);
        holder.binding.setBatch(item);

        SkuAdapter adapter = holder.binding.getSelectionState();
        adapter.setItems(item.getSkuMarginStockList());
        // The inner list is fully redrawn because a recycled holder may have shown another batch's
        // skus.
        adapter.notifyDataSetChanged();

        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<BatchBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<BatchBinding> viewHolder = super.onCreateViewHolder(parent, viewType);

        SkuAdapter skuAdapter = new SkuAdapter();
        viewHolder.binding.setSelectionState(skuAdapter);
        viewHolder.binding.batchList.setAdapter(skuAdapter);
        return viewHolder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_done_batch_item;
    }

    @Override
    protected boolean isSameItem(BatchBean oldItem, BatchBean item) {
        // Returning false means no two batches ever count as the same item.
        return false;
    }
}
