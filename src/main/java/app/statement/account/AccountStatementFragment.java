/*
 * Shows one client's account bills together with summary totals, sort tabs and a date-range
 * filter. The client id comes from the arguments. Setup observes the view model's list and
 * statistic LiveData, sets customer and sort, then applies a default seven-day range, which
 * triggers the first load. Every sort or date change updates the view model parameters, shows the
 * spinner and calls onRefresh. A tapped row opens a detail screen chosen by its bill type.
 */
package app.statement.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.ClientStatementAccountBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.listener.IndexedItemCallback;
import app.util.AppResources;
import app.util.DateUtil;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountStatementFragment extends BaseListFragment<
        AccountBillAdapter, AccountStatementViewModel, ClientStatementAccountBinding>
        implements IndexedItemCallback<AccountBillBean> {
    /**
     * Null until onCreate reads the argument. It is sent to the view model as the customer filter.
     */
    private String clientId = null;
    /**
     * Sort code from 1 to 6, in pairs: (1,2) for the time tab, (3,4) for money, (5,6) for bill.
     * The default 2 is the second code of the time pair.
     */
    private int sortType = 2;
    /**
     * Captions of the date filter menu. Index 1 is the default caption, matching the default
     * seven-day range.
     */
    private ArrayList<String> filterNames;

    public static AccountStatementFragment newInstance(String clientId) {
        AccountStatementFragment pushFragment = new AccountStatementFragment();
        Bundle args = new Bundle();
        args.putString("CLIENT_ID_TAG", clientId);
        pushFragment.setArguments(args);
        return pushFragment;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public AccountBillAdapter createAdapter() {
        return new AccountBillAdapter(this);
    }

    @Override
    public ClientStatementAccountBinding createBinding(LayoutInflater inf, ViewGroup parent) {
        return ClientStatementAccountBinding.inflate(inf, parent, false);
    }

    @Override
    public AccountStatementViewModel createViewModel() {
        return new ViewModelProvider(this).get(AccountStatementViewModel.class);
    }

    // Fragment 生命周期方法
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            clientId = args.getString("CLIENT_ID_TAG");
        }
    }

    @Override public View onCreateView(
            LayoutInflater inf, ViewGroup parent, Bundle data) {
        // binding exists only after super.onCreateView, so it is used after that call.
        View view = super.onCreateView(inf, parent, data);
        binding.setClickHandler(this);
        binding.statementRecycler.setAdapter(adapter);
        binding.setPosition(sortType);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded before the first setCurrency call below needs it.
        filterNames = AppResources.getStringList(R.array.product_date_filter_menu);
        // 观察列表结果，刷新列表
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.statisticLiveData.observe(getViewLifecycleOwner(), new Observer<AccountMoneyBean>() {
            @Override public void onChanged(AccountMoneyBean moneyBean) {
                binding.setAccount(moneyBean);
                binding.executePendingBindings();
            }
        });

        // Customer and sort are set before applyDateRange, because that call triggers the first
        // refresh.
        viewModel.setCustomerId(clientId);
        viewModel.setSortType(sortType);

        String date = DateUtil.today();
        applyDateRange(DateUtil.minusSevenDays(date), date);

        binding.setCurrency(filterNames.get(1));
        binding.executePendingBindings();
    }

    private void onListLoaded(List list) {
        SwipeRefreshLayout srl = getRefreshLayout();
        srl.setRefreshing(false);
        // A null result is treated as an empty list. setLoading receives whether any rows came
        // back.
        if (list == null) list = new ArrayList<>();
        adapter.setItems(list);
        binding.setLoading(list.size() > 0);
        binding.executePendingBindings();
    }

    @Override // 列表项点击事件
    public void onIndexedItem(int position, AccountBillBean data) {
        // The bill type picks the screen: 14 opens the order detail, 15, 23, 60 and 61 open the
        // settlement detail, 44 opens the transfer detail, and any other type opens the bill
        // detail.
        switch (data.billType) {
            case 14:
                BillOrderDetailActivity.open(this, data.id);
                break;
            case 15:
            case 23:
            case 60:
            case 61:
                SettlementDetailActivity.start(getContext(), data.id);
                break;
            // 转账单详情
            case 44:
                DetailActivity.start(this, data.id);
                break;
            default:
                BillDetailActivity.open(this, data.id);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeTab: // 切换排序
                switchSortTab(1, 2);
                break;
            case R.id.moneyTab:  // 切换排序
                switchSortTab(3, 4);
                break;
            case R.id.billTab:  // 切换排序
                switchSortTab(5, 6);
                break;
            case R.id.dateLL: {
                MenuDialog.showMenuByIndex(
                        getContext(),
                        R.array.product_date_filter_menu,
                        this::onFilterSelected
                );
                break;
            }
            default:
                // Clicks on any other view fall through to the base fragment.
                super.onClick(view);
                break;
        }
    }

    private void onFilterSelected(Integer selectedIndex) {
        String now = DateUtil.today();
        // Indexes 0 to 2 apply a range ending today and set the caption at once. Index 3 defers
        // both until the picker returns. Other indexes do nothing.
        switch (selectedIndex) {
            case 0:
                applyDateRange(DateUtil.minusOneDay(now), now);
                binding.setCurrency(filterNames.get(selectedIndex));
                break;
            case 1:
                applyDateRange(DateUtil.minusSevenDays(now), now);
                binding.setCurrency(filterNames.get(selectedIndex));
                break;
            case 2:
                applyDateRange(DateUtil.minusThirtyDays(now), now);
                binding.setCurrency(filterNames.get(selectedIndex));
                break;
            case 3:
                DatePickerDialog2.showDatePicker(getContext(), (begin, end) -> onDateRangeChosen(selectedIndex, begin, end));
                break;
        }
    }

    private void onDateRangeChosen(Integer selectedIndex, long begin, long end) {
        // Picked millis are formatted into the same date strings the preset ranges use.
        applyDateRange(DateUtil.formatDateMillis(begin), DateUtil.formatDateMillis(end));
        binding.setCurrency(filterNames.get(selectedIndex));
    }

    private void switchSortTab(int asc, int desc) {
        // Tapping the active tab flips between its two codes; tapping another tab starts at its
        // second code. Example: sortType 2, tap moneyTab gives 4, tap it again gives 3.
        if (sortType == asc)
            sortType = desc;
        else if (sortType == desc)
            sortType = asc;
        else sortType = desc;
        viewModel.setSortType(sortType);

        binding.setPosition(sortType);
        binding.executePendingBindings();

        // The spinner is shown before onRefresh; onListLoaded turns it off when results arrive.
        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    private void applyDateRange(String begin, String end) {
        // Parameters are updated before the refresh, so the request carries the new range.
        viewModel.setDateRange(begin, end);

        binding.setStartDate(begin);
        binding.setEndDate(end);
        binding.executePendingBindings();

        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }
}
