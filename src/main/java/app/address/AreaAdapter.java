/*
 * Recycler adapter for the picker's province, city and area lists, binding each StateBean row to
 * the dialog_area_item layout together with a shared tap callback.
 */
package app.address;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.address.StateBean;

import app.binding2.StateSelectBinding;
import app.listener.IndexedItemCallback;

public class AreaAdapter<T extends StateBean> extends BindingListAdapter<StateSelectBinding, T> {

    /**
     * One callback for every row; AddressPickerDialog passes itself and uses its own currentLevel
     * to decide what a tap means.
     */
    private IndexedItemCallback<StateBean> listener;

    AreaAdapter(IndexedItemCallback<StateBean> listener) {
        super(null, null);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<StateSelectBinding> holder, int position) {
        StateBean item = items.get(position);
        holder.binding.setState(item);
        holder.binding.setStateSelector(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_area_item;
    }

    @Override
    protected boolean isSameItem(@NonNull T oldItem, @NonNull T newItem) {
        // Reports no two items as the same item.
        return false;
    }
}
