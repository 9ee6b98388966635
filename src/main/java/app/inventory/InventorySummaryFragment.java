/*
 * Lists the inventory bills of one warehouse and lets the user change warehouse, auto-create
 * bills, open, delete and merge them. A summary object, taken from the arguments and filled from
 * the shop or default warehouse when empty, holds the chosen warehouse and current bill id. It is
 * handed to the view model, whose bills LiveData drives onBillsLoaded to fill the adapter and the
 * total quantity. Bills are reloaded on resume, on pull-to-refresh, after a warehouse change and
 * after an auto-create. Long presses and swipe actions both lead either to the delete prompt or to
 * the create screen opened with the bill.
 */
package app.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.system.DefaultWarehouseBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.inventory.create.InventoryCreateActivity;
import com.welbelor.jdxs.module.inventory.merge.ValroZoActivity;

import app.binding2.InventoryDetailFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ViewUtils;
import app.util.WarehouseLoader;

import net.ResultCallback;

import swipe.BillRows;
import swipe.SwipeActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventorySummaryFragment
        extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<InventoryBillBean>, SwipeActionListener
{
    /**
     * Shared state for the screen. Warehouse selection and bill loading change its fields in
     * place, and the same object is passed to the view model and to the screens started from here.
     * It stays null when the fragment has no arguments.
     */
    private InventorySummaryBean summary = null;

    private InventoryDetailFragmentBinding binding;

    /**
     * Set in onViewCreated, which runs before onResume, so the reload in onResume can use it.
     */
    private InventoryAutoCreateViewModel viewModel;
    private InventoryAdapter adapter;
    private final WarehouseLoader warehousePicker = WarehouseLoader.create();

    /**
     * The text typed into the prompt is ignored. Confirming only dismisses the prompt and passes
     * the bill to viewModel.confirmBill.
     */
    private void confirmDeleteBill(InventoryBillBean bill)
    {
        String title = AppResources.getString(R.string.sure_delete_inventory_done);
        InputDialog.showInputWithTitle(getContext(), title, R.string.delete, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String input)
            {
                DialogHelper.dismissSafely(dialog);
                viewModel.confirmBill(getContext(), bill);
            }
        });
    }

    /**
     * Clearing billId lets the next onBillsLoaded take the first bill of the new warehouse. The
     * updated summary is given to the view model before the reload is requested.
     */
    private void onWarehouseSelected(WarehouseBean item)
    {
        summary.warehouseId = item.getId();
        summary.warehouseName = item.getName();
        summary.billId = null;
        binding.setKeyword(summary.warehouseName);
        binding.executePendingBindings();
        viewModel.applySummary(summary);
        viewModel.loadBillsForWarehouse(getContext());
    }

    private void onBillsLoaded(List<InventoryBillBean> bills)
    {
        // A null list is treated as empty, so the adapter is cleared and the title shows "0".
        List<InventoryBillBean> items = bills != null ? bills : new ArrayList<>();
        adapter.setItems(items);
        if (items.size() > 0) {
            // An existing billId is kept, and only an empty one takes the first bill's id. For
            // example, bills with quantities 2.5 and 1 give a total of 3.5, summed with add2 and
            // formatted for the title.
            if (TextUtils.isEmpty(summary.billId)) {
                InventoryBillBean item = items.get(0);
                summary.billId = item.billId;
            }
            double quantity = 0.0;
            for (InventoryBillBean item : items) {
                quantity = DecimalMath.add2(item.quantity, quantity);
            }
            binding.setTitle(DecimalMath.formatQuantity(quantity));
        } else {
            binding.setTitle("0");
        }

        binding.executePendingBindings();
    }

    /**
     * The bean is stored under "SUMMARY_TAG", the key that onCreate reads back.
     */
    public static InventorySummaryFragment newInstance(InventorySummaryBean bean)
    {
        InventorySummaryFragment fragment = new InventorySummaryFragment();

        Bundle args = new Bundle();
        args.putSerializable("SUMMARY_TAG", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first request passes false as its second argument. A reply code of "1016" (compared
     * ignoring case) leads to a confirmation prompt and a second request through createBillAnyway.
     * Any other successful reply shows its message and reloads the bills. Both success and error
     * hide the loading indicator.
     */
    private void createBill(Boolean flag)
    {
        viewModel.autoCreate(getContext(), false, flag, new ResultCallback<ResponseBean>()
        {
            @Override
            public void onSuccess(ResponseBean data)
            {
                DialogHelper.hideLoading();
                if ("1016".equalsIgnoreCase(data.getCode())) {
                    createBillAnyway(flag);
                } else {
                    showMessage(data.getMessage());
                    viewModel.loadBillsForWarehouse(getContext());
                }
            }

            @Override
            public void onError(String error)
            {
                DialogHelper.hideLoading();
                showMessage(error);
            }
        });
    }

    /**
     * Runs only after the user agrees to the prompt, and repeats the auto-create with true as its
     * second argument and the same flag.
     */
    private void createBillAnyway(Boolean flag)
    {
        String title = AppResources.getString(R.string.inventory_product_too_much_tips);
        InputDialog.showInputWithTitle(getContext(), title, R.string.continue_text, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String input)
            {
                DialogHelper.dismissSafely(dialog);

                viewModel.autoCreate(getContext(), true, flag, new ResultCallback<ResponseBean>()
                {
                    @Override
                    public void onSuccess(ResponseBean data)
                    {
                        DialogHelper.hideLoading();
                        showMessage(data.getMessage());
                        viewModel.loadBillsForWarehouse(getContext());
                    }

                    @Override
                    public void onError(String error)
                    {
                        DialogHelper.hideLoading();
                        showMessage(error);
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.binding = InventoryDetailFragmentBinding.inflate(inflater);
        this.binding.setOnClickListener(this);

        // The fragment is the adapter's callback, so row long presses come back to onIndexedItem
        // with index 0.
        adapter = new InventoryAdapter(this);
        this.binding.rvList.setAdapter(adapter);
        // The swipe buttons reuse the long-press menu labels with their own colours, and their
        // taps arrive in onActionClick.
        BillRows.attachSwipe(this.binding.rvList,
            AppResources.getStringList(R.array.inventory_bill_long_click),
            AppResources.getIntArray2(R.array.inventory_bill_long_click_color), this);
        ViewUtils.setupRefreshLayout(this.binding.refreshLayout, new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The refresh spinner is stopped at once, and the reload runs without it.
                InventorySummaryFragment.this.binding.refreshLayout.setRefreshing(false);
                viewModel.loadBillsForWarehouse(getContext());
            }
        });
        return this.binding.getRoot();
    }

    /**
     * Index 0 comes from a row long press. A bill with status 1 goes straight to the confirm
     * prompt, and any other bill gets a menu where the first entry prompts and the second opens
     * the bill. Any other index opens the bill directly.
     */
    @Override
    public void onIndexedItem(int index, InventoryBillBean bill)
    {
        if (index == 0) {
            if (bill.status == 1) {
                confirmDeleteBill(bill);
                return;
            }
            ArrayList<String> options = AppResources.getStringList(R.array.inventory_bill_long_click);
            MenuDialog.showMenuList(getContext(), options, new ValueConsumer<String>() {
                @Override
                public void accept(String value)
                {
                    // The chosen label is mapped back to its position in the menu list. If two
                    // labels were identical, both would resolve to the first one.
                    int optionIndex = options.indexOf(value);
                    switch (optionIndex) {
                        case 0:
                            confirmDeleteBill(bill);
                            break;
                        case 1:
                            InventoryCreateActivity.start(InventorySummaryFragment.this, summary, bill, true);
                            break;
                    }
                }
            });
            return;
        }
        InventoryCreateActivity.start(this, summary, bill, true);
    }

    /**
     * The index is the swipe button: 1 prompts for the bill and 2 opens it. Other indices do
     * nothing. The position is read from the adapter's current list.
     */
    @Override
    public void onActionClick(int index, int position)
    {
        switch (index) {
            case 1:
                confirmDeleteBill(adapter.getItem(position));
                break;
            case 2:
                InventoryCreateActivity.start(this, summary, adapter.getItem(position), true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the summary stays null. With an argument that is not a summary bean, a
        // new empty bean is used.
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("SUMMARY_TAG");
            if (serializable instanceof InventorySummaryBean) {
                summary = (InventorySummaryBean) serializable;
            } else {
                summary = new InventorySummaryBean();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads every time the screen returns, which includes coming back from the create or
        // merge screens.
        viewModel.loadBillsForWarehouse(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        viewModel = new ViewModelProvider(this).get(InventoryAutoCreateViewModel.class);
        // The observer is tied to the view's lifecycle, so bill updates stop once the view is
        // destroyed.
        viewModel.getBills().observe(getViewLifecycleOwner(), this::onBillsLoaded);
        // An empty warehouse is filled from the shop when its sid is non-empty and not "0", and
        // otherwise from the default warehouse. For example, a sid of "0" falls through to the
        // default warehouse. If neither is available, the warehouse stays empty.
        if (TextUtils.isEmpty(summary.warehouseId)) {
            StoreBean shopInfo = SystemConfigData.getShop();
            if (shopInfo != null) {
                if (!TextUtils.isEmpty(shopInfo.getSid()) && !"0".equals(shopInfo.getSid())) {
                    summary.warehouseId = shopInfo.getSid();
                    summary.warehouseName = shopInfo.getSname();
                } else {
                    DefaultWarehouseBean warehouseBean = SystemConfigData.getWarehouse();
                    if (warehouseBean != null) {
                        summary.warehouseId = warehouseBean.getId();
                        summary.warehouseName = warehouseBean.getName();
                    }
                }
            }
        }
        viewModel.applySummary(summary);
        binding.setKeyword(summary.warehouseName);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        // Only a "merge_success" string result, compared ignoring case, closes this screen.
        if ((serializable instanceof String) && "merge_success".equalsIgnoreCase((String) serializable)) {
            goBack();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.warehouseLL:
                warehousePicker.loadWarehouses(getContext(), false, warehouseBean -> onWarehouseSelected(warehouseBean));
                break;
            case R.id.right2IV:
                // A warehouse must be set before a new bill can be created, so the create screen
                // is opened with no bill and false as its last argument.
                if ((summary == null) || (TextUtils.isEmpty(summary.warehouseId))) {
                    showMessageRes(R.string.select_warehouse_please);
                    return;
                }
                InventoryCreateActivity.start(this, summary, null, false);
                break;
            case R.id.createBillButTV:
                // The dialog's true/false choice is passed to createBill after the dialog is
                // dismissed.
                InventoryDetailDialog.createDialog(getContext(), new DialogConfirmCallback<Boolean>() {
                    @Override
                    public void onConfirm(Dialog dialog, Boolean isShow)
                    {
                        DialogHelper.dismissSafely(dialog);
                        createBill(isShow);
                    }
                });
                break;
            case R.id.mergeButTV:
                // Merging needs at least one bill, no bill with status 0, and a current billId.
                // Each failed check shows its own message instead of opening the merge screen.
                List<InventoryBillBean> items = adapter.getItems();
                if ((items != null) && (items.size() > 0)) {
                    for (InventoryBillBean item : items) {
                        if (item.status == 0) {
                            showMessageRes(R.string.inventory_record_product_ing);
                            return;
                        }
                    }
                    if ((summary == null) || (TextUtils.isEmpty(summary.billId))) {
                        showMessageRes(R.string.inventory_no_bill);
                        return;
                    }
                    ValroZoActivity.start(this, summary.billId, summary.warehouseName);
                    return;
                }
                showMessageRes(R.string.inventory_record_product);
                break;
        }
    }
}
