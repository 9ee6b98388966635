/*
 * Shows the transfer bills for the params held in TransferViewModel, with the view model's
 * statistic bound above the list. Both the date tabs and the filter page change those params: the
 * tabs write dates straight into the view model's own object, and the filter page returns a
 * TransferParams through onActivityResult. Each such change, a successful delete, and any screen
 * returning trigger onRefresh. Tapping a row opens a screen chosen by the bill's status. A swipe
 * action asks for confirmation in an input dialog and then deletes the bill.
 */
package transfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.TransferFragmentBinding;
import app.dialog.InputDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.transfer.confirm.ConfirmActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;
import com.welbelor.jdxs.module.transfer.filter.TransferFilterActivity;

import java.io.Serializable;
import java.util.List;

import net.ResultCallback;
import swipe.BillRows;
import swipe.SwipeActionListener;

/**
 * Transfer bills (684) with their totals, a date range picked by the tabs or the filter page; a
 * draft opens in the transfer editor, a bill waiting to go out or in opens the confirm page, a
 * finished bill its detail. Swiping a row offers delete (744).
 */
public class TransferFragment extends BaseListFragment<TransferAdapter, TransferViewModel, TransferFragmentBinding>
        implements IndexedItemCallback<TransferBean>, SwipeActionListener {

    public static TransferFragment newInstance() {
        return new TransferFragment();
    }

    @Override
    public TransferFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TransferFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public TransferAdapter createAdapter() {
        return new TransferAdapter(this);
    }

    @Override
    public TransferViewModel createViewModel() {
        return new ViewModelProvider(this).get(TransferViewModel.class);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Labels and colours for the swipe menu come from two parallel resource arrays; taps on
        // them arrive in onActionClick.
        BillRows.attachSwipe(binding.recyclerView, AppResources.getStringList(R.array.transfer_swipe_menu),
                AppResources.getIntArray2(R.array.transfer_swipe_menu_color), this);
        // Any tab change goes through onDateTab, which reloads only for the four known tabs.
        binding.filterGroup.setOnCheckedChangeListener((group, checkedId) -> onDateTab(checkedId));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);
        viewModel.getStatistic().observe(getViewLifecycleOwner(), statistic -> {
            binding.setStatistic(statistic);
            binding.executePendingBindings();
        });
        // The first load starts once both observers are attached.
        onRefresh();
    }

    private void onDataLoaded(List<TransferBean> list) {
        getRefreshLayout().setRefreshing(false);
        adapter.setItems(list);
        // The binding's refreshing flag is true only for a non-empty list; a null or empty list
        // sets it false.
        binding.setRefreshing(list != null && list.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * All four tabs set dateEnd to today first, then choose dateBegin: today, seven days back, or
     * thirty days back. Yesterday instead sets both ends to today minus one day. Any other id
     * returns without reloading, but dateEnd has already been set to today.
     */
    private void onDateTab(int checkedId) {
        // This is the view model's own params object, so the changes below reach the next request
        // without a setParams call.
        TransferParams params = viewModel.getParams();
        String today = DateUtil.today();
        params.dateEnd = today;
        if (checkedId == R.id.todayRB) {
            params.dateBegin = today;
        } else if (checkedId == R.id.yesterdayRB) {
            params.dateBegin = params.dateEnd = DateUtil.minusOneDay(today);
        } else if (checkedId == R.id.weekRB) {
            params.dateBegin = DateUtil.minusSevenDays(today);
        } else if (checkedId == R.id.monthRB) {
            params.dateBegin = DateUtil.minusThirtyDays(today);
        } else {
            return;
        }
        onRefresh();
    }

    @Override
    public void onIndexedItem(int position, TransferBean item) {
        if (item == null) return;
        // Status 0 opens the transfer editor, 2 and 3 open the confirm page, and any other status
        // opens the detail page.
        switch (item.getStatus()) {
            case 0:
                BillTransferActivity.startWithBillId(this, item.getId());
                break;
            case 2:
            case 3:
                ConfirmActivity.start(this, item.getId());
                break;
            default:
                DetailActivity.start(this, item.getId());
                break;
        }
    }

    @Override
    public void onActionClick(int actionIndex, int position) {
        // A null item ends the action without a dialog.
        TransferBean item = adapter.getItem(position);
        if (item == null) return;
        String title = AppResources.getString(R.string.transfer_delete_tips);
        // The actionIndex is not consulted, so every swipe action leads to this delete prompt. The
        // text typed into the dialog is not used either; confirming alone triggers the delete.
        InputDialog.showInputWithTitle(getContext(), title, R.string.delete, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String input) {
                // The dialog is dismissed before the request, so it does not stay open while the
                // delete runs.
                DialogHelper.dismissSafely(dialog);
                viewModel.deleteTransfer(item.getId(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        showMessage(message);
                        // The list reloads only after a successful delete; on error only the
                        // message is shown.
                        onRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        showMessage(error);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = getResultObject(requestCode, resultCode, data);
        // Only a TransferParams result replaces the params. The reload below runs for every
        // result, so returning from the editor, confirm or detail screen also refreshes the list.
        if (result instanceof TransferParams) {
            viewModel.setParams((TransferParams) result);
        }
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rightIV) {
            // The filter page starts from the params currently in use.
            TransferFilterActivity.start(this, viewModel.getParams());
        } else if (id == R.id.right2IV) {
            BillTransferActivity.start(this);
        } else {
            // Other ids go to the base list fragment's click handling.
            super.onClick(v);
        }
    }
}
