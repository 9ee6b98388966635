/*
 * Binds each VelmeLioSwitchBean row of the print_bluetooth_item layout: onBindViewHolder sets the
 * item and the adapter's shared callback on the row binding, then flushes it at once so the switch
 * shows its state in the same pass.
 */
package velmelio;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioSwitchBean;

import app.listener.IndexedItemCallback;

import app.binding2.VelmeLioSwitchBinding;

public class PrintSwitchAdapter extends BindingListAdapter<VelmeLioSwitchBinding, VelmeLioSwitchBean> {

    public PrintSwitchAdapter(IndexedItemCallback<VelmeLioSwitchBean> listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VelmeLioSwitchBinding> viewHolder, int index) {
        VelmeLioSwitchBean item = items.get(index);
        viewHolder.binding.setSwitchBean(item);
        // Every row gets the same callback, so the receiver tells rows apart by the item's tag and
        // index.
        viewHolder.binding.setSwitchBeanHolder(callback);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.print_bluetooth_item;
    }

    @Override
    protected boolean isSameItem(VelmeLioSwitchBean a, VelmeLioSwitchBean b) {
        return false;
    }
}
