/*
 * Shows the bill details of one account-check entry. newInstance puts the entry into the
 * arguments, onCreate reads it back into checkItem, and onCreateView and onActivityCreated bind
 * its fields to the header. The view model's live list reaches the adapter through showBills, and
 * the entry's id is stored in the view model's request before onRefresh is called. Clicks on the
 * right icon start a share through the view model, and other clicks go to the base class.
 */
package app.accountcheck2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.AccountCheckBillDetailFragmentBinding;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;

import java.util.ArrayList;
import java.util.List;

public class AccountCheckBillDetailFragment
        extends BaseListFragment<AccountCheckBillDetailAdapter, AccountCheckBillDetailViewModel, AccountCheckBillDetailFragmentBinding>
        implements IndexedItemCallback<AccountCheckBillDetailBean> {

    private static final String ACCOUNT_CHECK_BILL_TAG = "ACCOUNT_CHECK_BILL_TAG";

    /**
     * Set in onCreate only when arguments exist; when the stored value is not an
     * AccountCheckListItem, an empty one is used so the binding code still has an object to read.
     */
    private AccountCheckListItem checkItem;

    @Override
    public void onIndexedItem(int index, AccountCheckBillDetailBean item) {
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public AccountCheckBillDetailAdapter createAdapter() {
        return new AccountCheckBillDetailAdapter(this);
    }

    @Override
    public AccountCheckBillDetailFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return AccountCheckBillDetailFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public AccountCheckBillDetailViewModel createViewModel() {
        return new ViewModelProvider(this).get(AccountCheckBillDetailViewModel.class);
    }

    public static AccountCheckBillDetailFragment newInstance(AccountCheckListItem bean) {
        AccountCheckBillDetailFragment fragment = new AccountCheckBillDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable(ACCOUNT_CHECK_BILL_TAG, bean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.setClickHandler(this);

        binding.recyclerView.setAdapter(adapter);

        binding.setBillNo(checkItem.amount);
        binding.setRemark(checkItem.payableAmount);
        binding.setCustomerName(checkItem.debtAmount);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // showBills is not called for a binding whose view is gone.
        viewModel.getLiveData().observe(this.getViewLifecycleOwner(), list -> showBills(list));

        binding.setCheckItem(checkItem);
        binding.executePendingBindings();

        // Placed before onRefresh so the request parameters already carry this entry's id when the
        // refresh begins.
        viewModel.requestBill(checkItem.id);

        onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            Object object = args.getSerializable(ACCOUNT_CHECK_BILL_TAG);

            if (object instanceof AccountCheckListItem) {
                checkItem = (AccountCheckListItem) object;
            }else {
                checkItem = new AccountCheckListItem();
            }
        }
    }

    private void showBills(List<AccountCheckBillDetailBean> list) {
        // Every delivered list ends a pull-to-refresh, empty or not; a null list is swapped for an
        // empty one so the adapter and the size check below always receive a list.
        getRefreshLayout().setRefreshing(false);

        if (list == null) {
            list = new ArrayList();
        }
        adapter.setItems(list);

        // True only when at least one bill came back, e.g. 3 rows give true and 0 rows give false.
        binding.setChecked(list.size() > 0);

        binding.executePendingBindings();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rightIV) {
            // getContext returns null once the fragment is detached, in which case the share is
            // skipped instead of showing a dialog with no context.
            Context activity = getContext();
            if (activity != null) viewModel.share(activity, checkItem);
        } else {
            super.onClick(v);
        }

    }
}
