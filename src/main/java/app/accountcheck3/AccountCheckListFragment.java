/*
 * Shows a pull-to-refresh list of account-check items, optionally limited to one customer passed
 * in the fragment arguments. onCreate reads the customer, and onActivityCreated subscribes
 * showList to the view model's list, applies the customer and starts the first load. Tapping a row
 * opens the detail screen. The right icon opens a filter screen; the AccountCheckListParams it
 * returns replaces the request's params and triggers a reload from page one.
 */
package app.accountcheck3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.AccountCheckListBinding2;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import com.welbelor.jdxs.module.check.detail.AccountCheckDetailActivity;
import com.welbelor.jdxs.module.check.list.filter.AccountCheckListFilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountCheckListFragment extends BaseListFragment<AccountCheckAdapter, AccountCheckListViewModel, AccountCheckListBinding2> implements IndexedItemCallback<AccountCheckListItem> {
    private String customerId;
    private String customerName;

    @Override
    public AccountCheckListBinding2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return AccountCheckListBinding2.inflate(inflater, container, false);
    }

    @Override
    public AccountCheckAdapter createAdapter() {
        // Passing this fragment as the row callback is what routes row taps to onIndexedItem.
        return new AccountCheckAdapter(this);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public AccountCheckListViewModel createViewModel() {
        return new ViewModelProvider(this).get(AccountCheckListViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, AccountCheckListItem data) {
        AccountCheckDetailActivity.start(this, data);
    }

    @Override
    public void onClick(View v) {
        // Only the filter icon is handled here; every other view goes to the base class, which
        // handles the back icon.
        if (v.getId() == R.id.rightIV) {
            AccountCheckListParams params = viewModel.getParams();
            AccountCheckListFilterActivity.start(this, params);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones written in newInstance; a missing argument leaves the
            // field null.
            customerId = arguments.getString("CUSTOMER_ID_TAG");
            customerName = arguments.getString("CUSTOMER_NAME_TAG");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super must run first, because BaseListFragment.onActivityCreated is where viewModel is
        // created; touching viewModel before it would hit null.
        super.onActivityCreated(savedInstanceState);

        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showList);

        // A null or empty id leaves the params' customer fields untouched, so the list is not
        // narrowed.
        if (!TextUtils.isEmpty(customerId)) {
            viewModel.setCustomer(customerId, customerName);
        }

        // Triggers reload, which asks for page 1 with the current params and sort settings.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding exists only after super.onCreateView, which creates both the adapter and the
        // binding.
        binding.setClickHandler(this);
        binding.checkList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an AccountCheckListParams result counts; any other object, or null, is ignored and
        // no reload happens.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof AccountCheckListParams) {
            AccountCheckListParams params = (AccountCheckListParams) serializable;
            viewModel.setParams(params);

            onRefresh();
        }
    }

    /**
     * Stores the customer under the same keys that onCreate reads back, so the values survive
     * fragment re-creation.
     */
    public static AccountCheckListFragment newInstance(String customerId, String customerName) {
        Bundle args = new Bundle();
        args.putString("CUSTOMER_ID_TAG", customerId);
        args.putString("CUSTOMER_NAME_TAG", customerName);

        AccountCheckListFragment fragment = new AccountCheckListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void showList(List<AccountCheckListItem> data) {
        // Stops the spinner on every update, whether rows arrived or the load ended with nothing.
        getRefreshLayout().setRefreshing(false);

        // A null list, either the initial value or a failed or empty response, is shown as an
        // empty list.
        if (data == null) {
            data = new ArrayList<>();
        }

        adapter.setItems(data);
        // setLoading receives true only when at least one row exists; for an empty list it
        // receives false.
        binding.setLoading(data.size() > 0);
        binding.executePendingBindings();
    }

}
