/*
 * Shows filter options where one label at a time is selected, held in selectedTag. Rows read their
 * selected state from it when bound, and a tap updates it, redraws all rows and reports the tapped
 * item to the callback.
 */
package app.product.filter;

import androidx.annotation.NonNull;

import app.binding2.ProductFilterItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.listener.ValueConsumer;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.search.ProductFilterItem;

public class ProductFilterSingleAdapter extends BindingListAdapter<ProductFilterItemBinding, ProductFilterItem>
        implements ValueConsumer<ProductFilterItem> {

    private int selectedTag;
    private boolean toggleable;

    public ProductFilterSingleAdapter(int tag, boolean toggleable,
                                      IndexedItemCallback<ProductFilterItem> listener) {
        super(listener);
        this.selectedTag = tag;
        this.toggleable = toggleable;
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
        item.setSelected(item.getLabel() == selectedTag);
        holder.binding.setProductFilterItem(item);
        holder.binding.setListener(this);
        holder.binding.executePendingBindings(); // 立即执行更改
    }

    @Override
    public void accept(ProductFilterItem item) {
        if (toggleable) {
            int label = item.getLabel();
            // Toggleable lists let a second tap clear the choice: with selectedTag 3, tapping
            // label 3 sets it to 0, and tapping label 5 sets it to 5.
            selectedTag = label == selectedTag ? 0 : label;
            item.setSelected(label == selectedTag);
        } else {
            // Otherwise a tap always selects, so a chosen option can't be cleared by tapping it
            // again.
            selectedTag = item.getLabel();
            item.setSelected(true);
        }
        notifyDataSetChanged();
        // The index passed is always 0, so only the item tells which row was tapped.
        callback.onIndexedItem(0, item);
    }
}
