/*
 * Shows filter options as a multi-select list backed by one bit mask, where each item's label is
 * its bit. A row's selected state is recomputed from the mask on every bind. A tap flips that bit
 * and reports the new mask to the listener.
 */
package app.product.filter;

import androidx.annotation.NonNull;

import app.binding2.ProductFilterItemBinding;
import app.listener.ValueConsumer;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.search.ProductFilterItem;

public class ProductFilterFlagAdapter extends BindingListAdapter<ProductFilterItemBinding, ProductFilterItem>
        implements ValueConsumer<ProductFilterItem> {

    private int flags;
    private ValueConsumer<Integer> flagListener;

    public ProductFilterFlagAdapter(int flag, ValueConsumer<Integer> flagListener) {
        // No item callback is passed; taps arrive through accept, since this adapter is bound as
        // each row's listener.
        super(null);
        this.flags = flag;
        this.flagListener = flagListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_filter_item;
    }

    @Override
    protected boolean isSameItem(ProductFilterItem a, ProductFilterItem b) {
        return a.getName() == b.getName() &&
                a.isSelected() == b.isSelected();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ProductFilterItemBinding> holder, int position) {
        ProductFilterItem item = items.get(position);
        item.setSelected((flags & item.getLabel()) != 0);
        holder.binding.setProductFilterItem(item);
        holder.binding.setListener(this);
        holder.binding.executePendingBindings(); // 立即执行更改
    }

    @Override
    public void accept(ProductFilterItem item) {
        // XOR toggles only this item's bit: flags 5 with label 4 becomes 1, and a second tap
        // restores 5.
        flags = flags ^ item.getLabel();
        item.setSelected((flags & item.getLabel()) != 0);
        notifyDataSetChanged();
        flagListener.accept(flags);
    }
}
