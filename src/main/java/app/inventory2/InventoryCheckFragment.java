/*
 * Shows the products of one inventory bill, loaded page by page through its view model, with a
 * header bound to the bill. The bill arrives as a serializable argument, and its id becomes the
 * record id before the first refresh. Each total quantity the view model publishes is written into
 * the bill and rebound. Tapping a row toggles a selected product in the adapter, and a search
 * dialog, which can also take a scanned barcode through onActivityResult, sets the search value
 * and reloads.
 */
package app.inventory2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.InventoryDoneDetailBinding;
import inventory.InventoryDoneProductAdapter;
import app.valrozo.ValroZoKeyDialog;
import app.listener.IndexedItemCallback;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryCreateParams;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;

public class InventoryCheckFragment extends BaseListFragment<InventoryDoneProductAdapter, InventoryCheckViewModel, InventoryDoneDetailBinding> implements IndexedItemCallback<InventoryDoneProduct> {
    public static final String BILL_TAG = "BILL_TAG";
    private InventoryBillBean bill;

    /**
     * The open search dialog, if any; onActivityResult hands it the scanned barcode.
     */
    private ValroZoKeyDialog barcodeScanner;

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public InventoryDoneProductAdapter createAdapter() {
        return new InventoryDoneProductAdapter(this);
    }

    @Override
    public InventoryDoneDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InventoryDoneDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public InventoryCheckViewModel createViewModel() {
        return new ViewModelProvider(this).get(InventoryCheckViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, InventoryDoneProduct item) {
        if (item == null) return;

        // Tapping the selected row again clears the selection, and so does tapping a row that is
        // neither SKU nor batch; any other tap selects the row. The whole list is redrawn because
        // both the old and the new selected rows change.
        if (adapter.getSelectedProduct() == item || !(item.isSku || item.batch)) {
            adapter.setSelectedProduct(null);
        } else {
            adapter.setSelectedProduct(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showProducts);
        viewModel.getTotalQty().observe(getViewLifecycleOwner(), new Observer<Double>() {
            @Override
            public void onChanged(Double qty) {
                // A null total leaves the header as it is.
                if (qty != null) {
                    bill.quantity = qty;
                    binding.setBill(bill);
                    binding.executePendingBindings();
                }
            }
        });
        // The record id is set before onRefresh so the first load already targets this bill.
        viewModel.setRecordId(bill.id);
        onRefresh();
    }

    private void showProducts(List<InventoryDoneProduct> items) {
        getRefreshLayout().setRefreshing(false);
        if (items == null) items = new ArrayList<>();
        adapter.setItems(items);
        // The loading flag is bound true whenever the list has items and false when it is empty.
        binding.setLoading(items.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the barcode scan started from the search dialog
        if (requestCode == 116 && data != null) {
            String barcode = data.getStringExtra("RESULT_BARCODE");
            if (barcodeScanner != null) barcodeScanner.submitInput(barcode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightIV:
                // Any earlier dialog is dismissed first, so only one search dialog is open and
                // held at a time.
                if (barcodeScanner != null) {
                    barcodeScanner.dismiss();
                    barcodeScanner = null;
                }
                InventoryCreateParams params = viewModel.currentParams();
                // The dialog starts from the current search value, and its callback changes that
                // same params object.
                barcodeScanner = ValroZoKeyDialog.create(this, params.searchValue, ((dialog, data) -> applySearch(params, dialog, data)));
                break;
        }
    }

    private void applySearch(InventoryCreateParams params, Dialog dialog, String keyword) {
        params.searchValue = keyword;
        viewModel.updateParams(params);
        onRefresh();
        // The dialog is closed only after the new search has been stored and the reload started.
        DialogHelper.dismissSafely(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable data = arguments.getSerializable(BILL_TAG);
            // Anything other than an InventoryBillBean under the key falls back to an empty bill.
            if (data instanceof InventoryBillBean) {
                bill = (InventoryBillBean) data;
            } else {
                bill = new InventoryBillBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        binding.setBill(bill);
        binding.recyclerView.setAdapter(adapter);
        return view;
    }

    public static InventoryCheckFragment newInstance(InventoryBillBean bill) {
        InventoryCheckFragment fragment = new InventoryCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BILL_TAG, bill);
        fragment.setArguments(bundle);
        return fragment;
    }
}
