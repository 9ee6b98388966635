/*
 * Shows one Bluetooth device's name and address in a list row and reports taps on the row to a
 * callback. Setters store a value and request a rebind. executeBindings() refills both texts when
 * the device changed or on the first bind, and attaches the row listener only on the first bind.
 */
package app.binding2;

import android.bluetooth.BluetoothDevice;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;

import androidx.databinding.DataBindingComponent;
import ui.binding.TextViewBindings;
public class DeviceItemBinding extends BluetoothDeviceBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout dataLL;
    @NonNull
    private final TextView nameTV;
    @NonNull
    private final TextView addressTV;
    private final View.OnClickListener clickListener;

    /**
     * Bits: 1 deviceObservable, 2 device, 4 one-time listener wiring from invalidateAll(). The
     * constructor's invalidateAll() replaces the -1 with 4 before any bind.
     */
    private long dirtyFlags = -1L;

    public DeviceItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDeviceObservable(@Nullable IndexedItemCallback<BluetoothDevice> deviceObservable) {
        // Bit 1 triggers a rebind, but no view uses it; onItemClick reads this field when a tap
        // arrives.
        this.deviceObservable = deviceObservable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable BluetoothDevice device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // viewId is ignored because only the row has a listener. The callback gets R.id.constraint
        // and the current device, which may be null. With a null callback the tap is dropped.
        final var deviceObservableValue = this.deviceObservable;
        final var deviceValue = this.device;

        final var deviceObservableNotNull = deviceObservableValue != null;
        if (deviceObservableNotNull) {
            deviceObservableValue.onIndexedItem(R.id.constraint, deviceValue);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the setters' lock, so bits set during binding survive to the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String deviceNameValue = null;
        BluetoothDevice deviceValue;
        String deviceAddressValue = null;

        deviceValue = this.device;

        // Mask 6 means the device changed or this is the first bind. With a null device, name and
        // address stay null and are still passed to the views below.
        final var dirtyFlagsIsSixAndDeviceValueNotNull = (dirtyFlags & 6L) != 0 && deviceValue != null;
        if (dirtyFlagsIsSixAndDeviceValueNotNull) {
            deviceNameValue = deviceValue.getName();
            deviceAddressValue = deviceValue.getAddress();
        }

        final var dirtyFlagsIsFour = (dirtyFlags & 4L) != 0;
        // Bit 4 is set only by invalidateAll(), so the row listener is attached once.
        if (dirtyFlagsIsFour) {
            this.dataLL.setOnClickListener(this.clickListener);
        }

        final var dirtyFlagsIsSix = (dirtyFlags & 6L) != 0;
        if (dirtyFlagsIsSix) {
            TextViewBindings.setTextIfChanged(this.nameTV, deviceNameValue);

            TextViewBindings.setTextIfChanged(this.addressTV, deviceAddressValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so only bit 4 remains. That bit alone both wires the listener
            // and, through mask 6, rebinds the texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The parent gets no views; this class keeps slot 0 (row container), 1 (name) and 2
        // (address) itself.
        super(bindingComponent, root, 0
        );
        this.dataLL = (LinearLayout) bindings[0];
        this.dataLL.setTag(null);
        this.nameTV = (TextView) bindings[1];
        this.nameTV.setTag(null);
        this.addressTV = (TextView) bindings[2];
        this.addressTV.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), because the first executeBindings() attaches it to
        // dataLL; onItemClick never checks the 1 passed here.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

}
