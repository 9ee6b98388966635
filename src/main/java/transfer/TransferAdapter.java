/*
 * Binds each transfer to a transfer_item row. After the base class's own bind step, the row's
 * binding gets both the item and the tap callback.
 */
package transfer;

import app.binding2.TransferItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferBean;

public class TransferAdapter extends BindingListAdapter<TransferItemBinding, TransferBean> {

    TransferAdapter(IndexedItemCallback<TransferBean> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_item;
    }

    @Override
    protected boolean isSameItem(TransferBean oldItem, TransferBean newItem) {
        // Rows match by getId(), so a reloaded transfer with the same id counts as the same row.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public void onBindViewHolder(ViewHolder<TransferItemBinding> holder, int position) {
        // The base bind runs first, then the item and callback are set and applied at once with
        // executePendingBindings.
        super.onBindViewHolder(holder, position);
        holder.binding.setTransferItem(items.get(position));
        holder.binding.setTransferItemHolder(callback);
        holder.binding.executePendingBindings();
    }
}
