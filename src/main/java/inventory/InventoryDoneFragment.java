/*
 * Shows the products recorded for one inventory bill, with summary and statistic headers, and can
 * switch to a list of the bill's records. The searching flag selects the mode. When false, the
 * list uses the product adapter fed by the view model's LiveData. When true, it uses a lazily
 * created bill adapter loaded through loadBills, and the back view switches back before it can
 * leave the screen. The summary is read from the arguments in onCreate, and its bill id reaches
 * the view model in onActivityCreated before the first refresh. A search dialog edits the search
 * value in the shared params and then refreshes.
 */
package inventory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.InventoryDoneBinding;
import app.valrozo.ValroZoKeyDialog;
import app.listener.IndexedItemCallback;
import app.util.AppResources;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryDoneParams;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.module.inventory.done.detail.InventoryDoneDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class InventoryDoneFragment extends
        BaseListFragment<InventoryDoneProductAdapter, InventoryDoneViewModel, InventoryDoneBinding>
        implements IndexedItemCallback<InventoryDoneProduct> {

    private InventorySummaryBean summary;
    /**
     * True while the bill list is shown; product updates that arrive then only stop the spinner.
     */
    private boolean searching;
    /**
     * Held so a scanned barcode can be submitted to the open dialog; it is replaced each time the
     * search view is tapped.
     */
    private ValroZoKeyDialog searchDialog;
    private InventoryBillAdapter billAdapter;

    private void onDoneProductsLoaded(List<InventoryDoneProduct> products) {
        boolean refreshing = false;
        // The spinner is stopped before the searching check, so it halts in both modes.
        getRefreshLayout().setRefreshing(false);

        if (searching) {
            return;
        }

        if (products == null) {
            products = new ArrayList<>();
        }

        this.adapter.setItems(products);
        if (products.size() > 0) {
            refreshing = true;
        }
        // The refreshing flag ends up true only when at least one product arrived.
        binding.setRefreshing(refreshing);
        binding.executePendingBindings();
    }

    /**
     * Writes the search text into the params object obtained when the dialog opened, sets that
     * object back on the request, reloads, then dismisses the dialog.
     */
    private void applySearch(InventoryDoneParams currentParams,
            Dialog dialog, String searchValue) {
        currentParams.searchValue = searchValue;
        viewModel.setParams(currentParams);
        onRefresh();
        DialogHelper.dismissSafely(dialog);
    }

    public static InventoryDoneFragment newInstance(InventorySummaryBean summary) {

        InventoryDoneFragment fragment = new InventoryDoneFragment();
        Bundle args = new Bundle();
        // The summary travels in the arguments under SUMMARY_TAG and is read back in onCreate.
        args.putSerializable("SUMMARY_TAG", summary);
        fragment.setArguments(args);
        return fragment;
    }

    private void openBillDetail(
            InventoryBillBean bill) {
        InventoryDoneDetailActivity.start(this, bill);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public InventoryDoneProductAdapter createAdapter() {
        return new InventoryDoneProductAdapter(this);
    }

    @Override
    public InventoryDoneBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InventoryDoneBinding.inflate(inflater, container, false);
    }

    @Override
    public InventoryDoneViewModel createViewModel() {
        return new ViewModelProvider(this).get(InventoryDoneViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, InventoryDoneProduct item) {
        if (item == null) {
            return;
        }

        // Tapping the selected product clears the selection. Tapping another product selects it
        // only if it has skus or batches, and otherwise clears the selection. With A selected:
        // tapping A gives null, tapping a plain B gives null, and tapping a batched C gives C.
        if (adapter.getSelectedProduct() != item) {
            if (item.isSku || item.batch) {
                adapter.setSelectedProduct(item);
            } else {
                adapter.setSelectedProduct(null);
            }
        } else {
            adapter.setSelectedProduct(null);
        }
        // The whole list is redrawn because both the old and the new selected rows change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // In bill mode a refresh reloads the bill records instead of product pages; the bill
        // adapter is created on first use and attached to the list.
        if (searching) {
            if (billAdapter == null) {
                billAdapter = new InventoryBillAdapter(
                        (IndexedItemCallback<InventoryBillBean>) (position, bill) -> {
                            openBillDetail(bill);
                        });
            }
            binding.itemList.setAdapter(billAdapter);
            viewModel.loadBills(getContext(), new ResultCallback<List<InventoryBillBean>>() {
                @Override
                public void onSuccess(List<InventoryBillBean> result) {
                    binding.refreshLayout.setRefreshing(false);
                    // A null or empty result leaves the previous bill rows in place.
                    if (result != null && result.size() > 0) {
                        billAdapter.setItems(result);
                    }
                }

                @Override
                public void onError(String message) {
                    binding.refreshLayout.setRefreshing(false);
                    showMessage(message);
                }
            });
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getStatistic().observe(getViewLifecycleOwner(), bean -> {
            binding.setDoneStatistic(bean);
        });

        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onDoneProductsLoaded);
        // The bill id must be in the params before onRefresh below issues the first load.
        viewModel.setBillId(this.summary.billId);
        binding.toolbar.setLeftText(AppResources.getString(R.string.detail));
        binding.toolbar.setRightText(AppResources.getString(R.string.inventory_bill));
        binding.toolbar.setLeftIcon(AppResources.getDrawable(R.drawable.ic_search_grey));
        this.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 116 are read; a returned barcode is submitted to the
        // search dialog if one is open.
        if (requestCode == 116) {
            //get the barcode value
            if (data != null) {
                String barcode = data.getStringExtra("RESULT_BARCODE");
                if (searchDialog != null) {
                    searchDialog.submitInput(barcode);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                // In bill mode, back restores the product toolbar and product adapter without
                // reloading or leaving the screen; otherwise it leaves.
                if (searching) {
                    binding.toolbar.setLeftText(AppResources.getString(R.string.detail));
                    binding.toolbar.setRightText(AppResources.getString(R.string.inventory_bill));
                    binding.toolbar.setLeftIcon(AppResources.getDrawable(R.drawable.ic_search_grey));
                    searching = false;
                    binding.itemList.setAdapter(this.adapter);
                } else {
                    this.goBack();
                }
                break;
            case R.id.rightIV:
                // The dialog opens only in product mode, and any earlier dialog is dismissed first
                // so only one is held.
                if (!searching) {
                    if (searchDialog != null) {
                        searchDialog.dismiss();
                        searchDialog = null;
                    }
                    final InventoryDoneParams currentParams = viewModel.getCurrentParams();
                    // The callback captures the params object read here, so the search value is
                    // written into that same object.
                    searchDialog = ValroZoKeyDialog.create(this, currentParams.searchValue,
                            (dialog, searchValue) -> {
                                this.applySearch(currentParams, dialog, searchValue);
                            });
                }
                break;
            case R.id.rightTV:
                // Switches to bill mode by clearing the left text and icon, showing the
                // bill-detail title and loading the bills.
                binding.toolbar.setLeftText("");
                binding.toolbar.setRightText(AppResources.getString(R.string.inventory_bill_detail));
                binding.toolbar.setLeftIcon(null);
                searching = true;

                if (billAdapter == null) {
                    billAdapter = new InventoryBillAdapter(
                            (IndexedItemCallback<InventoryBillBean>) (position, bill) -> {
                                openBillDetail(bill);
                            });
                }
                binding.itemList.setAdapter(billAdapter);
                // Unlike onRefresh, this load doesn't stop the refresh spinner on completion.
                viewModel.loadBills(getContext(), new ResultCallback<List<InventoryBillBean>>() {
                    @Override
                    public void onSuccess(List<InventoryBillBean> result) {
                        if (result != null && result.size() > 0) {
                            billAdapter.setItems(result);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(message);
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("SUMMARY_TAG");
            // Anything other than an InventorySummaryBean under the key falls back to an empty
            // summary; with no arguments at all, summary stays null.
            if (serializable instanceof InventorySummaryBean) {
                this.summary = (InventorySummaryBean) serializable;
            } else {
                this.summary = new InventorySummaryBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickHandler(this);
        binding.setSummary(this.summary);
        // The product adapter is attached at creation, which matches the initial product mode.
        binding.itemList.setAdapter(this.adapter);
        return view;
    }
}
