/*
 * Binds each PriceBean of the selected unit to one price row through data binding.
 */
package app.productdetail;

import androidx.annotation.NonNull;

import app.binding2.PriceItemBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;

public class ProductUnitAdapter extends BindingListAdapter<PriceItemBinding, PriceBean> {
    ProductUnitAdapter() {
        super(null);
    }

    @Override
    protected boolean isSameItem(PriceBean left, PriceBean right) {
        // Never treats two prices as the same item.
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<PriceItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        PriceBean item = items.get(position);
        holder.binding.setPrice(item);
        // Applies the binding at once so a reused row never shows the previous price.
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_detail_unit_item;
    }
}
