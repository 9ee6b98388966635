/*
 * Binds each order product row to its layout and gives every row the fragment's tap callback,
 * which toggles the row's selection.
 */
package app.billreference;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import app.binding2.BillOrderProductBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;

public class ReferenceProductAdapter extends BindingListAdapter<BillOrderProductBinding, BillOrderProductBean> {
    
    ReferenceProductAdapter(IndexedItemCallback<BillOrderProductBean> itemCallback) {
        super(itemCallback);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder<BillOrderProductBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each row gets its product and the shared callback, and is bound at once so the row shows
        // the current selection state without waiting a frame.
        BillOrderProductBean product = items.get(position);
        holder.binding.setProduct(product);
        holder.binding.setHandler(callback);
        holder.binding.executePendingBindings();
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.bill_reference_product_item;
    }
    
    @Override
    protected boolean isSameItem(BillOrderProductBean oldItem, BillOrderProductBean newItem) {
        // Returns false for every pair, so no two items are ever reported as the same.
        return false;
    }
}
