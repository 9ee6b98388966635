/*
 * Binds each BillBean into a bill_back_r_bill_item row, marks every row selected and wires it to
 * the item callback. Rows count as the same item when their bill ids match.
 */
package telvonia;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.binding2.BillItemBinding3;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

/**
 * Inner bill adapter
 */
public class TelvoNiaBillAdapter extends BindingListAdapter<BillItemBinding3, BillBean> {
  public TelvoNiaBillAdapter(IndexedItemCallback<BillBean> listener) {
    super(listener);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<BillItemBinding3> holder, final int position) {
    // super.onBindViewHolder is not called here, unlike in ClientAdapter and TelvoNiaSkuAdapter.
    BillBean bill = items.get(position);
    holder.binding.setBill(bill);
    // Every row is bound as selected, whatever the bill.
    holder.binding.setSelected(true);
    holder.binding.setListener(callback);
    holder.binding.executePendingBindings();
  }

  @Override
  protected boolean isSameItem(BillBean oldItem, BillBean newItem) {
    return oldItem.getId() == newItem.getId();
  }

  @Override protected int getLayoutRes() {
    return R.layout.bill_back_r_bill_item;
  }
}
