/*
 * Binds inventory bills to detail rows and gives each row the shared callback, which the bill
 * screen uses to open a bill's detail. Two bills count as the same item when their ids are equal.
 */
package inventory;

import android.view.View;

import app.binding2.InventoryBillItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;

public class InventoryBillAdapter extends
        BindingListAdapter<InventoryBillItemBinding, InventoryBillBean> {

    InventoryBillAdapter(IndexedItemCallback<InventoryBillBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(ViewHolder<InventoryBillItemBinding> holder,
                                 int position) {
        super.onBindViewHolder(holder, position);
        final InventoryBillBean item = items.get(position);
        // The title text is hidden on every bound row, so no bill row shows it.
        holder.binding.titleText.setVisibility(View.GONE);
        holder.binding.setBill(item);
        holder.binding.setListener(callback);
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(InventoryBillBean oldItem, InventoryBillBean item) {
        return oldItem.id == item.id;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_detail_item;
    }
}
