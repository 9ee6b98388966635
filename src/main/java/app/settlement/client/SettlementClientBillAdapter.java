/*
 * Binds each settlement bill bean into a settlement_client_item row of the bill list, giving every
 * row the same item callback so that row taps reach the fragment's onIndexedItem. Rows count as
 * the same item only when both id and selection flag match.
 */
package app.settlement.client;

import androidx.annotation.NonNull;

import app.binding2.SettlementClientBillBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

/**
 * 单据列表填充 Adapter
 */
public class SettlementClientBillAdapter extends BindingListAdapter<SettlementClientBillBinding,
        SettlementClientBillBean> {

    SettlementClientBillAdapter(IndexedItemCallback<SettlementClientBillBean> clientListener) {
        super(clientListener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.settlement_client_item;
    }

    @Override
    protected boolean isSameItem(SettlementClientBillBean beanOld, SettlementClientBillBean beanNew) {
        return beanOld.id == beanNew.id && beanOld.isSelected == beanNew.isSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingListAdapter.ViewHolder<SettlementClientBillBinding>
                                                     holder, int position) {
        super.onBindViewHolder(holder, position);

        SettlementClientBillBean item = items.get(position);
        holder.binding.setClient(item);

        // Every row shares the one callback given to the constructor, and the bound bean is handed
        // back with each tap.
        holder.binding.setClientListener(callback);
        holder.binding.executePendingBindings();

    }

}
