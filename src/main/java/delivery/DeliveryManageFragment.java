/*
 * Shows delivery records in two tabs, in-progress and done, backed by DeliveryManageViewModel. The
 * active tab lives in doingTab, survives recreation through saved state, and is always taken from
 * switchDoing's return value so fragment and view model agree. Rows reach the adapter from the
 * view model's LiveData through showList. The filter screen returns new params through
 * onActivityResult, and row taps open the delivery or process screens.
 */
package delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.DeliveryManageFragmentBinding;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.delivery.management.filter.DeliveryManageFilterActivity;
import com.welbelor.jdxs.module.delivery.process.DeliveryProcessActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryManageFragment extends BaseListFragment<DeliveryManageAdapter
        , DeliveryManageViewModel, DeliveryManageFragmentBinding> implements IndexedItemCallback<DeliveryManageBean> {

    /**
     * True for the in-progress tab; it also drives the binding's selectable flag.
     */
    private boolean doingTab = true;

    public DeliveryManageFragment() {
    }

    public static DeliveryManageFragment newInstance() {
        return new DeliveryManageFragment();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public DeliveryManageAdapter createAdapter() {
        return new DeliveryManageAdapter(this);
    }

    @Override
    public DeliveryManageFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DeliveryManageFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public DeliveryManageViewModel createViewModel() {
        return new ViewModelProvider(this).get(DeliveryManageViewModel.class);
    }

    /**
     * A whole-row tap opens DeliveryActivity, passing whether deliveryStatus is 0. The delivery
     * button opens the process screen only when deliveryWay is 1 and does nothing otherwise.
     */
    @Override
    public void onIndexedItem(int resId, DeliveryManageBean bean) {
        switch (resId) {
            case R.id.constraint:
                DeliveryActivity.start(this, bean.customerId, bean.customerName, bean.id, bean.deliveryStatus == 0);
                break;
            case R.id.deliveryTV:
                if (bean.deliveryWay == 1) {
                    DeliveryProcessActivity.start(this, bean);
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the tab after recreation, defaulting to in-progress. switchDoing does nothing
        // when the view model is already on that tab.
        if (savedInstanceState != null) doingTab = savedInstanceState.getBoolean("doingTab", true);
        doingTab = viewModel.switchDoing(doingTab);
        binding.setSelectable(doingTab);

        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showList);

        onRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("doingTab", doingTab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = getResultObject(requestCode, resultCode, data);
        // Only a DeliveryManageParams result, as sent back by the filter screen, triggers new
        // params and a refresh; any other result is ignored.
        if (result instanceof DeliveryManageParams) {
            viewModel.updateParams((DeliveryManageParams) result);
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.doingCB:
                switchTab(true);
                break;
            case R.id.doneCB:
                switchTab(false);
                break;
            case R.id.rightIV:
                DeliveryManageFilterActivity.start(this, viewModel.currentParams());
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        // Starts selectable for the default in-progress tab; onActivityCreated then sets it from
        // the restored tab.
        binding.setSelectable(true);
        binding.listView.setAdapter(adapter);
        return view;
    }

    /**
     * Choosing the tab already shown changes nothing in the view model. Otherwise the view model
     * shows that tab's cached rows or reloads.
     */
    private void switchTab(boolean doing) {
        boolean tabDoing = viewModel.switchDoing(doing);
        doingTab = tabDoing;
        binding.setSelectable(tabDoing);
        binding.executePendingBindings();
    }

    private void showList(List<DeliveryManageBean> beanList) {
        getRefreshLayout().setRefreshing(false);
        // A null list is treated as empty, so showChecked is true only when at least one row
        // exists.
        if (null == beanList) beanList = new ArrayList<>();
        adapter.setItems(beanList);
        binding.setShowChecked(beanList.size() > 0);
        binding.executePendingBindings();
    }
}
