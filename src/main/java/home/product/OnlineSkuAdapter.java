/*
 * Binds each OnlineSkuBean to an online_sku_item row through the row binding; OnlineSkuDialog
 * creates it and edits the beans' virtual quantities.
 */
package home.product;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;

import app.binding2.OnlineSkuItemBinding;
import app.ui.BindingListAdapter;

public class OnlineSkuAdapter extends BindingListAdapter<OnlineSkuItemBinding, OnlineSkuBean> {

    OnlineSkuAdapter() {
        super(null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_sku_item;
    }

    @Override
    protected boolean isSameItem(OnlineSkuBean oldItem, OnlineSkuBean newItem) {
        // Returning false makes the comparison report every old/new pair as a different item.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<OnlineSkuItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        final OnlineSkuBean bean = items.get(position);
        holder.binding.setSku(bean);
        holder.binding.executePendingBindings();
    }
}
