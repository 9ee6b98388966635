/*
 * Lists title strings in a binding-based adapter and marks the row at selectedPosition by binding
 * it as enabled. A click on a row reports that row's position and text to the IndexedItemCallback.
 * The selected position comes from the constructor or setSelectedPosition.
 */
package app.titleselect;

import com.welbelor.jdxs.R;

import app.binding2.StringValueBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

public class TitleSelectAdapter extends BindingListAdapter<StringValueBinding, String> {

    private int selectedPosition;

    public TitleSelectAdapter(IndexedItemCallback<String> listener, int selectedPosition) {
        super(listener);
        this.selectedPosition = selectedPosition;
    }

    private void onItemClicked(int position, int viewId, String text) {
        // Only the position and text reach the callback; viewId is not forwarded.
        callback.onIndexedItem(position, text);
    }

    @Override
    public void onBindViewHolder(ViewHolder<StringValueBinding> holder, int position) {
        String title = items.get(position);
        holder.binding.setText(title);
        holder.binding.setEnabled(selectedPosition == position);
        // The lambda captures the position at bind time, so a row reports the index it was last
        // bound with.
        holder.binding.setListener((viewId, text) -> TitleSelectAdapter.this.onItemClicked(position, viewId, text));
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(String oldItem, String item) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.title_select_item;
    }

    /**
     * Only stores the index; rows show the new selection once they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
