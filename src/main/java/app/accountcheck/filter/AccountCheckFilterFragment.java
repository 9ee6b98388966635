/*
 * Lets the user edit an account-check list filter and hand it back to the caller. The params
 * object arrives in the arguments, and each click, picker callback or returned pick mutates it;
 * updateView then rebinds it so the layout shows the change. Client and handler picks come back
 * through onActivityResult, dates come back through a picker callback, and the two confirm
 * checkboxes share one status field. The confirm button stores the params as the result before
 * leaving.
 */
package app.accountcheck.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import app.binding2.AccountCheckFilterBinding;
import app.dialog.DatePickerDialog2;
import app.listener.DateRangeCallback;
import app.ui.BaseFragment;
import app.util.DateUtil;

import java.io.Serializable;

public class AccountCheckFilterFragment extends BaseFragment implements View.OnClickListener {

    public static AccountCheckFilterFragment newInstance(AccountCheckListParams params) {
        AccountCheckFilterFragment fragment = new AccountCheckFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("FILTER_TAG", params);
        fragment.setArguments(args);
        return fragment;
    }

    private AccountCheckFilterBinding binding;
    /**
     * The object the layout is bound to; it is mutated in place by every edit and replaced by a
     * new instance only on reset.
     */
    private AccountCheckListParams params;

    /**
     * Called after each change to params; executing the pending bindings makes the layout show the
     * new values at once rather than on the next frame.
     */
    private void updateView() {
        binding.setFilterParams(params);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the type of the object getResultObject extracts. A ClientBean fills the
        // customer id and name, a BookBean fills the handler from its oauth employee id and name,
        // and any other type or null leaves the filter unchanged.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ClientBean) {
            ClientBean client = (ClientBean) serializable;
            params.customerId = client.getId();
            params.customerName = client.getName();
            updateView();
        } else if (serializable instanceof BookBean) {
            BookBean bookBean = (BookBean) serializable;
            params.handlerId = bookBean.getOauthEmployeeId();
            params.handlerName = bookBean.getName();
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.sureTV:
                // The result is set before goBack so it is already in place when the screen
                // closes.
                setResultObject(params);
                goBack();
                break;
            case R.id.resetTV:
                // Reset swaps in a fresh default object instead of clearing fields one by one, so
                // every filter value returns to its default at once.
                params = new AccountCheckListParams();
                updateView();
                break;
            case R.id.timeLL:
                // The current date strings are converted to millis to preselect the picker; the
                // chosen range is formatted back into the same string fields.
                long start = DateUtil.parseDateMillis(params.dateBegin);
                long end = DateUtil.parseDateMillis(params.dateEnd);
                DatePickerDialog2.showStartDatePicker(getContext(), start, end, new DateRangeCallback() {
                    @Override
                    public void onRangePicked(long startTime, long endTime) {
                        params.dateBegin = DateUtil.formatDateMillis(startTime);
                        params.dateEnd = DateUtil.formatDateMillis(endTime);
                        updateView();
                    }
                });
                break;
            case R.id.clientLL:
                // Opens the client picker; the chosen ClientBean is handled in onActivityResult.
                ClientActivity.startWithId(this, 0);
                break;
            case R.id.handlerLL:
                // Opens the handler picker; the chosen BookBean is handled in onActivityResult.
                BookActivity.start(this);
                break;
            case R.id.onlyNotClearingLL:
                params.onlyNotClearing = !params.onlyNotClearing;
                updateView();
                break;
            case R.id.confirmDoneCB:
                // The two confirm boxes share confirmStatus: 0 means neither box is on, 1 is set
                // by confirmDoCB and 2 by confirmDoneCB. Tapping a box sets its own value, or
                // clears it to 0 if it was already on. For example, status 1 with a tap here gives
                // 2, and a second tap gives 0.
                int doneValue = params.confirmStatus;
                if (doneValue == 0) {
                    params.confirmStatus = 2;
                } else if (doneValue == 1) {
                    params.confirmStatus = 2;
                } else if (doneValue == 2) {
                    params.confirmStatus = 0;
                }
                updateView();
                break;
            case R.id.confirmDoCB:
                int doValue = params.confirmStatus;
                if (doValue == 0) {
                    params.confirmStatus = 1;
                } else if (doValue == 1) {
                    params.confirmStatus = 0;
                } else if (doValue == 2) {
                    params.confirmStatus = 1;
                }
                updateView();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Any stored value that is not an AccountCheckListParams, including a missing one, falls
        // back to a fresh default filter.
        if (args != null) {
            Serializable filterValue = args.getSerializable("FILTER_TAG");
            if (filterValue instanceof AccountCheckListParams) {
                params = (AccountCheckListParams) filterValue;
            } else {
                params = new AccountCheckListParams();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AccountCheckFilterBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setFilterParams(params);
        return binding.getRoot();
    }
}
