/*
 * Binds each bill row of a settlement to a settlement_detail_item row through its data binding.
 * The binding is flushed at once, so the row is drawn with its values during the same bind.
 */
package settlementdetail;

import app.binding2.SettlementClientBillBinding2;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

/**
 * Rows of the bills a settlement cleared.
 */
public class SettlementDetailAdapter extends BindingListAdapter<SettlementClientBillBinding2, SettlementClientBillBean> {

    @Override
    protected int getLayoutRes() {
        return R.layout.settlement_detail_item;
    }

    @Override
    protected boolean isSameItem(SettlementClientBillBean item1, SettlementClientBillBean item2) {
        // Rows with the same id count as the same item, even when they are different objects.
        return item1.id == item2.id;
    }

    @Override
    protected void onBind(ViewHolder<SettlementClientBillBinding2> holder, SettlementClientBillBean item) {
        holder.binding.setBill(item);
        holder.binding.executePendingBindings();
    }
}
