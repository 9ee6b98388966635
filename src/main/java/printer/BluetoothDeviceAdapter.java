/*
 * Binds each BluetoothDevice in the list to a row and passes the tap callback to that row's
 * binding.
 */
package printer;

import android.bluetooth.BluetoothDevice;

import com.welbelor.jdxs.R;

import app.binding2.BluetoothDeviceBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

/**
 * Paired Bluetooth devices; a tap on a row reports the device to the callback.
 */
public class BluetoothDeviceAdapter extends BindingListAdapter<BluetoothDeviceBinding, BluetoothDevice> {

    public BluetoothDeviceAdapter(IndexedItemCallback<BluetoothDevice> callback) {
        super(callback);
    }

    /**
     * Replaces the bind step without calling super: the device and the callback are set directly
     * on the row's binding and applied at once with executePendingBindings.
     */
    @Override
    public void onBindViewHolder(ViewHolder<BluetoothDeviceBinding> holder, int position) {
        holder.binding.setDevice(items.get(position));
        holder.binding.setDeviceObservable(callback);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.print_bluetooth_print_item;
    }

    @Override
    protected boolean isSameItem(BluetoothDevice item1, BluetoothDevice item2) {
        // Devices match by hardware address, so the same device listed again counts as the same
        // row.
        return item1.getAddress().equals(item2.getAddress());
    }
}
