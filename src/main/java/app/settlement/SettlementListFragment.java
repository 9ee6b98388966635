/*
 * Shows settlement bills filtered by search text and a date range. The filter lives in
 * SettlementViewModel's request params. Every change saves the params and calls onRefresh, and
 * pages come back through LiveData to showBills. Row taps, long presses and swipe buttons lead to
 * the create or detail screen, the share menu, or deletion. Create and detail are gated by
 * permission flags loaded from menu codes. Scanner results fill the search field; other activity
 * results go to SettlementShareHelper.
 */
package app.settlement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.SettlementFragmentBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.listener.DateRangeCallback;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.EditTextUtil;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillParams;
import com.welbelor.jdxs.module.scan.CaptureActivity;
import com.welbelor.jdxs.module.settlement.create.SettlementCreateActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;

import java.util.ArrayList;
import java.util.List;

import swipe.BillRows;
import swipe.SwipeActionListener;

public class SettlementListFragment extends BaseListFragment<SettlementAdapter,
        SettlementViewModel, SettlementFragmentBinding> implements IndexedItemCallback<SettlementBillBean>, SwipeActionListener {
    /**
     * All flags start false and are set in onPermissionsLoaded, one create and one detail flag for
     * each settlementType 15, 23, 61 and 60. Until that runs, bills of these types cannot be
     * opened.
     */
    private boolean canCreate15;
    private boolean canCreate23;
    private boolean canCreate61;
    private boolean canCreate60;
    private boolean canDetail15;
    private boolean canDetail23;
    private boolean canDetail61;
    private boolean canDetail60;

    public static SettlementListFragment newInstance() {
        return new SettlementListFragment();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public SettlementAdapter createAdapter() {
        return new SettlementAdapter(this);
    }

    @Override
    public SettlementFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SettlementFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public SettlementViewModel createViewModel() {
        return new ViewModelProvider(this).get(SettlementViewModel.class);
    }

    /**
     * Action 0 comes from a long press. A bill with clearingStatus 2 goes straight to the share
     * menu; other bills get the share/delete menu. Any other action opens the bill. Status 0 opens
     * the create screen, any other status opens the detail screen, and each is blocked when the
     * flag for its type is false. For example, type 23 with status 1 and canDetail23 false does
     * nothing. Types outside the four open without a check.
     */
    @Override
    public void onIndexedItem(int action, SettlementBillBean item) {
        if (action == 0) {
            if (item.clearingStatus == 2) {
                shareBill(item);
            } else {
                ArrayList<String> values = AppResources.getStringList(R.array.settlement_bill_long_click);
                MenuDialog.showMenuList(getContext(), values, (value) -> onLongClickAction(values, item, value));
            }
        } else {
            if (item.clearingStatus == 0) {
                switch (item.settlementType) {
                    case 60:
                        if (!canCreate60) return;
                        break;
                    case 61:
                        if (!canCreate61) return;
                        break;
                    case 23:
                        if (!canCreate23) return;
                        break;
                    case 15:
                        if (!canCreate15) return;
                        break;
                    default:
                }
                SettlementCreateActivity.startWithBill(getContext(), item);
            } else {
                switch (item.settlementType) {
                    case 60:
                        if (!canDetail60) return;
                        break;
                    case 61:
                        if (!canDetail61) return;
                        break;
                    case 23:
                        if (!canDetail23) return;
                        break;
                    case 15:
                        if (!canDetail15) return;
                        break;
                    default:
                }
                SettlementDetailActivity.start(getContext(), item.id);
            }
        }
    }

    @Override
    public void onActionClick(int index, int position) {
        // Swipe button indexes follow the labels passed to BillRows.attachSwipe: 1 shares, 2 asks
        // to delete, and any other index does nothing.
        SettlementBillBean bill = adapter.getItem(position);
        switch (index) {
            case 1:
                shareBill(bill);
                break;
            case 2:
                confirmDelete(bill);
                break;
            default:
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showBills);
        SettlementBillParams params = viewModel.getParams();
        binding.setBillParams(params);
        binding.executePendingBindings();
        // The first load goes through search so the current field text is saved into the params
        // first.
        search();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 116 is treated as a scan result carrying a RESULT_BARCODE extra. The text
        // only fills the search field and does not start a search by itself.
        if (requestCode == 116) {
            if (data != null) {
                String id = data.getStringExtra("RESULT_BARCODE");
                if (!TextUtils.isEmpty(id)) {
                    binding.searchEdit.setText(id);
                }
            }
        } else {
            // Every other result goes to the share helper, which acts only when it finds a list of
            // picked clients.
            app.settlement.SettlementShareHelper.onShareResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.dateBeginLL:
                pickDate(true);
                break;
            case R.id.dateEndLL:
                pickDate(false);
                break;
            case R.id.searchIV:
                search();
                break;
            case R.id.rightIV: {
                Context context = getContext();
                if (context != null) {
                    SettlementCreateActivity.start(context);
                }
                break;
            }
            default:
                // Ids not listed here are left to the base list fragment.
                super.onClick(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        ValueConsumer<Integer> consumer = this::onSearchChanged;
        // The keyboard search action runs the same path as the search button; the action value
        // passed in is ignored.
        EditTextUtil.setSearchActionListener(binding.searchEdit, consumer);
        ArrayList<String> values = AppResources.getStringList(R.array.settlement_bill_long_click);
        // Labels and colors come from parallel arrays, so entry i of each describes the same swipe
        // button.
        int[] colors = AppResources.getIntArray2(R.array.settlement_bill_long_click_color);
        BillRows.attachSwipe(binding.recyclerView, values, colors, this);
        return rootView;
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        // Each flag is set from its own menu code, one code per settlement type and action.
        super.onPermissionsLoaded(holder);
        canCreate15 = holder.hasMenu("40041503");
        canCreate23 = holder.hasMenu("40042303");
        canCreate61 = holder.hasMenu("40043103");
        canCreate60 = holder.hasMenu("40046003");

        canDetail15 = holder.hasMenu("40041511");
        canDetail23 = holder.hasMenu("40042311");
        canDetail61 = holder.hasMenu("40043111");
        canDetail60 = holder.hasMenu("40046011");
    }

    /**
     * Shows a confirmation that names the bill number; the text entered in the dialog is not used.
     */
    private void confirmDelete(SettlementBillBean bill) {
        String message = AppResources.getFormattedString(R.string.sure_delete_bill, bill.billNo);
        DialogConfirmCallback<String> callback = (dialog, value) -> deleteBill(bill, dialog, value);
        InputDialog.showInputWithTitle(getContext(), message, R.string.delete, callback);
    }

    private void onDeleteFinished(String message) {
        // Called only after a successful delete (see deleteBillRequest), so the list reloads
        // without the removed bill.
        onRefresh();
    }

    private void deleteBill(SettlementBillBean bill, Dialog dialog, String value) {
        DialogHelper.dismissSafely(dialog);
        ValueConsumer<String> consumer = this::onDeleteFinished;
        viewModel.deleteBillRequest(getContext(), bill, consumer);
    }

    private void showBills(List<SettlementBillBean> list) {
        // Stops the pull-to-refresh indicator for every result, including an empty one.
        getRefreshLayout().setRefreshing(false);
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setItems(list);
        // Editing is enabled only when at least one bill is shown; a null list counts as empty.
        binding.setEditable(list.size() > 0);
        binding.executePendingBindings();
    }

    private void onLongClickAction(ArrayList<String> actions,
                                   SettlementBillBean item, String action) {
        // Matching by label text assumes labels are unique; a label not found gives -1 and does
        // nothing.
        int index = actions.indexOf(action); // in same order as string-array
        switch (index) {
            case 0: // share
                shareBill(item);
                break;
            case 1: // delete
                confirmDelete(item);
                break;
            default:
        }
    }

    /**
     * Stores both ends of the range as formatted date strings, saves and rebinds the params, then
     * searches. The search also picks up the current search text.
     */
    private void applyDateRange(SettlementBillParams params, long start, long stop) {
        params.dateBegin = DateUtil.formatDateMillis(start);
        params.dateEnd = DateUtil.formatDateMillis(stop);
        viewModel.saveParams(params);
        binding.setBillParams(params);
        search();
    }

    private void search() {
        onSearchChanged(0);
    }

    private void onSearchChanged(Integer action) {
        // The text is read fresh on every call, so a date change also applies search text typed
        // but not yet submitted.
        String searchValue = binding.searchEdit.getText().toString();
        SettlementBillParams params = viewModel.getParams();
        params.searchValue = searchValue;
        viewModel.saveParams(params);
        onRefresh();
    }

    /**
     * The stored date strings are parsed to millis so each picker opens bounded by the current
     * range. Either picker reports a full start/stop pair, and applyDateRange writes both ends.
     */
    private void pickDate(boolean beginDate) {
        SettlementBillParams params = viewModel.getParams();
        long beginDateMillis = DateUtil.parseDateMillis(params.dateBegin);
        long endDateMillis = DateUtil.parseDateMillis(params.dateEnd);
        DateRangeCallback callback = (start, stop) -> applyDateRange(params, start, stop);
        if (beginDate) {
            DatePickerDialog2.showStartDatePicker(getContext(),
                    beginDateMillis, endDateMillis, callback);
        } else {
            DatePickerDialog2.showEndDatePicker(getContext(),
                    beginDateMillis, endDateMillis, callback);
        }
    }

    private void shareBill(SettlementBillBean bill) {
        app.settlement.SettlementShareHelper.showShareMenu(this, getContext(), bill);
    }
}
