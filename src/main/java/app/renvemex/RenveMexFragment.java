/*
 * Configures a printer address (IP and port) and the template file name used for each bill type.
 * The view model publishes the saved address entity and its bill rows, and this fragment observes
 * both. Changes reach the view model through the edit dialog, a scanned QR code, the reset prompt
 * and tapping a bill row. Tapping a bill row queries the server's templates for that bill type and
 * lets the user pick a file name. The first row shows the current setup as a QR code, and it opens
 * the edit dialog when no address is bound.
 */
package app.renvemex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.RenveMexSettingBinding2;
import app.dialog.ImageDialog;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ImageUtils;

import com.google.zxing.WriterException;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.RenveMexBarcodeBean;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ResultCallback;

public class RenveMexFragment extends BaseFragment implements
        View.OnClickListener, IndexedItemCallback<RenveMexEntity>, DialogConfirmCallback<RenveMexEntity> {
    private RenveMexSettingBinding2 binding;
    private RenveMexSettingAdapter adapter;
    private RenveMexViewModel viewModel;

    public RenveMexFragment() {
        super();
    }

    /**
     * A null entity keeps the previously bound one, but pending bindings are still flushed.
     */
    private void onEntityChanged(RenveMexEntity entity) {
        if (entity != null) {
            binding.setRenveMex(entity);
        }
        binding.executePendingBindings();
    }

    /**
     * Null lists are ignored, so a list cleared here stays empty until the view model publishes a
     * new one.
     */
    private void onListChanged(List list) {
        if (list != null) {
            adapter.setItems(list);
        }
    }

    private void saveEntity(RenveMexEntity entity) {
        viewModel.saveAndLoad(entity);
    }

    /**
     * The typed value is not used. The list is cleared at once, and after the store is emptied the
     * bound address is saved again and its bills reloaded.
     */
    private void onResetConfirmed(Dialog dialog, String value) {
        DialogHelper.dismissSafely(dialog);
        RenveMexEntity renveMex = binding.getRenveMex();
        if (renveMex != null) {
            adapter.setItems(null);
            viewModel.deleteAll(
                () -> saveEntity(renveMex)
            );
        } else {
            adapter.setItems(null);
        }
    }

    public static RenveMexFragment newInstance() {
        return new RenveMexFragment();
    }

    public void showEditDialog() {
        // This fragment is the dialog callback, so a confirm arrives in onConfirm.
        RenveMexDialog.create(getContext(), binding.getRenveMex(), this);
    }

    @Override
    public void onIndexedItem(int position, RenveMexEntity entity) {
        // Uses the bound address with the tapped row's bill type to query the server's templates.
        viewModel.queryBills(binding.getRenveMex(), entity.getBillType(), new ResultCallback<List<RenveMexEntity>>() {
            @Override
            public void onSuccess(List<RenveMexEntity> list) {
                // A LinkedHashMap keeps the server order for the menu. A repeated file name keeps
                // its first position but maps to the last entity with that name.
                Map<String, RenveMexEntity> fileNameMap = new LinkedHashMap<>();
                for (RenveMexEntity bill : list) {
                    fileNameMap.put(bill.getFileName(), bill);
                }
                MenuDialog.showMapMenu(getContext(), fileNameMap,
                        selected -> applyFileName(entity, selected));
            }

            // Only the file name is copied onto the tapped row. The entity that gets saved is the
            // chosen source, not the row.
            private void applyFileName(RenveMexEntity entity, RenveMexEntity source) {
                entity.setFileName(source.getFileName());
                adapter.notifyDataSetChanged();
                viewModel.saveEntity(source);
            }

            @Override
            public void onError(String error) {
                showMessage(error);
            }
        });
    }

    @Override
    public void onConfirm(Dialog dialog, RenveMexEntity entity) {
        DialogHelper.dismissSafely(dialog);
        // A missing entity, IP or port clears everything: stored data, the bound address and the
        // bill list. A scanned code without an IP therefore wipes the setup.
        if (entity == null || TextUtils.isEmpty(entity.getPrinterIp()) ||
                TextUtils.isEmpty(entity.getPrinterPort())) {
            viewModel.deleteAll(null);
            binding.setRenveMex(null);
            binding.executePendingBindings();
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            return;
        }
        binding.setRenveMex(entity);
        binding.executePendingBindings();
        // Binds the new address, then persists it and reloads its bills.
        viewModel.saveAndLoad(entity);
    }

    /**
     * Does nothing for an empty name. A JSON copy (exposed fields only, so
     * without the local key) is saved so that the later changes to the shared
     * entity do not reach the stored row.
     */
    public void setBillFile(final RenveMexEntity entity, final String xsckd, final int billType) {
        if (!TextUtils.isEmpty(xsckd)) {
            entity.setBillType(billType);
            entity.setFileName(xsckd);
            viewModel.saveEntity(GsonUtils.fromJson2(GsonUtils.toJsonShared(entity), RenveMexEntity.class));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RenveMexViewModel.class);
        viewModel.getSelectedEntity().observe(getViewLifecycleOwner(),
                entity -> onEntityChanged(entity));
        viewModel.getBills().observe(getViewLifecycleOwner(),
                list -> onListChanged(list));
        viewModel.loadAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 116 that carry data are handled.
        if (requestCode == 116 &&
                data != null) {
            String barCode = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(barCode)) {
                // The barcode text is parsed as JSON; a null result shows the failure message.
                RenveMexBarcodeBean bean = GsonUtils.fromJson2(barCode, RenveMexBarcodeBean.class);
                if (bean != null) {
                    RenveMexEntity renveMex = binding.getRenveMex();
                    if (renveMex == null) {
                        renveMex = new RenveMexEntity();
                    }
                    renveMex.setPrinterIp(bean.ip);
                    renveMex.setPrinterPort(bean.port);
                    // Each non-empty file name is saved as its own copy, with the bill type set on
                    // the shared entity. Afterward the bill fields are reset so that the address
                    // itself is confirmed without bill data.
                    setBillFile(renveMex, bean.xsckd, 10);
                    setBillFile(renveMex, bean.xsthd, 11);
                    setBillFile(renveMex, bean.xsdd, 14);
                    setBillFile(renveMex, bean.cgrkd, 20);
                    setBillFile(renveMex, bean.cgthd, 21);
                    setBillFile(renveMex, bean.dbd, 44);
                    renveMex.setBillType(0);
                    renveMex.setFileName(null);
                    // Goes through the same path as a dialog confirm, including clearing
                    // everything when the IP or port is empty.
                    onConfirm(null, renveMex);
                } else {
                    showMessageRes(R.string.get_barcode_bean_failed);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.resetTV:
                InputDialog.showInputWithTitle(getContext(),
                        AppResources.getString(R.string.sure_reset_model),
                        R.string.sure, (dialog, value) -> onResetConfirmed(dialog, value));
                break;
            case R.id.right2IV:
                CaptureActivity.open(this);
                break;
            case R.id.row1LL:
                RenveMexEntity renveMex = binding.getRenveMex();
                if (renveMex != null) {
                    RenveMexBarcodeBean bean = new RenveMexBarcodeBean();
                    bean.ip = renveMex.getPrinterIp();
                    bean.port = renveMex.getPrinterPort();
                    List<RenveMexEntity> bills = adapter.getItems();
                    // This is the reverse of the scan mapping. Bill types outside the six handled
                    // are skipped, and a later row of the same type overwrites an earlier one.
                    if (bills != null && bills.size() > 0) {
                        for (RenveMexEntity bill : bills) {
                            switch (bill.getBillType()) {
                                case 10:
                                    bean.xsckd = bill.getFileName();
                                    break;
                                case 11:
                                    bean.xsthd = bill.getFileName();
                                    break;
                                case 14:
                                    bean.xsdd = bill.getFileName();
                                    break;
                                case 20:
                                    bean.cgrkd = bill.getFileName();
                                    break;
                                case 21:
                                    bean.cgthd = bill.getFileName();
                                    break;
                                case 44:
                                    bean.dbd = bill.getFileName();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    try {
                        // The QR code holds the bean as JSON. If encoding fails, a message is
                        // shown instead.
                        ImageDialog.showImage(getContext(),
                                ImageUtils.createQrCode(GsonUtils.toJson2(bean)));
                    } catch (WriterException e) {
                        e.printStackTrace();
                        showMessage(AppResources.getString(R.string.create_barcode_failed));
                    }
                    break;
                }
                // No printer configured yet: fall through and open the edit dialog.
            case R.id.rightIV:
                showEditDialog();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This fragment is the adapter's row callback, so taps arrive in onIndexedItem.
        binding = RenveMexSettingBinding2.inflate(inflater, container, false);
        binding.setClickListener(this);
        adapter = new RenveMexSettingAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
