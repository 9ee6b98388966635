/*
 * Lists the devices already paired with the phone's Bluetooth adapter and prints the bill from the
 * arguments on whichever device is tapped. loadDevices runs when the view is built, on
 * pull-to-refresh and for any clicked id other than back or the right button. It fills the adapter
 * and sets a status line. A tap first checks the context, the device and the bill, then asks
 * VelmeLioData for the saved print setting. The setting, the device address and the bill are then
 * handed to BluetoothPrinter2.
 */
package printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.module.print.bluetooth.setting.BluetoothSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.binding2.PrinterBluetoothFragmentBinding;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;

/**
 * Lists the paired Bluetooth devices; tapping one prints the bill on it with the saved print
 * settings.
 */
public class BluetoothPrintFragment extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<BluetoothDevice> {

    private PrinterBluetoothFragmentBinding binding;
    private BluetoothDeviceAdapter adapter;
    /**
     * This stays null when the arguments held no BillBean, and a tap then shows a message instead
     * of printing.
     */
    private BillBean bill;

    public static BluetoothPrintFragment newInstance(BillBean bill) {
        BluetoothPrintFragment fragment = new BluetoothPrintFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRINT_BILL_TAG", bill);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The instanceof check also rejects a missing value, so bill stays null rather than
            // failing on a bad cast.
            Serializable serializable = args.getSerializable("PRINT_BILL_TAG");
            if (serializable instanceof BillBean) {
                bill = (BillBean) serializable;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrinterBluetoothFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        adapter = new BluetoothDeviceAdapter(this);
        binding.printerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.printerList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::loadDevices);
        // Called only after the adapter is set, because loadDevices writes to both binding and
        // adapter.
        loadDevices();
        return binding.getRoot();
    }

    private void loadDevices() {
        // The spinner is cleared first because reading the paired devices is synchronous, so there
        // is no reply to wait for.
        binding.refreshLayout.setRefreshing(false);
        List<BluetoothDevice> devices = new ArrayList<>();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter, or a disabled one, the no-Bluetooth text is shown and the
        // list stays empty.
        if (bluetooth == null || !bluetooth.isEnabled()) {
            binding.statusText.setText(R.string.print_bluetooth_no);
        } else {
            Set<BluetoothDevice> bonded = bluetooth.getBondedDevices();
            if (bonded != null) {
                devices.addAll(bonded);
            }
            // With two paired devices, for example, the status text is cleared to an empty string;
            // with none, the no-device text is shown.
            binding.statusText.setText(devices.isEmpty()
                    ? getString(R.string.print_bluetooth_no_device) : "");
        }
        // Items are replaced on every path, so turning Bluetooth off and refreshing empties a list
        // that was shown earlier.
        adapter.setItems(devices);
    }

    @Override
    public void onIndexedItem(int viewId, BluetoothDevice device) {
        // The context is captured at tap time so the settings callback can pass it to the printer.
        Context context = getContext();
        if (context == null || device == null) {
            return;
        }
        if (bill == null) {
            showMessageRes(R.string.print_bluetooth_data_null);
            return;
        }
        // The setting arrives through a callback; if it is null, a failure message is shown and
        // nothing is printed.
        VelmeLioData.getInstance().getVelmeLio(setting -> {
            if (setting == null) {
                showMessageRes(R.string.print_bluetooth_setting_failed);
                return;
            }
            // Only the device's address is passed on; BluetoothPrinter2 picks the receipt layout
            // for paper sizes above 1 and runs the print through ThreadUtil.runOnNetwork.
            BluetoothPrinter2.getInstance().print(context, setting, device.getAddress(), bill);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightTV) {
            BluetoothSettingActivity.open(v.getContext());
        } else {
            // Any other clicked id reloads the device list.
            loadDevices();
        }
    }
}
