/*
 * Screen listing warehouse bills for one product and warehouse within a date range, with totals
 * shown above the list. The ids arrive as fragment arguments and are read in onCreate.
 * onActivityCreated observes the view model's totals and items, applies the ids as a filter, then
 * starts a first load with the stored dates. The date range travels as one string, start and end
 * joined by a newline, into the toolbar title and the view model; the date picker reads it back
 * from the toolbar's action text.
 */
package warehouse.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailParams;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

import app.listener.DateRangeCallback;

import app.listener.IndexedItemCallback;

import app.base.BaseListFragment;

import app.binding2.WarehouseBillDetailFragmentBinding;

import app.dialog.DatePickerDialog2;

import app.util.DateUtil;

import billlist.BillListUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseBillDetailFragment extends BaseListFragment<
        WarehouseBillDetailAdapter,
        WarehouseBillDetailViewModel,
        WarehouseBillDetailFragmentBinding> implements IndexedItemCallback<WarehouseBillDetailItem> {


    private String productId;
    private String warehouseId;

    private void showTotals(WarehouseBillDetailTotalBean total) {
        this.binding.setTotal(total);
        this.binding.executePendingBindings();
    }

    /**
     * Stops the refresh spinner on every result. A null list is shown as empty, and the binding's
     * visible flag is false whenever there are no items.
     */
    private void showItems(List<WarehouseBillDetailItem> items) {
        SwipeRefreshLayout refreshLayout = getRefreshLayout();
        refreshLayout.setRefreshing(false);

        if (items == null) {
            items = new ArrayList<>();
        }

        this.adapter.setItems(items);
        binding.setVisible(items.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * Stores the ids under fixed keys that onCreate reads back; either id may be null.
     */
    public static WarehouseBillDetailFragment newInstance(String productId,String warehouseId) {
        WarehouseBillDetailFragment fragment = new WarehouseBillDetailFragment();
        Bundle arguments = new Bundle();

        arguments.putString("PRODUCT_ID_TAG", productId);
        arguments.putString("WAREHOUSE_ID_TAG", warehouseId);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Joins the two dates with a newline; for example start A and end B become "A\nB".
     * setDateRange splits this back into the query's dateBegin and dateEnd, and the title shows
     * the same text on two lines. The method then shows the spinner and calls onRefresh to load
     * with the new range.
     */
    private void applyDateRange(String startTime, String endTime) {
        String dateRange = startTime + "\n" + endTime;
        this.viewModel.setDateRange(dateRange);
        this.binding.toolbar.setTitle(dateRange);
        this.binding.executePendingBindings();

        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return this.binding.refreshLayout;
    }

    @Override
    public WarehouseBillDetailAdapter createAdapter() {
        return new WarehouseBillDetailAdapter(this);
    }

    @Override
    public WarehouseBillDetailFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return WarehouseBillDetailFragmentBinding.inflateView(inflater, parent, false);
    }

    @Override
    public WarehouseBillDetailViewModel createViewModel() {
        return new ViewModelProvider(this).get(WarehouseBillDetailViewModel.class);
    }
    /**
     * Receives both row and SKU clicks, each passing its bill; a null bill does nothing.
     */
    @Override
    public void onIndexedItem(int id, WarehouseBillDetailItem data) {
        if (data != null) {
            BillListUtils.openBillDetail(this, data.billType, data.status, data.id);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The filter is applied before applyDateRange, so the refresh it starts already queries
        // with the product and warehouse ids.
        super.onActivityCreated(savedInstanceState);

        this.viewModel.getTotalData().observe(getViewLifecycleOwner(), this::showTotals);
        this.viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showItems);

        viewModel.applyProductFilter(productId,warehouseId);

        //自动刷新数据
        WarehouseBillDetailParams params = viewModel.getQueryParams();
        // Takes whatever dates the query params already hold, so the first load and the title
        // match the current query.
        applyDateRange(params.dateBegin,params.dateEnd);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reads the current range back from the toolbar text. Only a value with exactly two lines
        // opens the picker, which is prefilled with both parsed dates. A picked range is formatted
        // and applied, which reloads the list; other view ids go to the base class.
        if (id == R.id.rightSmallTV) {
            String dateRange = binding.toolbar.actionText.getText().toString();
            if (dateRange != null) {
                String[] times = dateRange.split("\n");
                if (times.length == 2) {
                    long startTime = DateUtil.parseDateMillis(times[0]);
                    long endTime = DateUtil.parseDateMillis(times[1]);

                    DatePickerDialog2.showStartDatePicker(getContext(), startTime, endTime,
                            new DateRangeCallback() {
                                @Override
                                public void onRangePicked(long startTime, long endTime) {
                                    String startDate = DateUtil.formatDateMillis(startTime);
                                    String endDate = DateUtil.formatDateMillis(endTime);
                                    applyDateRange(startDate,endDate);
                                }
                            });
                }
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent when the fragment was not made through newInstance; the ids then
        // stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            productId = arguments.getString("PRODUCT_ID_TAG");
            warehouseId = arguments.getString("WAREHOUSE_ID_TAG");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only after the base onCreateView returns, so the click listener and
        // adapter are attached after this call.
        View V = super.onCreateView(inflater, container, savedInstanceState);
        this.binding.setClickListener(this);
        this.binding.recyclerView.setAdapter(adapter);
        return V;
    }
}
