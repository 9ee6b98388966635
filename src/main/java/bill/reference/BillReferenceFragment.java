/*
 * Shows the order headers a bill can reference, filtered by a date range and sorted in one of six
 * modes, and opens a header's products when a row is tapped. The bill id comes from the arguments.
 * Once the activity exists, the fragment observes the view model's list, sets the sort mode and
 * loads the bill, whose customer and type then seed a default date range and the first refresh.
 * Tab clicks and date picks update the view model and the title before refreshing.
 */
package bill.reference;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.BillReferenceBinding;
import app.dialog.DatePickerDialog2;
import app.listener.DateRangeCallback;
import app.listener.IndexedItemCallback;
import app.util.AppResources;
import app.util.DateUtil;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.module.bill.reference.detail.BillReferenceProductActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillReferenceFragment extends BaseListFragment<BillReferenceAdapter,
        BillReferenceViewModel, BillReferenceBinding> implements
        IndexedItemCallback<BillOrderHeaderBean> {

    /**
     * Sort mode from 1 to 6, also bound to the layout as its count. Each tab owns a pair: 1/2 for
     * quantity, 3/4 for money and 5/6 for bill number. The screen starts in mode 2.
     */
    private int refType = 2;
    private long billId;

    public static BillReferenceFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("BILL_KEY_TAG", id);
        BillReferenceFragment fragment = new BillReferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, billId stays 0.
            billId = args.getLong("BILL_KEY_TAG");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.setClickListener(this);
        binding.recycler.setAdapter(adapter);
        binding.setCount(refType);

        return view;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.quantityTab:
                toggleRefType(1, 2);
                break;
            case R.id.moneyTab:
                toggleRefType(3, 4);
                break;
            case R.id.billTab:
                toggleRefType(5, 6);
                break;
            case R.id.rightSmallTV:
                // the title holds the begin and end dates separated by a line break
                String dateStr = binding.getTitle();
                // If the title is missing or does not split into exactly two lines, the click has
                // no effect.
                if (dateStr != null) {
                    String[] split = dateStr.split("\n");
                    if (split.length == 2) {
                        long startMillis = DateUtil.parseDateMillis(split[0]);
                        long endMillis = DateUtil.parseDateMillis(split[1]);
                        DatePickerDialog2.showStartDatePicker(getContext(),
                                startMillis, endMillis, new DateRangeCallback() {
                                    @Override
                                    public void onRangePicked(long start, long end) {
                                        String startStr = DateUtil.formatDateMillis(start);
                                        String endStr = DateUtil.formatDateMillis(end);
                                        // The argument order matches applyDateRange(end, begin),
                                        // so the picked start becomes the first line of the title.
                                        applyDateRange(endStr, startStr);
                                    }
                                });
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    // switches between the two modes of a tab; coming from another tab selects the second one
    private void toggleRefType(int asc, int desc) {
        // Example: from the starting mode 2, the quantity tab gives 1 and a second tap gives 2
        // again; tapping the money tab while in 1 gives 4. The view model, layout and spinner are
        // updated before onRefresh so the reload uses the new sort.
        if (refType == asc) {
            refType = desc;
        } else if (refType == desc) {
            refType = asc;
        } else {
            refType = desc;
        }
        viewModel.setSortMode(refType);
        binding.setCount(refType);
        binding.executePendingBindings();
        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    @Override
    public BillReferenceBinding createBinding(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup container) {
        return BillReferenceBinding.inflate(inflater, container, false);
    }

    @Override
    public BillReferenceViewModel createViewModel() {
        return new ViewModelProvider(this).get(BillReferenceViewModel.class);
    }

    @Override
    public BillReferenceAdapter createAdapter() {
        return new BillReferenceAdapter(this);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is registered before the bill loads, so the list produced by the refresh
        // that applyBillEntity starts reaches showBills.
        viewModel.getLiveData().observe(getViewLifecycleOwner(),
                this::showBills);
        viewModel.setSortMode(refType);
        // applyBillEntity runs on the main thread only after the view model has copied the bill's
        // customer id into the request, so the first refresh already filters by customer.
        viewModel.loadBillHeader(billId, this::applyBillEntity);
    }

    private void applyBillEntity(BillEntity entity) {
        // The bill type is kept on the adapter so onIndexedItem can pass it to the product screen.
        adapter.setBillType(entity.getBillType());
        String end = DateUtil.today();
        String begin = DateUtil.minusThirtyDays(end);
        applyDateRange(end, begin);
    }

    private void applyDateRange(String end, String begin) {
        // The range travels as one string with a line break, which setDateRange and the
        // rightSmallTV handler both split back into two parts. The view model must receive it
        // before onRefresh so the request carries the new dates.
        String dateRange = begin + "\n" + end;
        viewModel.setDateRange(dateRange);
        binding.setTitle(dateRange);
        binding.executePendingBindings();
        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    private void showBills(List<BillOrderHeaderBean> bills) {
        // Stops the spinner started by toggleRefType or applyDateRange. A null list is shown as
        // empty and collapses the layout through setExpanded(false).
        getRefreshLayout().setRefreshing(false);
        if (bills == null) {
            bills = new ArrayList<>();
        }
        adapter.setItems(bills);
        binding.setExpanded(bills.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    public void onIndexedItem(int index, BillOrderHeaderBean item) {
        BillReferenceProductActivity.open(this, item, billId, adapter.getBillType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a String result that equals the reference_bill_success text, ignoring case, is
        // forwarded as this screen's result, and the activity then closes. Any other result is
        // ignored.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof String) {
            String message = (String) result;

            String success = AppResources.
                    getString(R.string.reference_bill_success);
            if (success.equalsIgnoreCase(message)) {
                setResultObject(success);
                finishActivity();
            }
        }
    }
}
