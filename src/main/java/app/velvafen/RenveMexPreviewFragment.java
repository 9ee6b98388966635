/*
 * Previews a cloud print of the current bill and lets the user pick a template and print. The bill
 * comes from a static field of the preview activity. The view model loads the saved print address
 * and its template and publishes the entity this screen binds. When no address is saved, it
 * reports back and a message is shown that closes the screen once dismissed. Choosing a template
 * replaces the entity's file name, and printing hands the bill and the bound entity to the print
 * helper.
 */
package app.velvafen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding2.RenveMexPreviewBinding;
import app.bill.RenveMexHelper;
import app.dialog.MenuDialog;
import app.ui.BaseFragment;
import app.util.AppResources;
import net.ResultCallback;

public class RenveMexPreviewFragment extends BaseFragment
        implements View.OnClickListener {

    private RenveMexPreviewBinding binding;
    private RenveMexPreviewViewModel viewModel;
    private BillBean bill;

    /**
     * The constructor is public so the system can recreate the fragment; use newInstance in code.
     */
    public RenveMexPreviewFragment() {
    }

    private void bindEntity(RenveMexEntity entity) {
        binding.setEntity(entity);
        binding.executePendingBindings();
    }

    /**
     * The dialog argument is unused; dismissing the message leaves the screen.
     */
    private void closeDialog(DialogInterface dialogInterface) {
        goBack();
    }

    private void showAddressSetDialog() {
        showMessageWithDismiss(AppResources.getString(R.string.cloud_print_address_set),
                this::closeDialog);
    }

    public static RenveMexPreviewFragment newInstance() {
        return new RenveMexPreviewFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bill is read from a static field on RenveMexPreviewActivity, so it must be set
        // before this screen runs.
        bill = RenveMexPreviewActivity.bill;
        viewModel = new ViewModelProvider(this)
                .get(RenveMexPreviewViewModel.class);
        viewModel.getEntity().observe(getViewLifecycleOwner(), this::bindEntity);
        // The bill type selects which stored template is applied; the callback runs only when no
        // address is saved.
        viewModel.loadRenveMexAddress(bill.getBillType(),
                this::showAddressSetDialog);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.modelSelectRL) {
            viewModel.queryPrintRecords(binding.getEntity(), bill.getBillType(), new ResultCallback<List<RenveMexEntity>>() {

                @Override
                public void onSuccess(List<RenveMexEntity> templateEntities) {
                    // A linked map keeps the templates in the order received, keyed by file name.
                    // Entries sharing a name collapse to the last one: A, B, A gives two menu
                    // items, with A mapped to the third.
                    Map<String, RenveMexEntity> items = new LinkedHashMap<>();
                    for (RenveMexEntity entity : templateEntities) {
                        items.put(entity.getFileName(), entity);
                    }
                    MenuDialog.showMapMenu(getContext(), items, menus -> applyFileName(menus));
                }

                @Override
                public void onError(String error) {
                    showMessage(error);
                }

                // Only the chosen file name is copied onto the bound entity, so the printer fields
                // stay as loaded. Setting the entity again refreshes the view.
                private void applyFileName(RenveMexEntity event) {
                    RenveMexEntity entity = binding.getEntity();
                    entity.setFileName(event.getFileName());
                    binding.setEntity(entity);
                    binding.executePendingBindings();
                }
            });
        } else if (id == R.id.printBut) {
            // Messages from the print helper are shown on this screen.
            RenveMexHelper.printBill(getContext(), bill, binding.getEntity(),
                    this::showMessage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RenveMexPreviewBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }
}
