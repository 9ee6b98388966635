/*
 * Shows one product's stock per batch in a warehouse and lets the user toggle a filter that hides
 * SKUs without stock. newInstance stores the product id, name and warehouse id in the arguments,
 * and onCreate reads them back. onCreateView builds the binding and the batch adapter, and
 * onActivityCreated connects the view model and starts the load. Product data sets the adapter's
 * editable flag and batch data replaces its rows. The status toggle and pull-to-refresh both ask
 * the view model to rebuild batches from the product it already holds.
 */
package warehouse.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;

import app.util.ViewUtils;

import app.binding2.WarehouseProductDetailFragmentBinding;

public class WarehouseProductDetailFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private final static String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";
    private final static String PRODUCT_NAME_TAG = "PRODUCT_NAME_TAG";
    private final static String WAREHOUSE_ID_TAG = "WAREHOUSE_ID_TAG";

    private WarehouseProductDetailFragmentBinding binding;
    /**
     * Current state of the stock filter; when true, the view model drops SKUs whose three
     * quantities are all zero. The binding's loading flag mirrors this value.
     */
    private boolean stockFilter = true;
    private String productId;
    private String productName;
    private String warehouseId;

    private WarehouseProductDetailViewModel viewModel;
    private WarehouseBatchAdapter adapter;

    /**
     * Instances come from newInstance, which puts the ids into the arguments.
     */
    public WarehouseProductDetailFragment() {}

    private void updateProduct(WarehouseProductDetailItem item) {
        binding.setItem(item);

        // A null product, such as the view model's initial value, only clears the binding.
        // notifyDataSetChanged rebinds every row so each one picks up the new editable flag.
        if (item != null) {
            adapter.setBatch(item.batch);
            adapter.notifyDataSetChanged();
        }
        binding.executePendingBindings();
    }

    private void updateBatches(List<WarehouseProductDetailBatchItem> items) {
        // The view model's first batch value is null, so an empty list is shown instead of passing
        // null to the adapter.
        if (items == null) {
            items = new ArrayList<>();
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            productId = arguments.getString(PRODUCT_ID_TAG);
            productName = arguments.getString(PRODUCT_NAME_TAG);
            warehouseId = arguments.getString(WAREHOUSE_ID_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WarehouseProductDetailFragmentBinding.inflate(inflater, container, false);
        binding.setKeyword(productName);
        // Each new view loads the product again, which the view model builds with the filter on.
        stockFilter = true;
        binding.setLoading(stockFilter);
        binding.setClickListener(this);

        adapter = new WarehouseBatchAdapter();
        binding.productList.setAdapter(adapter);

        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so it and its stored product outlive a
        // rebuilt view. The observers follow the view lifecycle and are attached before
        // loadProduct, so they receive the loaded values.
        viewModel = new ViewModelProvider(this).get(WarehouseProductDetailViewModel.class);

        viewModel.getBatchData().observe(getViewLifecycleOwner(), this::updateBatches);
        viewModel.getProductData().observe(getViewLifecycleOwner(), this::updateProduct);
        viewModel.loadProduct(getContext(), productId, warehouseId);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.statusTV:
                // Flips the filter and rebuilds from the stored product without a new request;
                // turning it off brings back SKUs that are all zero.
                stockFilter = !stockFilter;
                binding.setLoading(stockFilter);
                viewModel.applyStockFilter(stockFilter);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh re-applies the current filter to the product already held rather than fetching
        // it again, so the spinner is stopped right away.
        viewModel.applyStockFilter(stockFilter);
        binding.refreshLayout.setRefreshing(false);
    }

    public static WarehouseProductDetailFragment newInstance(String productId, String productName, String warehouseId) {
        WarehouseProductDetailFragment fragment = new WarehouseProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID_TAG, productId);
        bundle.putString(PRODUCT_NAME_TAG, productName);
        bundle.putString(WAREHOUSE_ID_TAG, warehouseId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
