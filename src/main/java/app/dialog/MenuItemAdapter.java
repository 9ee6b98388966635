/*
 * Adapts a list of strings to menu rows. Each row is bound to its text, its position and the
 * shared click callback, which reports the index and label back to the owning dialog.
 */
package app.dialog;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;

import java.util.List;

import app.binding2.TextPickerBinding;
import app.listener.IndexedItemCallback;

public class MenuItemAdapter extends BindingListAdapter<TextPickerBinding, String> {

    MenuItemAdapter(List<String> items, IndexedItemCallback<String> indexedCallback) {
        super(items, indexedCallback);
    }

    @Override
    protected boolean isSameItem(String o1, String o2) {
        // Every pair of items is reported as different.
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_menu_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<TextPickerBinding> holder, int position) {
        String item = items.get(position);
        holder.binding.setText(item);
        holder.binding.setSelectedIndex(position);
        holder.binding.setTextObservable(callback);
        holder.binding.executePendingBindings();
    }
}
