/*
 * Shows a product's stock across central and shop warehouses and offers two actions on each
 * warehouse row: a transfer bill or the warehouse detail screen. The product comes from the
 * arguments in onCreate. onCreateView builds the binding and two ProductWarehouseAdapter lists,
 * and onActivityCreated observes ProductStockViewModel and starts the load. A row reaches the
 * actions either through a long-press menu or through swipe buttons attached once permissions
 * load; both paths end in openTransfer or openDetail. A transfer first asks for a target warehouse
 * and only then opens the bill screen.
 */
package product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.ProductReportStorageFragmentBinding;
import app.dialog.MenuDialog;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.MenuPermissionHolder;
import app.util.WarehouseLoader;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockBean;
import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.warehouse.product.WarehouseProductDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import swipe.BillRows;
import swipe.SwipeActionListener;

public class ProductStorageFragment extends BaseFragment implements View.OnClickListener {

    private ProductBean product = null;

    private ProductStockViewModel viewModel;
    private ProductReportStorageFragmentBinding binding;
    private ProductWarehouseAdapter centralAdapter;
    private ProductWarehouseAdapter shopAdapter;

    /**
     * A null list keeps the adapter's current rows; the scroll view is asked to lay out and redraw
     * after every update either way.
     */
    private void onCentralStockLoaded(List<ProductWarehouseBean> list) {
        if (list != null) {
            centralAdapter.setItems(list);
        }
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    private void onShopStockLoaded(List<ProductWarehouseBean> list) {
        if (list != null) {
            shopAdapter.setItems(list);
        }
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    public static ProductStorageFragment newInstance(ProductBean product) {

        ProductStorageFragment fragment = new ProductStorageFragment();

        Bundle bundle = new Bundle();
        // The key "PRODUCT_ID_TAG" must match the one read in onCreate, even though the whole bean
        // is stored under it.
        bundle.putSerializable("PRODUCT_ID_TAG", product);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * which is the chosen menu index: 0 opens a transfer, 1 opens the detail, and any other value
     * does nothing.
     */
    private void onCentralMenuResult(ProductWarehouseBean bean, Integer which) {
        switch (which) {
            case 0:
                openTransfer(bean);
                break;
            case 1:
                openDetail(bean);
                break;
        }
    }

    private void showCentralMenu(int position, ProductWarehouseBean bean) {

        // Only position 0 opens the menu; ProductWarehouseAdapter's long-press always reports 0,
        // so every long-press on a central row ends here.
        switch (position) {
            case 0:
                MenuDialog.showMenuWithSelection(
                        getContext(), R.array.product_storage_menu,
                        R.array.product_storage_menu_permission,
                        which -> ProductStorageFragment.this.onCentralMenuResult(bean, which)
                );
                break;
        }
    }

    private void onShopMenuResult(ProductWarehouseBean bean, Integer which) {
        switch (which) {
            case 0:
                openTransfer(bean);
                break;
            case 1:
                openDetail(bean);
                break;
        }
    }

    private void showShopMenu(int position, ProductWarehouseBean bean) {

        switch (position) {
            case 0:
                // Same menu as the central list, but the result is routed through
                // onShopMenuResult.
                MenuDialog.showMenuWithSelection(
                        getContext(), R.array.product_storage_menu,
                        R.array.product_storage_menu_permission,
                        which -> ProductStorageFragment.this.onShopMenuResult(bean, which)
                );
                break;
        }
    }

    private void openDetail(ProductWarehouseBean bean) {
        // Combines the fragment's product with the row's warehouse id; the product may be the
        // empty bean created in onCreate.
        WarehouseProductDetailActivity.start(
                getContext(), product.getId(), product.getName(), bean.getWarehouseId());
    }

    private void openTransfer(ProductWarehouseBean bean) {

        // The row's warehouse fills the bill's warehouse fields; transferTo later fills the
        // input-warehouse fields from the picked warehouse.
        BillBean billBean = new BillBean();
        billBean.setWarehouseId(bean.getWarehouseId());
        billBean.setWarehouseName(bean.getName());

        // The bill is captured by the lambda and completed only when a warehouse is picked in the
        // loader.
        WarehouseLoader.create().loadWarehouses(
                getContext(),
                false,
                warehouseBean -> ProductStorageFragment.this.transferTo(billBean, warehouseBean)
        );
    }

    private void transferTo(BillBean billBean, WarehouseBean warehouseBean) {
        billBean.setInputWarehouseId(warehouseBean.getId());
        billBean.setInputWarehouseName(warehouseBean.getName());

        BillTransferActivity.startWithBillAndProduct(
                ProductStorageFragment.this,
                billBean,
                product
        );

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the provider returns the same instance for as long as the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(ProductStockViewModel.class);

        viewModel.getStockData().observe(getViewLifecycleOwner(), new Observer<ProductStockBean>() {
            @Override
            public void onChanged(ProductStockBean stockBean) {
                // stockBean can be null on the first call, because the view model starts every
                // value as null.
                binding.setStock(stockBean);
                binding.executePendingBindings();
            }
        });

        viewModel.getCentralStockList().observe(getViewLifecycleOwner(),
                this::onCentralStockLoaded
        );
        viewModel.getShopStockList().observe(getViewLifecycleOwner(),
                this::onShopStockLoaded
        );
        // Load errors are shown through showMessage.
        viewModel.loadStock(product.getId(),
                this::showMessage
        );
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.switchUnit) {
            // Flips the loading flag, which onCreateView sets to false at the start.
            binding.setLoading(!binding.isLoading());
            binding.executePendingBindings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();

        if (b != null) {
            Serializable serializable = b.getSerializable("PRODUCT_ID_TAG");
            if (serializable instanceof ProductBean) {
                product = (ProductBean) serializable;
            } else {
                product = new ProductBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ProductReportStorageFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.setLoading(false);
        // Each adapter's long-press callback goes to its own menu method, so a central row and a
        // shop row open the same menu with different handlers.
        centralAdapter = new ProductWarehouseAdapter(ProductStorageFragment.this::showCentralMenu);
        binding.stockList.setAdapter(centralAdapter);
        shopAdapter = new ProductWarehouseAdapter(ProductStorageFragment.this::showShopMenu);
        binding.warehouseList.setAdapter(shopAdapter);

        return binding.getRoot();
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder permissionHolder) {
        super.onPermissionsLoaded(permissionHolder);

        // The three arrays are read in parallel: entry i's label, permission code and color must
        // line up, so the permission and color arrays need at least as many entries as the menu.
        final ArrayList<String> menuList = AppResources.getStringList(R.array.product_storage_menu);
        final ArrayList<String> permissionList = AppResources.getStringList(R.array.product_storage_menu_permission);
        final int[] colors = AppResources.getIntArray2(R.array.product_storage_menu_color);

        // keep only the swipe actions the user has permission for
        ArrayList<String> filteredList = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();

        // Example: with two menu entries and permission only for the second, filteredList holds
        // that one label and colorList holds its color.
        for (int i = 0; i < menuList.size(); i++) {
            if (permissionHolder.hasMenu(permissionList.get(i))) {
                filteredList.add(menuList.get(i));
                colorList.add(colors[i]);
            }
        }

        // With no permitted action, no swipe is attached to either list.
        if (filteredList.size() > 0) {
            int[] backgrounds = new int[colorList.size()];
            // Copies the boxed colors into an int array for attachSwipe.
            for (int i = 0; i < colorList.size(); i++) {
                backgrounds[i] = colorList.get(i);
            }
            BillRows.attachSwipe(binding.stockList, filteredList, backgrounds, new SwipeActionListener() {
                @Override
                public void onActionClick(int actionType, int index) {
                    final List<ProductWarehouseBean> list = ProductStorageFragment.this.centralAdapter.getItems();
                    // Ignores an index past the current rows, for example after the list has been
                    // replaced.
                    if (list == null || index >= list.size()) {
                        return;
                    }
                    final ProductWarehouseBean current = list.get(index);
                    // actionType is treated as 1-based, so actionType 1 reads filteredList.get(0);
                    // dispatching on the label text keeps this right after filtering has dropped
                    // entries.
                    String actionText = filteredList.get(actionType - 1);
                    // A label that matches neither case does nothing.
                    switch (actionText) {
                        case "调拨":
                            openTransfer(current);
                            break;
                        case "明细":
                            openDetail(current);
                            break;
                    }
                }
            });
            BillRows.attachSwipe(binding.warehouseList, filteredList, backgrounds, new SwipeActionListener() {
                @Override
                public void onActionClick(int actionType, int index) {
                    // Same handling as the central list, but rows are read from shopAdapter.
                    final List<ProductWarehouseBean> list = ProductStorageFragment.this.shopAdapter.getItems();
                    if (list == null || index >= list.size()) {
                        return;
                    }
                    final ProductWarehouseBean current = list.get(index);
                    String actionText = filteredList.get(actionType - 1);
                    switch (actionText) {
                        case "调拨":
                            openTransfer(current);
                            break;
                        case "明细":
                            openDetail(current);
                            break;
                    }
                }
            });
        }
    }
}
