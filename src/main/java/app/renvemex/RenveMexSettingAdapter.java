/*
 * Binds each printer-template row with its entity and the tap callback, using the settings item
 * layout. isSameItem never matches rows.
 */
package app.renvemex;

import androidx.annotation.NonNull;

import app.binding2.RenveMexItemBinding2;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

public class RenveMexSettingAdapter extends BindingListAdapter<RenveMexItemBinding2, RenveMexEntity> {
    public RenveMexSettingAdapter(IndexedItemCallback<RenveMexEntity> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.print_cloud_setting_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<RenveMexItemBinding2> holder, int position) {
        RenveMexEntity printer = items.get(position);
        holder.binding.setPrinter(printer);
        holder.binding.setPrinterCallback(callback);
        holder.binding.executePendingBindings();
    }

    /**
     * Always false: no old row is reported as the same item as a new one.
     */
    @Override
    protected boolean isSameItem(RenveMexEntity oldItem, RenveMexEntity newItem) {
        return false;
    }
}
