/*
 * Backs the print-settings screen, where each control edits one field of the VelmeLioBean shown by
 * the binding. onCreateView must run first, because it creates the binding and the three switch
 * adapters that the observers set up in onActivityCreated write into. Taps open input dialogs,
 * menus or the image picker, and their callbacks go to small setters that change the bean and call
 * saveBean; switch rows come back through onIndexedItem, which flips a bit in one of three masks.
 * load is called only after every observer is registered, so the loaded bean and lists reach the
 * screen.
 */
package velmelio;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.bean.print.VelmeLioSwitchBean;
import com.welbelor.jdxs.module.image.ImageActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dialog.InputDialog;

import app.dialog.MenuDialog;

import app.bill.BitUtils;

import app.util.DialogHelper;

import app.image.preview.ImagePickerHelper;

import app.binding2.VelmeLioFragmentBinding;

import app.ui.BaseFragment;

import app.listener.IndexedItemCallback;

/**
 * Edits the one VelmeLioBean held by the binding in place and saves it after every change,
 * so there is no separate save step.
 */
public class VelmeLioFragment
        extends BaseFragment
        implements View.OnClickListener,
        IndexedItemCallback<VelmeLioSwitchBean>,
        View.OnLongClickListener {

    /**
     * Set in onActivityCreated and null until then.
     */
    private VelmeLioViewModel viewModel;

    private VelmeLioFragmentBinding binding;
    /**
     * One adapter per switch group: header rows fill logList, body rows deviceList and bold rows
     * pairedList, and onIndexedItem chooses which one to notify by the row's tag.
     */
    private PrintSwitchAdapter headerAdapter;
    private PrintSwitchAdapter bodyAdapter;
    private PrintSwitchAdapter boldAdapter;

    public VelmeLioFragment() {}

    public static VelmeLioFragment newInstance() {
        return new VelmeLioFragment();
    }

    /**
     * Also the observer of the view model's bean, so the loaded bean is stored back as soon as it
     * arrives. Rebinding and flushing before saving makes the bound views show the change at once.
     */
    private void saveBean(VelmeLioBean bean) {
        binding.setPrinter(bean);
        binding.executePendingBindings();

        viewModel.saveBluetooth(bean);
    }

    /**
     * Flips the row's isOpened for display and flips the bit at item.index in the mask for its
     * tag, which is the same bit the view model reads back to build that row. An unknown tag flips
     * only isOpened and still saves the bean unchanged.
     */
    @Override
    public void onIndexedItem(int index, VelmeLioSwitchBean item) {
        VelmeLioBean bean = binding.getPrinter(); // 编辑原始数据
        item.isOpened = !item.isOpened;
        // tag: 1 header, 2 body, 3 bold
        switch (item.tag) {
            case 1:
                // item.index doubles as the adapter position, which holds because the view model
                // numbers rows from 0 in list order.
                headerAdapter.notifyItemChanged(item.index);
                bean.showDataHeader = BitUtils.flipBit(bean.showDataHeader, item.index);
                break;
            case 2:
                bodyAdapter.notifyItemChanged(item.index);
                bean.showDataBody = BitUtils.flipBit(bean.showDataBody, item.index);
                break;
            case 3:
                boldAdapter.notifyItemChanged(item.index);
                // Bold uses a long mask because its indices run over all header titles and then
                // all body titles.
                bean.showDataBold = BitUtils.flipBitLong(bean.showDataBold, item.index);
                break;
        }

        // Saves without rebinding the printer; the row redraw comes from notifyItemChanged above.
        viewModel.saveBluetooth(bean);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment. The observers are tied to the view lifecycle, so they stop when
        // the view is destroyed.
        this.viewModel = new ViewModelProvider(this).get(VelmeLioViewModel.class);
        viewModel.getBluetooth().observe(getViewLifecycleOwner(), this::saveBean);
        viewModel.getHeaderItems().observe(getViewLifecycleOwner(), this::updateHeaderList);
        viewModel.getBodyItems().observe(getViewLifecycleOwner(), this::updateBodyList);
        viewModel.getBoldItems().observe(getViewLifecycleOwner(), this::updateBoldList);

        // Registered observers also get the null values the view model starts with, so saveBean
        // and the list updaters first run with null; saveBluetooth skips a null bean.
        viewModel.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // setImageUrl is the callback for a picked image.
        ImagePickerHelper.handleResult(this, requestCode, resultCode, data, this::setImageUrl);
    }

    @Override
    public void onClick(View v) {
        final Context context = getContext();
        // If the fragment is detached, nothing is opened or changed.
        if (context == null) return;

        VelmeLioBean bean = binding.getPrinter(); // 编辑原始数据
        switch (v.getId()) {
            case R.id.headerLL:
                // Each text dialog is prefilled with the current value and captures the bean read
                // at tap time; its setter saves and then closes the dialog.
                InputDialog.showFilteredInput(
                        context,
                        R.string.print_header,
                        bean.header,
                        R.string.enter_please,
                        R.string.save,
                        (dlg, input) -> setHeader(bean, dlg, input));
                break;
            case R.id.headerCustomLL:
                InputDialog.showFilteredInput(
                        context,
                        R.string.print_header_custom,
                        bean.headerCustom,
                        R.string.enter_please,
                        R.string.save,
                        (dlg, input) -> setHeaderCustom(bean, dlg, input));
                break;
            case R.id.footerLL:
                InputDialog.showFilteredInput(
                        context,
                        R.string.print_footer,
                        bean.footer,
                        R.string.enter_please,
                        R.string.save,
                        (dlg, input) -> setFooter(bean, dlg, input));
                break;
            case R.id.footerCustomLL:
                InputDialog.showFilteredInput(
                        context,
                        R.string.print_footer_custom,
                        bean.footerCustom,
                        R.string.enter_please,
                        R.string.save,
                        (dlg, input) -> setFooterCustom(bean, dlg, input));
                break;
            case R.id.printAfterBillSavedLL:
                // A plain toggle, saved at once with no dialog.
                bean.isPrintAfterBillSaved = !bean.isPrintAfterBillSaved;
                saveBean(bean);
                break;
            case R.id.defaultDeviceLL:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on a device without Bluetooth.
                if (adapter == null) {
                    showMessageRes(R.string.print_bluetooth_no);
                    break;
                }
                Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
                // LinkedHashMap keeps the bonded set's iteration order for the menu, and devices
                // that share a name collapse to the last one seen.
                Map<String, BluetoothDevice> items = new LinkedHashMap<>();
                if (pairedDevices != null && pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        items.put(device.getName(), device);
                    }
                    MenuDialog.showMapMenu(context, items, item -> setDefaultDevice(bean, item));
                } else {
                    showMessageRes(R.string.print_bluetooth_no_device);
                }
                break;
            case R.id.paperSizeLL:
                // The chosen position is stored, not the array text, so picking the second entry
                // stores 1.
                MenuDialog.showMenuByIndex(
                        context,
                        R.array.print_bluetooth_paper_size,
                        index -> setPaperSize(bean, index)
                );
                break;
            case R.id.paperRowLL:
                MenuDialog.showMenuByIndex(
                        context,
                        R.array.print_bluetooth_paper_row,
                        index -> setPaperRow(bean, index)
                );
                break;
            case R.id.wordSizeLL:
                MenuDialog.showMenuByIndex(
                        context,
                        R.array.print_bluetooth_word_size,
                        index -> setWordSize(bean, index)
                );
                break;
            case R.id.pictureSelectLL:
                // The pick comes back through onActivityResult.
                ImagePickerHelper.openImagePicker(this);
                break;
            case R.id.imageIV:
                // Opens the stored image url in ImageActivity.
                ImageActivity.start(getContext(), bean.imageUrl);
                break;
            case R.id.backIV:
                goBack();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment returns the root itself.
        this.binding = VelmeLioFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);

        // Every adapter reports to this fragment, and each row carries its group in its tag.
        this.headerAdapter = new PrintSwitchAdapter(this);
        binding.logList.setAdapter(headerAdapter);

        this.bodyAdapter = new PrintSwitchAdapter(this);
        binding.deviceList.setAdapter(bodyAdapter);

        this.boldAdapter = new PrintSwitchAdapter(this);
        binding.pairedList.setAdapter(boldAdapter);

        // Long presses are wired only to emptyLayout here.
        binding.emptyLayout.setOnLongClickListener(this);

        return binding.getRoot();
    }

    /**
     * Clears the image when the pressed view has id pictureSelectLL and returns true to consume
     * the press; any other view returns false.
     */
    @Override
    public boolean onLongClick(View v) {
        Context context = getContext();
        if (context == null) return false;

        VelmeLioBean bean = binding.getPrinter(); // 编辑原始数据
        switch (v.getId()) {
            case R.id.pictureSelectLL:
                // An empty string, not null, marks that there is no image.
                bean.imageUrl = "";
                saveBean(bean);
                return true;
        }
        return false;
    }

    /**
     * Each emission replaces the adapter's whole list.
     */
    private void updateHeaderList(List<VelmeLioSwitchBean> items) {
        headerAdapter.setItems(items);
    }

    private void updateBodyList(List<VelmeLioSwitchBean> items) {
        bodyAdapter.setItems(items);
    }

    private void updateBoldList(List<VelmeLioSwitchBean> items) {
        boldAdapter.setItems(items);
    }

    /**
     * Saves first, then closes the dialog the input came from; the three setters below follow the
     * same order.
     */
    private void setHeader(VelmeLioBean bean, Dialog dialog, String input) {
        bean.header = input;
        saveBean(bean);

        DialogHelper.dismissSafely(dialog);
    }

    private void setHeaderCustom(VelmeLioBean bean, Dialog dialog, String input) {
        bean.headerCustom = input;
        saveBean(bean);

        DialogHelper.dismissSafely(dialog);
    }

    private void setFooter(VelmeLioBean bean, Dialog dialog, String input) {
        bean.footer = input;
        saveBean(bean);

        DialogHelper.dismissSafely(dialog);
    }

    private void setFooterCustom(VelmeLioBean bean, Dialog dialog, String input) {
        bean.footerCustom = input;
        saveBean(bean);

        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Both the name and the address of the picked device are stored.
     */
    private void setDefaultDevice(VelmeLioBean bean, BluetoothDevice device) {
        bean.defaultDeviceName = device.getName();
        bean.defaultDeviceAddress = device.getAddress();
        saveBean(bean);
    }

    /**
     * The menu index is stored as it is; setPaperRow and setWordSize do the same.
     */
    private void setPaperSize(VelmeLioBean bean, Integer size) {
        bean.paperSize = size;
        saveBean(bean);
    }

    private void setPaperRow(VelmeLioBean bean, Integer row) {
        bean.paperRow = row;
        saveBean(bean);
    }

    private void setWordSize(VelmeLioBean bean, Integer size) {
        bean.wordSize = size;
        saveBean(bean);
    }

    /**
     * Reads the bean from the binding when the result arrives, rather than using a bean captured
     * earlier.
     */
    private void setImageUrl(String imageUrl) {
        VelmeLioBean bean = binding.getPrinter(); // 编辑原始数据
        bean.imageUrl = imageUrl;
        saveBean(bean);
    }
}
