/*
 * Shows a customer's account-check bills with a statistics header, driven by a view model that
 * owns the request filters. The customer id and name travel in the fragment arguments and are
 * pushed into the request once the activity exists. Every filter change then follows the same
 * steps: change the current request, store it back in the view model, rebind it so the filter
 * views update, and refresh the list. The create button asks the view model for share data and,
 * after a confirm dialog, shares it as a WeChat mini program.
 */
package app.accountcheck;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.bill.WeChatShare;
import app.binding2.AccountCheckBillFragmentBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.InputDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.util.DateUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillRequest;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.module.check.list.AccountCheckListActivity;

import net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AccountCheckFragment extends BaseListFragment<AccountCheckAdapter, AccountCheckViewModel, AccountCheckBillFragmentBinding> implements IndexedItemCallback<AccountCheckBillBean> {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String CUSTOMER_ID_TAG = "CUSTOMER_ID_TAG";
    private static final String CUSTOMER_NAME_TAG = "CUSTOMER_NAME_TAG";

    private String customerId, customerName;

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public AccountCheckAdapter createAdapter() {
        return new AccountCheckAdapter(this);
    }

    @Override
    public AccountCheckBillFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AccountCheckBillFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public AccountCheckViewModel createViewModel() {
        return new ViewModelProvider(this).get(AccountCheckViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, AccountCheckBillBean item) { }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered before the customer is set and the first refresh runs, so the
        // first statistics and page reach the views. The customer goes into the request before
        // that refresh, so the first load is already filtered to that customer.
        viewModel.getStatistic().observe(getViewLifecycleOwner(), this::showStatistic);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showBills);
        viewModel.setCustomer(customerId, customerName);
        binding.setRequest(viewModel.currentRequest());
        onRefresh();
    }

    private void showStatistic(AccountCheckCountBean statistic) {
        binding.setCountBean(statistic);
        binding.executePendingBindings();
    }

    private void showBills(List<AccountCheckBillBean> bills) {
        // Every page result ends the pull-to-refresh spinner, even an empty one.
        getRefreshLayout().setRefreshing(false);
        // A null list is shown as empty, so the adapter never receives null and selectAll becomes
        // false.
        if (bills == null) bills = new ArrayList<>();
        adapter.setItems(bills);
        binding.setSelectAll(bills.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onlyVerifiedTV:
                // Flips the verified-only filter; pressing again flips it back.
                AccountCheckBillRequest verifiedRequest = viewModel.currentRequest();
                verifiedRequest.onlyVerified = !verifiedRequest.onlyVerified;
                viewModel.setRequest(verifiedRequest);
                binding.setRequest(viewModel.currentRequest());
                onRefresh();
                break;
            case R.id.onlyClearingTV:
                AccountCheckBillRequest clearingRequest = viewModel.currentRequest();
                // Same toggle for the clearing-only filter.
                clearingRequest.onlyClearing = !clearingRequest.onlyClearing;
                viewModel.setRequest(clearingRequest);
                binding.setRequest(viewModel.currentRequest());
                onRefresh();
                break;
            case R.id.dateBeginLL: {
                AccountCheckBillRequest request = viewModel.currentRequest();
                // The start picker opens on the current begin date and cannot go past the current
                // end date.
                long defaultMillis = DateUtil.parseDateMillis(request.dateBegin);
                long maxDate = DateUtil.parseDateMillis(request.dateEnd);
                DatePickerDialog2.showStartDatePicker(getContext(), defaultMillis, maxDate,
                        ((beginDate, endDate) -> setBeginDateFilter(request, beginDate, endDate)));
                break;
            }
            case R.id.dateEndLL: {
                AccountCheckBillRequest request = viewModel.currentRequest();
                // The end picker opens on the current end date and cannot go before the current
                // begin date.
                long minDate = DateUtil.parseDateMillis(request.dateBegin);
                long defaultMillis = DateUtil.parseDateMillis(request.dateEnd);
                DatePickerDialog2.showEndDatePicker(getContext(), minDate, defaultMillis,
                        ((beginDate, endDate) -> setEndDateFilter(request, beginDate, endDate)));
                break;
            }
            case R.id.rightTV:
                // Opens the list screen for the same customer.
                AccountCheckListActivity.start(this, customerId, customerName);
                break;
            case R.id.createTV: {
                List<AccountCheckBillBean> items = adapter.getItems();
                // Sharing is only requested when at least one bill is loaded; otherwise the user
                // is asked to search for bills first.
                if (items != null && items.size() >= 1) {
                    viewModel.share(getContext(), new ResultCallback<ShareBean>() {
                        @Override
                        public void onSuccess(ShareBean bean) {
                            // A null share result shows nothing, neither a dialog nor a message.
                            if (bean != null) {
                                InputDialog.showConfirmDialog(getContext(),
                                        R.string.account_check_share,
                                        R.string.cancel,
                                        R.string.share,
                                        new DialogConfirmCallback<String>() {
                                            @Override
                                            public void onConfirm(Dialog dialog, String data) {
                                                // Shares first, then dismisses the confirm dialog.
                                                WeChatShare.shareMiniProgram(bean);
                                                DialogHelper.dismissSafely(dialog);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(String message) {
                            showMessage(message);
                        }
                    });
                } else showMessageRes(R.string.search_out_bill_please);
                break;
            }
            default:
                // Other views fall through to the base fragment's click handling.
                super.onClick(v);
                break;
        }
    }

    /**
     * Both date setters overwrite begin and end with the pair from the picker, formatted as date
     * strings by DateUtil. They then store, rebind and reload just like the toggles.
     */
    private void setBeginDateFilter(AccountCheckBillRequest request, long beginDate, long endDate) {
        request.dateBegin = DateUtil.formatDateMillis(beginDate);
        request.dateEnd = DateUtil.formatDateMillis(endDate);
        viewModel.setRequest(request);
        binding.setRequest(viewModel.currentRequest());
        onRefresh();
    }

    /**
     * Same steps as setBeginDateFilter, used by the end-date picker.
     */
    private void setEndDateFilter(AccountCheckBillRequest request, long beginDate, long endDate) {
        request.dateBegin = DateUtil.formatDateMillis(beginDate);
        request.dateEnd = DateUtil.formatDateMillis(endDate);
        viewModel.setRequest(request);
        binding.setRequest(viewModel.currentRequest());
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, customerId and customerName stay null and are passed on to the
        // request as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            customerId = arguments.getString(CUSTOMER_ID_TAG);
            customerName = arguments.getString(CUSTOMER_NAME_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These lines use binding, so they come after super.onCreateView.
        binding.setClickListener(this);
        binding.billList.setAdapter(adapter);
        return view;
    }

    /**
     * Stores both values as arguments so they survive the fragment being recreated and can be read
     * in onCreate.
     */
    public static AccountCheckFragment newInstance(String customerId, String customerName) {
        AccountCheckFragment fragment = new AccountCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID_TAG, customerId);
        bundle.putString(CUSTOMER_NAME_TAG, customerName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
