/*
 * Shows one client's sales per product over a date range, with sales and amount totals and four
 * sortable tabs. The client id is read from the arguments in onCreate, and the binding and adapter
 * are built in onCreateView. onActivityCreated gets DradaRiaViewModel, observes its list and both
 * totals, and applies a seven-day range, which starts the first load. Date choices and
 * filter-screen results change the view model's filter and reload through onRefresh. Tab taps
 * change sortType, which is pushed to both the view model and the binding, and only re-sort the
 * list already loaded.
 */
package app.dradaria;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ClientStatementSaleFragmentBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.ResultCallback;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.ProductParams;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import com.welbelor.jdxs.module.main.client.statement.filter.FilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DradaRiaFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<SaleProductBean>, SwipeRefreshLayout.OnRefreshListener, ResultCallback {

    private ClientStatementSaleFragmentBinding binding;

    private DradaRiaViewModel viewModel;
    private SaleProductAdapter saleAdapter;
    private ArrayList<String> dateMenuItems;
    private String clientId = null;
    /**
     * Starts at 2, the second value of the name tab's pair (1, 2) in toggleSort.
     */
    private int sortType = 2;

    public static DradaRiaFragment newInstance(String clientId) {
        DradaRiaFragment fragment = new DradaRiaFragment();
        Bundle arg = new Bundle();
        // The same key is read back in onCreate.
        arg.putString("CLIENT_ID_TAG", clientId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            clientId = arguments.getString("CLIENT_ID_TAG");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ClientStatementSaleFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setFilter(this);
        saleAdapter = new SaleProductAdapter(this);
        binding.listView.setAdapter(saleAdapter);
        // This fragment is the refresh listener, so pulling the list down calls onRefresh.
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Menu labels must be loaded before applyDateFilter indexes them. Index 1 is the seven-day
        // entry used as the default here.
        dateMenuItems = AppResources.getStringList(R.array.product_date_filter_menu);
        viewModel = new ViewModelProvider(this).get(DradaRiaViewModel.class);
        viewModel.getSaleList().observe(getViewLifecycleOwner(), this::onSaleListLoaded);
        viewModel.getSalesTotal().observe(getViewLifecycleOwner(), this::showSalesTotal);
        viewModel.getAmountTotal().observe(getViewLifecycleOwner(), this::showAmountTotal);

        viewModel.setCustomer(clientId, sortType);
        String today = DateUtil.today();
        applyDateFilter(1, DateUtil.minusSevenDays(today), today);
    }

    private void onSaleListLoaded(List<SaleProductBean> list) {
        binding.refreshLayout.setRefreshing(false);
        // A null list is shown as empty, and the checked flag is true only when there is at least
        // one row.
        if (list == null) {
            list = new ArrayList<>();
        }
        saleAdapter.setItems(list);
        binding.setChecked(list.size() > 0);
        binding.executePendingBindings();
    }

    private void showSalesTotal(String sales) {
        binding.setSalesTotal(sales);
    }

    private void showAmountTotal(String amount) {
        binding.setAmountTotal(amount);
    }

    /**
     * The range is stored in the view model before onRefresh, so the load uses it. The spinner is
     * turned on by hand because onRefresh is called directly, not from a pull gesture.
     */
    private void applyDateFilter(int dateLabelIndex, String dateBegin, String dateEnd) {
        binding.setPageIndex(sortType);
        binding.setDateLabel(dateMenuItems.get(dateLabelIndex));
        viewModel.setDateRange(dateBegin, dateEnd);
        binding.setDateBegin(dateBegin);
        binding.setDateEnd(dateEnd);
        binding.executePendingBindings();
        binding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Neither the index nor the item is used; every row is redrawn.
     */
    @Override
    public void onIndexedItem(int i, SaleProductBean o) {
        saleAdapter.notifyDataSetChanged();
        binding.executePendingBindings();
    }

    @Override
    public void onResult(int where, String message) {
        // each tab switches between its own pair of sort orders
        switch (where) {
            case R.id.quantityTab:
                toggleSort(5, 6);
                break;
            case R.id.nameTab:
                toggleSort(1, 2);
                break;
            case R.id.timeTab:
                toggleSort(7, 8);
                break;
            case R.id.moneyTab:
                toggleSort(3, 4);
                break;
        }
    }

    /**
     * Example: with sortType 2, the name tab calls toggleSort(1, 2); 2 equals asc, so it becomes
     * 1, and a second tap returns it to 2. Tapping the quantity tab from 2 matches neither value,
     * so it starts at 6.
     */
    private void toggleSort(int desc, int asc) {
        if (sortType == desc) {
            sortType = asc;
        } else if (sortType == asc) {
            sortType = desc;
        } else {
            sortType = asc;
        }
        viewModel.setSortType(sortType);
        binding.setPageIndex(sortType);
        binding.executePendingBindings();
    }

    @Override
    public void onRefresh() {
        // Only errors come through this consumer. Success arrives through the observed sale list,
        // whose handler also stops the spinner.
        viewModel.loadSaleList(
                new ValueConsumer<String>() {
                    @Override
                    public void accept(String message) {
                        binding.refreshLayout.setRefreshing(false);
                        ToastDialog.showMessage(getContext(), message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filterIV:
                // The filter screen receives the view model's current filter, and its result is
                // handled in onActivityResult.
                FilterActivity.start(this, viewModel.getFilterParams());
                break;
            case R.id.dateLL:
                MenuDialog.showMenuByIndex(getContext(), R.array.product_date_filter_menu, this::onDateMenuSelected);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a ProductParams result is applied. copyFilter takes the product and category fields
        // from it and keeps the dates and customer.
        Serializable obj = getResultObject(requestCode, resultCode, data);
        if (obj instanceof ProductParams) {
            ProductParams params = (ProductParams) obj;
            viewModel.copyFilter(params);
            binding.refreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * A custom range keeps the menu index it came from, so the label shown is that menu entry.
     */
    private void applyCustomDateRange(Integer i, long beginDate, long endDate) {
        String dateBegin = DateUtil.formatDateMillis(beginDate);
        String dateEnd = DateUtil.formatDateMillis(endDate);
        applyDateFilter(i, dateBegin, dateEnd);
    }

    /**
     * Indices 0 to 2 are preset ranges ending today, index 3 opens a range picker, and any other
     * index is ignored.
     */
    private void onDateMenuSelected(Integer i) {
        String today = DateUtil.today();
        switch (i) {
            case 0:
                applyDateFilter(i, DateUtil.minusOneDay(today), today);
                break;
            case 1:
                applyDateFilter(i, DateUtil.minusSevenDays(today), today);
                break;
            case 2:
                applyDateFilter(i, DateUtil.minusThirtyDays(today), today);
                break;
            case 3:
                DatePickerDialog2.showDatePicker(getContext(), (beginDate, endDate) -> applyCustomDateRange(i, beginDate, endDate));
                break;
        }
    }

}
