/*
 * Shows the list of industries, lets the user pick one, and forwards the choice to the
 * parameter-setting screen. The view model holds the list as observable data, and each new value
 * is pushed into the adapter through updateList. Tapping a row rewrites the selection and refresh
 * flags on the items, fills the detail header and republishes the list. The submit bean created in
 * onActivityCreated carries the chosen id forward and is replaced when a later screen returns an
 * IndustrySubmitBean result.
 */
package com.welbelor.jdxs.module.industry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding2.IndustryFragmentBinding;
import app.industry.IndustryViewModel;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.dialog.ToastDialog;
import app.util.ImageUtils;
import app.util.LogoutHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryBean;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.industry.second.IndustrySettingActivity;
import com.welbelor.jdxs.module.login.LoginActivity;

import java.io.Serializable;
import java.util.List;

public class IndustryFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<IndustryBean> {

    private IndustryFragmentBinding binding;
    private IndustryViewModel viewModel;
    private IndustryAdapter adapter;
    private IndustrySubmitBean submitBean;

    public IndustryFragment() {
    }

    public static IndustryFragment newInstance() {
        return new IndustryFragment();
    }

    /**
     * Called both by the activity on back and by the back icon. Without an attached context the
     * session is not cleared and login is not opened, but the activity is still finished.
     */
    void logout() {
        Context context = getContext();
        if (context != null) {
            LogoutHelper.logout();
            LoginActivity.start(context, true, false);
        }
        finishActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IndustryFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        // The fragment itself is the row-click callback, so taps arrive in onIndexedItem.
        adapter = new IndustryAdapter(this);
        binding.industryList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onIndexedItem(int position, IndustryBean item) {
        // Reads the list from the view model; until a value has loaded, a tap changes nothing.
        List<IndustryBean> industries = viewModel.getIndustries().getValue();
        if (industries != null) {
            for (IndustryBean industry : industries) {
                boolean oldSelected = industry.isSelected;
                // Selection is by id, not position. isRefresh is set only on the old and new
                // selection: moving from A to B flags A (was selected) and B (now selected), while
                // an unrelated C stays unflagged, so only those two rows rebind.
                boolean selected = TextUtils.equals(item.getId(), industry.getId());
                industry.isSelected = selected;
                industry.isRefresh = oldSelected || selected;
                if (selected) {
                    ImageUtils.loadImageWithDefault(industry.getImage(), binding.industryIcon);
                    binding.titleText.setText(industry.getName());
                    binding.emptyText.setText(industry.getDescription());
                    binding.industryContainer.setVisibility(View.VISIBLE);
                }
            }
            // Republishing reaches updateList through the observer, which hands the list to the
            // adapter, where isSameItem sees the refresh flags.
            viewModel.updateIndustries(industries);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh bean on each creation; its industryId is filled only when the user submits.
        submitBean = new IndustrySubmitBean();
        viewModel = new ViewModelProvider(this).get(IndustryViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is gone, since
        // updateList touches the binding.
        viewModel.getIndustries().observe(getViewLifecycleOwner(), this::updateList);
        viewModel.loadIndustries(getContext());
    }

    private void updateList(List<IndustryBean> list) {
        // A null value leaves the adapter's items as they were.
        if (list != null) {
            adapter.setItems(list);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an IndustrySubmitBean result replaces the bean, so any other result keeps the
        // current one.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof IndustrySubmitBean) {
            this.submitBean = (IndustrySubmitBean) result;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                logout();
                break;
            case R.id.rightTV:
                // The first selected item in list order is taken; with none selected the user is
                // prompted and nothing is launched.
                IndustryBean industry = null;
                List<IndustryBean> industries = viewModel.getIndustries().getValue();
                if (industries != null) {
                    for (IndustryBean bean : industries) {
                        if (bean.isSelected) {
                            industry = bean;
                            break;
                        }
                    }
                }
                if (industry == null) {
                    ToastDialog.showMessageRes(getContext(), R.string.choose_industry);
                    return;
                }
                // The chosen id is written into the kept bean before it is passed as an extra to
                // the settings screen.
                submitBean.industryId = industry.getId();
                IndustrySettingActivity.start(this, submitBean);
                break;
            default:
                break;
        }
    }
}
