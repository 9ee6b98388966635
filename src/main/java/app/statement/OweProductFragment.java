/*
 * Shows a customer's owed products for a date range, sortable by name, quantity or time and
 * filterable by product. The customer id arrives through the fragment arguments in onCreate.
 * onActivityCreated wires observers to OweProductViewModel, stores the customer id and sort mode,
 * then loads the last seven days. Date menu choices, the custom date picker and filters returned
 * from FilterActivity each update the view model's params and then call onRefresh; the list and
 * total come back through the observers. Results reported with a tab's id go to toggleSort, which
 * re-sorts the loaded list without a new request.
 */
package app.statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.OweProductBean;
import com.welbelor.jdxs.bean.client.sale.ProductParams;
import com.welbelor.jdxs.module.main.client.statement.filter.FilterActivity;

import app.binding2.ClientStatementOweBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.listener.ResultCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OweProductFragment extends BaseFragment implements
        View.OnClickListener, IndexedItemCallback<OweProductBean>, SwipeRefreshLayout.OnRefreshListener, ResultCallback {
    private ClientStatementOweBinding binding;
    private OweProductViewModel viewModel;
    private OweProductAdapter adapter;
    private String customerId = null;
    /**
     * Starts at 2, the second mode of the name column in toggleSort, and is passed to the view
     * model before the first load.
     */
    private int sortMode = 2;
    private ArrayList<String> dateMenu;

    private void onProductsLoaded(List<OweProductBean> list) {
        binding.refreshLayout.setRefreshing(false);
        // The view model publishes null before its first load and whenever a load returns no list;
        // null becomes an empty list so setItems and the size check never see null.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setItems(list);
        binding.setShowZero(list.size() > 0);
        binding.executePendingBindings();
    }

    private void showTotalQty(String qty) {
        binding.setClientName(qty);
    }

    private void applyCustomDateRange(Integer value, long begin, long end) {
        String d1 = DateUtil.formatDateMillis(begin);
        String d2 = DateUtil.formatDateMillis(end);
        refreshProducts(value, d1, d2);
    }

    /**
     * value is the index picked in the date menu: 0 is yesterday to today, 1 the last seven days
     * and 2 the last thirty days, each ending today. 3 opens a date picker and refreshes with the
     * chosen range, still passing 3 as the menu index for the label.
     */
    private void onDateMenuSelected(Integer value) {
        String today = DateUtil.today();
        switch (value) {
            case 0: {
                String yesterday = DateUtil.minusOneDay(today);
                refreshProducts(value, yesterday, today);
                break;
            }
            case 1: {
                String sevenDays = DateUtil.minusSevenDays(today);
                refreshProducts(value, sevenDays, today);
                break;
            }
            case 2: {
                String thirtyDays = DateUtil.minusThirtyDays(today);
                refreshProducts(value, thirtyDays, today);
                break;
            }
            case 3: {
                DatePickerDialog2.showDatePicker(getContext(), (long begin, long end) ->
                        applyCustomDateRange(value, begin, end));
            }
        }
    }

    /**
     * The id is stored under CLIENT_ID_TAG, the key onCreate reads back.
     */
    public static OweProductFragment newInstance(String customerId) {
        OweProductFragment fragment = new OweProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENT_ID_TAG", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Switches between the two sort modes of a column; another column starts at its second mode
    private void toggleSort(int first, int second) {
        // For the quantity tab (5, 6): mode 5 becomes 6, 6 becomes 5, and any other mode, such as
        // the starting 2, becomes 6.
        if (this.sortMode == first) {
            this.sortMode = second;
        } else if (this.sortMode == second) {
            this.sortMode = first;
        } else {
            this.sortMode = second;
        }

        // The view model re-sorts the list it holds and republishes it, which reaches
        // onProductsLoaded; the binding gets the mode for the tab state.
        viewModel.setSortMode(sortMode);
        binding.setSortType(sortMode);
        binding.executePendingBindings();
    }

    /**
     * menuValue indexes dateMenu for the label, so it must lie within the menu array. The date
     * range is written into the params before onRefresh so the request uses it.
     */
    private void refreshProducts(int menuValue, String dateBegin, String dateEnd) {
        binding.setSortType(sortMode);
        binding.setKeyword(dateMenu.get(menuValue));
        viewModel.setDateRange(dateBegin, dateEnd);
        binding.setStartDate(dateBegin);
        binding.setEndDate(dateEnd);
        binding.executePendingBindings();
        // The spinner is turned on by hand because onRefresh is called directly, not by a swipe;
        // onProductsLoaded or the error consumer turns it off.
        binding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onIndexedItem(int index, @NonNull OweProductBean model) {
        // Any item callback redraws every row, not just the one at index.
        adapter.notifyDataSetChanged();
        binding.executePendingBindings();
    }

    @Override
    public void onResult(int id, String result) {
        switch (id) {
            case R.id.nameTab:
                toggleSort(1, 2);
                break;
            case R.id.quantityTab:
                toggleSort(5, 6);
                break;
            case R.id.timeTab:
                toggleSort(3, 4);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only errors come back through this consumer; a successful load arrives through the
        // products observer, which also stops the spinner.
        viewModel.loadProducts(new ValueConsumer<String>() {
            @Override
            public void accept(String message) {
                binding.refreshLayout.setRefreshing(false);
                ToastDialog.showMessage(getContext(), message);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dateMenu must be loaded before refreshProducts below, which reads the label from it.
        dateMenu = AppResources.getStringList(R.array.product_date_filter_menu);
        viewModel = new ViewModelProvider(this).get(OweProductViewModel.class);
        viewModel.getProducts().observe(getViewLifecycleOwner(), list -> onProductsLoaded(list));
        viewModel.getTotalQty().observe(getViewLifecycleOwner(), qty -> showTotalQty(qty));
        // The customer id and sort mode must reach the params before the first load.
        viewModel.setCustomerFilter(customerId, sortMode);
        String today = DateUtil.today();
        String ago = DateUtil.minusSevenDays(today);
        // Menu index 1 is the seven-day range, matching the dates computed just above.
        refreshProducts(1, ago, today);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a ProductParams result applies. setProductFilter copies only the product fields, so
        // the customer and date range stay as they were.
        Serializable filter = getResultObject(requestCode, resultCode, data);
        if (filter instanceof ProductParams) {
            viewModel.setProductFilter((ProductParams) filter);
            binding.refreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.dateLL: {
                MenuDialog.showMenuByIndex(getContext(), R.array.product_date_filter_menu,
                        this::onDateMenuSelected);
                break;
            }
            case R.id.filterIV:
                // getParams returns the view model's own params instance, not a copy.
                ProductParams params = viewModel.getParams();
                FilterActivity.start(this, params);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, customerId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getString("CLIENT_ID_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and adapter are created here, before onActivityCreated starts the first load
        // that uses them.
        binding = ClientStatementOweBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setClientState(this);
        adapter = new OweProductAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);
        return binding.getRoot();
    }
}
