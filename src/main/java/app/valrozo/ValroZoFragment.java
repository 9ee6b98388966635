/*
 * Shows the items of one bill, chosen by billId, with a header bound from the bill's statistic
 * object and a pull-to-refresh list below it. onCreate reads billId and warehouseName.
 * onActivityCreated subscribes to both the list and bill LiveData, puts billId into the request
 * params and loads page one. The right icon opens a keyword dialog whose confirm sets searchValue
 * and reloads, and scan results come back through onActivityResult into that dialog. The save and
 * merge buttons submit the bill comment with merge false or true, and on success return
 * "merge_success" to the caller and leave the screen.
 */
package app.valrozo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.ValroZoFragmentBinding;
import app.listener.IndexedItemCallback;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBean;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;
import com.welbelor.jdxs.bean.inventory.ValroZoParams;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class ValroZoFragment extends BaseListFragment<ValroZoAdapter, ValroZoViewModel, ValroZoFragmentBinding> implements IndexedItemCallback<ValroZoBean> {
    private String billId;
    private String warehouseName;

    /**
     * Holds the currently open search dialog so a scan result can be delivered to it; tapping the
     * right icon again replaces it.
     */
    private ValroZoKeyDialog keyDialog;

    @Override
    public ValroZoFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ValroZoFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public ValroZoAdapter createAdapter() {
        return new ValroZoAdapter(this);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public ValroZoViewModel createViewModel() {
        return new ViewModelProvider(this).get(ValroZoViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, ValroZoBean data) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super must run first, since it is where viewModel is created.
        super.onActivityCreated(savedInstanceState);

        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showList);
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), this::showBill);

        // The bill id is set before onRefresh so the first request already carries it.
        viewModel.setBillId(billId);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 116 with result data is handled. The barcode extra goes to the open
        // dialog, and it is dropped when no dialog is open.
        if (requestCode == 116 && data != null) {
            String scannedCode = data.getStringExtra("RESULT_BARCODE");
            if (keyDialog != null) {
                keyDialog.submitInput(scannedCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.saveButTV) {
            // The comment is read from the bill object that showBill bound, so it reflects
            // whatever the header currently holds.
            ValroZoBillBean billBean = binding.getBill();
            viewModel.saveBill(billId, billBean.comment, false, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    setResultObject("merge_success");
                    goBack();
                }

                @Override
                public void onError(String message) {
                    accept(message);
                }
            });
        } else if (i == R.id.mergeButTV) {
            ValroZoBillBean billBean = binding.getBill();
            // Same submission as save except merge is true; both success paths return the same
            // "merge_success" result.
            viewModel.saveBill(billId, billBean.comment, true, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    setResultObject("merge_success");
                    goBack();
                }

                @Override
                public void onError(String message) {
                    accept(message);
                }
            });
        } else if (i == R.id.rightIV) {
            // Any earlier dialog is closed and released first, so only one search dialog is open
            // at a time.
            if (keyDialog != null) {
                keyDialog.dismiss();
                keyDialog = null;
            }

            ValroZoParams params = viewModel.getParams();
            // The lambda captures this params object, and applySearch changes it in place before
            // handing it back to the view model.
            keyDialog = ValroZoKeyDialog.create(this, params.searchValue, (dlg, keyword) -> applySearch(params, dlg, keyword));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            billId = arguments.getString("BILL_ID_TAG");
            warehouseName = arguments.getString("WAREHOUSE_NAME_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which is where the binding and adapter are created.
        binding.setClickListener(this);
        binding.listView.setAdapter(adapter);

        return rootView;
    }

    public static ValroZoFragment newInstance(String billId, String warehouseName) {
        Bundle args = new Bundle();
        args.putString("BILL_ID_TAG", billId);
        args.putString("WAREHOUSE_NAME_TAG", warehouseName);

        ValroZoFragment fragment = new ValroZoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void showList(List<ValroZoBean> data) {
        getRefreshLayout().setRefreshing(false);

        // A null list, either the initial value or a failed or empty response, is shown as empty.
        if (data == null) {
            data = new ArrayList<>();
        }

        adapter.setItems(data);

        binding.setLoading(data.size() > 0);
        binding.executePendingBindings();
    }

    private void showBill(ValroZoBillBean billBean) {
        // Each bill the view model publishes gets the warehouse name from the fragment arguments
        // before it is bound; the view model never publishes null here.
        billBean.warehouseName = warehouseName;

        binding.setBill(billBean);
        binding.executePendingBindings();
    }

    private void applySearch(ValroZoParams params, Dialog dlg, String keyword) {
        // The keyword is null when the dialog input was empty, so an empty confirm clears the
        // search filter.
        params.searchValue = keyword;
        viewModel.setParams(params);

        onRefresh();

        // The dialog closes only after the reload has been requested.
        DialogHelper.dismissSafely(dlg);
    }

}
