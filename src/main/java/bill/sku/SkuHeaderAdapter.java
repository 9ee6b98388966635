/*
 * Binds a list of SKU header items: each row gets its header bean and the adapter's callback
 * directly, so the layout's own bindings decide when that callback fires.
 */
package bill.sku;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.SkuHeaderBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.sku.SkuHeaderItemBean;

public class SkuHeaderAdapter extends BindingListAdapter<SkuHeaderBinding
        , SkuHeaderItemBean> {

    public SkuHeaderAdapter(@Nullable IndexedItemCallback<SkuHeaderItemBean> listener) {
        super(listener);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder<SkuHeaderBinding> holder
            , int position) {
        // The base class's bind is not called; the row is set up only by the header and callback
        // below.
        SkuHeaderItemBean header = items.get(position);
        holder.binding.setHeader(header);
        // The constructor accepts a null listener, and it is passed to the layout as it is.
        holder.binding.setHeaderList(callback);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_product_sku_header_item;
    }

    /**
     * Every pair of headers is reported as different items.
     */
    @Override
    protected boolean isSameItem(@NonNull SkuHeaderItemBean oldItem
            , @NonNull SkuHeaderItemBean newItem) {
        return false;
    }


}
