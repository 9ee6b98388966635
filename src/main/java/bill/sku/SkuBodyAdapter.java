/*
 * Binds each SKU body row to a data-binding layout by giving the binding its bean and the shared
 * indexed callback. Text watchers on the two inputs write edits straight into that row's bean and
 * report them to the listener with a view id, so the listener reads current values from the bean
 * it receives.
 */
package bill.sku;

import android.text.TextUtils;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.sku.SkuBodyItemBean;

import app.listener.IndexedItemCallback;

import app.util.EditTextUtils;

import app.binding2.SkuBodyItemBinding;

public class SkuBodyAdapter extends BindingListAdapter<SkuBodyItemBinding, SkuBodyItemBean> {
    public SkuBodyAdapter(IndexedItemCallback<SkuBodyItemBean> listener) {
        super(listener);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.bill_product_sku_body_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuBodyItemBinding> holder, int position) {
        // The bean is captured as a final local so the watcher lambdas below always write into
        // this row's bean.
        final SkuBodyItemBean bean = items.get(position);
        holder.binding.setSkuItem(bean);
        holder.binding.setSkuList(callback);

        EditTextUtils.bindTextWatcher(holder.binding.priceInput, text -> updateQuantity(holder, bean, text));
        EditTextUtils.bindTextWatcher(holder.binding.quantityInput, text -> updatePrice(bean, text));

        // Applies the bindings now so the row shows the new bean at once rather than on the next
        // frame.
        holder.binding.executePendingBindings();
    }

    /**
     * 数量输入改变且输入框有焦点时，更新行数量并通知监听器
     *
     * @param bean     SkuBodyItemBean
     * @param quantity 数量
     */
    private void updateQuantity(BindingListAdapter.ViewHolder<SkuBodyItemBinding> holder, SkuBodyItemBean bean, String quantity) {
        // Empty text is ignored, so the bean keeps its previous quantity and no callback is sent.
        // The focus check skips changes made while the field is unfocused, such as text set by the
        // binding.
        if (!TextUtils.isEmpty(quantity) && holder.binding.priceInput.hasFocus()) {
            bean.quantity = quantity;
            callback.onIndexedItem(R.id.quantityET, bean);
        }
    }

    /**
     * 价格输入改变后，更新行价格，非空时通知监听器
     *
     * @param bean  SkuBodyItemBean
     * @param price 价格
     */
    private void updatePrice(SkuBodyItemBean bean, String price) {
        // The price is stored even when empty, such as after a cleared field, but the listener is
        // only told about non-empty values.
        bean.price = price;

        if (!TextUtils.isEmpty(price))
            callback.onIndexedItem(R.id.priceET, bean);
    }


    @Override
    protected boolean isSameItem(SkuBodyItemBean t1, SkuBodyItemBean t2) {
        return false;
    }
}
