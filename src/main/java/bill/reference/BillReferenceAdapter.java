/*
 * Binds each order header row of the reference list to the bill_reference_item layout, giving
 * every row its header, the bill type stored on the adapter and the item callback passed to the
 * constructor. The owning screen sets the bill type after its bill loads and reads it back when a
 * row is opened. List updates treat two rows as the same item when their header ids are equal.
 */
package bill.reference;

import androidx.annotation.NonNull;

import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import app.binding2.BillOrderHeaderBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;

public class BillReferenceAdapter extends BindingListAdapter<
        BillOrderHeaderBinding, BillOrderHeaderBean> {

    private int billType;

    BillReferenceAdapter(IndexedItemCallback<BillOrderHeaderBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<BillOrderHeaderBinding>
                                         holder, int position) {
        super.onBindViewHolder(holder, position);

        BillOrderHeaderBean header = items.get(position);
        holder.binding.setHeader(header);
        // The row binding's count variable receives the adapter's bill type, not a position or a
        // total.
        holder.binding.setCount(billType);
        holder.binding.setHeaderCallback(callback);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_reference_item;
    }

    @Override
    protected boolean isSameItem(BillOrderHeaderBean oldItem,
                                      BillOrderHeaderBean newItem) {
        return oldItem.getId() == newItem.getId();
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
