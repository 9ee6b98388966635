/*
 * Lists inventory-count summaries through BaseListFragment, which takes its adapter, view model
 * and binding from the create methods below. Rows arrive from the view model's LiveData in
 * onDataLoaded. A refresh runs on activity creation, on every resume, and after the filter screen
 * returns new InventoryParams. Tapping a row opens either the in-progress detail screen or the
 * finished-count screen, each gated by a menu permission flag set in onPermissionsLoaded.
 */
package inventory2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.binding2.InventoryFragmentBinding;
import app.listener.IndexedItemCallback;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryParams;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.module.inventory.detail.InventoryDetailActivity;
import com.welbelor.jdxs.module.inventory.done.InventoryDoneActivity;
import com.welbelor.jdxs.module.inventory.filter.FilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryListFragment
        extends BaseListFragment<InventorySummaryAdapter, InventoryViewModel,
        InventoryFragmentBinding>
        implements IndexedItemCallback<InventorySummaryBean> {

    /**
     * Both flags stay false until onPermissionsLoaded runs, so row taps before then open nothing.
     */
    private boolean canViewDetail, canViewDone;

    public static InventoryListFragment newInstance() {
        return new InventoryListFragment();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public InventorySummaryAdapter createAdapter() {
        return new InventorySummaryAdapter(this);
    }

    @Override
    public InventoryFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InventoryFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public InventoryViewModel createViewModel() {
        return new ViewModelProvider(this).get(InventoryViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, InventorySummaryBean current) {

        if (current != null) {

            // Only status 0 goes to the detail screen; every other status value is handled as
            // finished.
            if (current.status == 0) {
                // 正在盘点
                if (canViewDetail) {
                    InventoryDetailActivity.start(this, current);
                }
            } else {
                // 已盘点结束
                if (canViewDone) {
                    // 只能查看盘点结束单
                    InventoryDoneActivity.start(this, current);
                }
            }
        }
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        super.onPermissionsLoaded(holder);
        // Each flag is true only when the holder has that exact menu code.
        this.canViewDone = holder.hasMenu("40035011");
        this.canViewDetail = holder.hasMenu("40035003");
    }

    private void onDataLoaded(List<InventorySummaryBean> list) {

        // The spinner is stopped before the null check, so it clears for empty results too.
        getRefreshLayout().setRefreshing(false);

        // A null result becomes an empty list, so the adapter never receives null and the size
        // check below gives 0.
        if (list == null) {
            list = new ArrayList<>();
        }

        adapter.setItems(list);
        // The binding gets true only when at least one row exists; for example, 3 rows give true
        // and 0 rows give false.
        binding.setRefreshing(list.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view lifecycle owner is passed so the observer is removed when the view is
        // destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(),
                this::onDataLoaded
        );
        // On first display, both this call and onResume run onRefresh.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Serializable serializable = getResultObject(requestCode,
                resultCode, data);

        if (serializable instanceof InventoryParams) {
            // The returned params replace the request's params before the reload, so the refresh
            // fetches with the new filter.
            viewModel.setParams(
                    (InventoryParams) serializable
            );
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.rightIV) {
            // The current params are passed so the filter screen opens with the active filter.
            FilterActivity.start(this, viewModel.getParams());
        } else if (id == R.id.right2IV) {
            // Starts the detail screen with no summary, unlike a row tap, which passes the tapped
            // item.
            InventoryDetailActivity.start(this, null);
        } else {
            // Any other id goes to the base class handler.
            super.onClick(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.setClickHandler(this);
        // The adapter is attached only after super.onCreateView has created the binding.
        binding.recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

}
