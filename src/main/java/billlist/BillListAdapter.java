/*
 * Binds each bill list entry to the bill_list_item layout through a generated binding. It also
 * tells the base adapter how to match entries by id when the item list is replaced.
 */
package billlist;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;

import app.binding2.BillListBinding4;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

/**
 * Rows of the bill list; a tap hands the row's bill to the callback.
 */
public class BillListAdapter extends BindingListAdapter<BillListBinding4, BillListBean> {

    public BillListAdapter(IndexedItemCallback<BillListBean> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_list_item;
    }

    @Override
    protected boolean isSameItem(BillListBean item1, BillListBean item2) {
        // Two entries match only when the first has an id that is not null and equals the
        // second's. A null id never matches, not even another null.
        return item1.getId() != null && item1.getId().equals(item2.getId());
    }

    @Override
    protected void onBind(ViewHolder<BillListBinding4> holder, BillListBean item) {
        holder.binding.setBill(item);
        holder.binding.setSelectionCallback(callback);
        // Applies the bill and callback at once, so the row shows the new bill before it is drawn.
        holder.binding.executePendingBindings();
    }
}
