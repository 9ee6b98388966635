/*
 * Binds an item layout to one BluetoothDevice and a callback typed to BluetoothDevice. It keeps no
 * view fields, so callers act only through setDevice and setDeviceObservable, which a concrete
 * subclass implements.
 */
package app.binding2;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


import app.listener.IndexedItemCallback;
public abstract class BluetoothDeviceBinding extends ViewDataBinding {
  @Bindable
  protected IndexedItemCallback<BluetoothDevice> deviceObservable;

  @Bindable
  protected BluetoothDevice device;

  protected BluetoothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceObservable(@Nullable IndexedItemCallback<BluetoothDevice> deviceObservable);

  public abstract void setDevice(@Nullable BluetoothDevice device);
}
