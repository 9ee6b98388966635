/*
 * Binds each batch into a row of the batch item layout and hands the shared item callback to the
 * row as its handler. Pending bindings run at once, so a list refresh shows changed selection
 * state immediately.
 */
package app.inventory.batch;

import androidx.annotation.NonNull;

import app.binding2.BatchItemBinding2;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;

public class BatchAdapter extends BindingListAdapter<BatchItemBinding2, BatchBean> {

    BatchAdapter(IndexedItemCallback<BatchBean> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_batch_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<BatchItemBinding2> holder, int position) {
        super.onBindViewHolder(holder, position);
        BatchBean item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setHandler(callback);
        // 立即执行更改
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(BatchBean a, BatchBean b) {
        // Returning false makes the base adapter treat every pair of batches as different items.
        return false;
    }
}
