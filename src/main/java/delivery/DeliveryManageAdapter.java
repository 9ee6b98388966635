/*
 * Binds each DeliveryManageBean to a delivery_manage_item row and hands every row the shared click
 * callback. Rows are matched across list updates by bean id.
 */
package delivery;

import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import app.binding2.DeliveryManageItemBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;

public class DeliveryManageAdapter extends BindingListAdapter<DeliveryManageItemBinding, DeliveryManageBean> {

    DeliveryManageAdapter(IndexedItemCallback<DeliveryManageBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(ViewHolder<DeliveryManageItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        DeliveryManageBean bean = items.get(position);
        holder.binding.setDelivery(bean);
        holder.binding.setCallback(callback);
        // Applies the new bean right away, so a recycled row does not briefly show its previous
        // item.
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(DeliveryManageBean oldItem, DeliveryManageBean newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.delivery_manage_item;
    }
}
