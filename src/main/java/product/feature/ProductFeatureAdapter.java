/*
 * Binds a flat list of SkuItemBean rows to either a text-row binding or a SKU-row binding. Taps
 * and long presses are reported to the IndexedItemCallback passed in by the owner as an (action,
 * row position) pair, where action is 0 for a long press or a view id. An edit-mode flag is copied
 * into every SKU row as its selected state. Changing that flag rebinds all rows.
 */
package product.feature;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SkuItemBinding5;
import app.binding2.TextItemBinding2;
import app.listener.IndexedItemCallback;
import app.ui.TypeListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;

/**
 * 产品特性适配器
 */
public class ProductFeatureAdapter extends TypeListAdapter<SkuItemBean> {

    /**
     * Starts false and only setEditMode changes it. Each SKU row receives it as its selected state
     * when bound.
     */
    private boolean editMode;

    ProductFeatureAdapter(IndexedItemCallback<Integer> listener) {
        super(listener);
    }

    /**
     * Sends the constraint id as the action, which the receiving fragment handles as a rename only
     * while it is in edit mode.
     */
    private void onConstraintClick(final int position, View view) {
        callback.onIndexedItem(R.id.constraint, position);
    }

    /**
     * Action 0 marks a long press. Returning true consumes the event, so the row's click listener
     * does not also fire.
     */
    private boolean onItemLongPress(final int position, View view) {
        callback.onIndexedItem(0, position);
        return true;
    }

    private boolean onSkuLongPress(final int position, View view) {
        callback.onIndexedItem(0, position);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SkuItemBean item = items.get(position);
        // Only BindingHolder rows are filled here. Any other holder keeps whatever the superclass
        // bound.
        if (holder instanceof BindingHolder) {
            final ViewDataBinding binding = ((BindingHolder) holder).binding;
            if (binding instanceof TextItemBinding2) {
                TextItemBinding2 item1Binding = (TextItemBinding2) binding;

                item1Binding.setItemText(item.getLabel());
                item1Binding.rootLayout.setOnClickListener(v -> onConstraintClick(position, v));
                item1Binding.rootLayout.setOnLongClickListener(v -> onItemLongPress(position, v));
            } else if (binding instanceof SkuItemBinding5) {
                SkuItemBinding5 item3Binding = (SkuItemBinding5) binding;

                item3Binding.setSku(item);
                item3Binding.setPosition(position);
                // The SKU layout is given the callback itself, so listeners wired inside that
                // layout can report to the owner directly.
                item3Binding.setListener(callback);
                item3Binding.setSelected(editMode);
                item3Binding.contentLayout.setOnLongClickListener(v -> onSkuLongPress(position, v));
            }

            // Applies the pending values at once instead of on the next frame, so a recycled row
            // never shows the previous item's data.
            binding.executePendingBindings();
        }
    }

    @Override
    protected int getLayout3() {
        return 0;
    }

    @Override
    protected int getLayout1() {
        return R.layout.name_item;
    }

    @Override
    protected int getLayout2() {
        return R.layout.product_create_spu_item;
    }

    /**
     * A full data-set change is needed because every SKU row carries this flag, not just one row.
     */
    public void setEditMode(boolean type) {
        this.editMode = type;
        notifyDataSetChanged();
    }
}
