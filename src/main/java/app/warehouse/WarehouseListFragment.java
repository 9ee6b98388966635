/*
 * Shows a pull-to-refresh list of warehouse stock for a chosen warehouse, with totals above it,
 * sorting tabs and a selectable price type. Paging and fetching sit in WarehouseViewModel. This
 * fragment observes its list and totals LiveData, changes its params (warehouse, filter, tab type)
 * and calls onRefresh. Item actions, reached by swipe or long press, open a product report or a
 * stock bill detail, depending on two permission flags loaded from menu permissions. A default
 * warehouse from SystemConfigData triggers the first load when it has an id.
 */
package app.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.system.DefaultWarehouseBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.inventory.InventoryActivity;
import com.welbelor.jdxs.module.product.report.ReportActivity;
import com.welbelor.jdxs.module.transfer.TransferActivity;
import com.welbelor.jdxs.module.warehouse.detail.WarehouseBillDetailActivity;
import com.welbelor.jdxs.module.warehouse.filter.WarehouseFilterActivity;
import com.welbelor.jdxs.module.warehouse.product.WarehouseProductDetailActivity;

import app.base.BaseListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuDialog;
import app.dialog.TopMenuDialog;

import app.util.AppResources;
import app.util.WarehouseLoader;
import app.util.MenuPermissionHolder;

import app.binding2.WarehouseBinding;

import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;

import swipe.BillRows;
import swipe.SwipeActionListener;

public class WarehouseListFragment extends BaseListFragment<WarehouseProductAdapter,
        WarehouseViewModel, WarehouseBinding>
        implements IndexedItemCallback<WarehouseProductBean>, SwipeActionListener {

    private final WarehouseLoader warehousePicker = WarehouseLoader.create();
    /**
     * Together with hasPricePermission, this decides which swipe actions and long-press menu are
     * offered. With neither flag, item actions do nothing.
     */
    private boolean hasStockPermission;
    private boolean hasPricePermission;
    /**
     * 1-based price type, passed to the adapter as its mode and to the binding as page size. The
     * price menu sets it to the chosen list index plus one.
     */
    private int priceTypeIndex = 1;
    /**
     * Current sort tab code: 0 before any tab is tapped, otherwise 1 to 6 as set by switchTab.
     */
    private int tabType = 0;

    public WarehouseListFragment() {
    }

    public static WarehouseListFragment newInstance() {
        return new WarehouseListFragment();
    }

    @Override
    public WarehouseProductAdapter createAdapter() {
        return new WarehouseProductAdapter(priceTypeIndex, this);
    }

    @Override
    public WarehouseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WarehouseBinding.inflate(inflater, container, false);
    }

    @Override
    public WarehouseViewModel createViewModel() {
        return new ViewModelProvider(this).get(WarehouseViewModel.class);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Bill detail needs the warehouse id from the current params along with the product id. A null
     * entry is ignored.
     */
    private void openBillDetail(WarehouseProductBean entry) {
        if (entry != null) {
            WarehouseProductParams params = viewModel.getParams();
            WarehouseBillDetailActivity.start(getContext(), entry.productId,
                    params.warehouseId);
        }
    }

    /**
     * Copies the row's id, name, image and barcode into a fresh ProductBean for ReportActivity.
     */
    private void openProductReport(WarehouseProductBean entry) {
        ProductBean product = new ProductBean();
        product.setId(entry.productId);
        product.setName(entry.productName);
        product.setImageUrl(entry.imageUrl);
        product.setBarCode(entry.barcode);
        ReportActivity.open(getContext(), product);
    }

    /**
     * When both permissions are held, swipe action 1 opens the report and 2 opens the bill detail.
     * With a single permission, any action opens the one allowed screen.
     */
    @Override
    public void onActionClick(int action, int position) {
        WarehouseProductBean bean = adapter.getItem(position);
        if (hasStockPermission && hasPricePermission) {
            switch (action) {
                case 1:
                    openProductReport(bean);
                    break;

                case 2:
                    openBillDetail(bean);
                    break;
            }
        } else if (hasStockPermission) {
            openBillDetail(bean);
        } else if (hasPricePermission) {
            openProductReport(bean);
        }
    }

    private void showTotal(WarehouseTotalBean total) {
        binding.setWarehouseTotal(total);
        binding.executePendingBindings();
    }

    /**
     * Stops the spinner and treats a null list as empty. setLoading receives true only when at
     * least one entry exists.
     */
    private void showList(List<?> posts) {
        final SwipeRefreshLayout refreshLayout = getRefreshLayout();
        refreshLayout.setRefreshing(false);
        if (posts == null) {
            posts = new ArrayList<>();
        }

        // The observed list is untyped, so this cast relies on WarehouseViewModel supplying
        // WarehouseProductBean items.
        @SuppressWarnings("unchecked")
        final List<WarehouseProductBean> entries = (List<WarehouseProductBean>) posts;
        adapter.setItems(entries);
        binding.setLoading(entries.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * Menu indexes here are 0 for the report and 1 for the bill detail, unlike the 1 and 2 used
     * for swipe actions.
     */
    private void handleStockMenu(WarehouseProductBean bean, Integer index) {
        switch (index) {
            case 0:
                openProductReport(bean);
                break;

            case 1:
                openBillDetail(bean);
                break;
        }
    }

    /**
     * The single-entry menus ignore the index.
     */
    private void handleMenuWithoutStock(WarehouseProductBean bean, Integer index) {
        openBillDetail(bean);
    }

    private void handlePriceMenu(WarehouseProductBean bean, Integer index) {
        openProductReport(bean);
    }

    /**
     * Position 0 is sent by the adapter's long-press handler and opens the menu that matches the
     * permissions. A value equal to R.id.constraint opens the product's stock detail, but only
     * once a warehouse id is set.
     */
    @Override
    public void onIndexedItem(int position, WarehouseProductBean item) {
        switch (position) {
            case 0: // 点击菜单
                if (hasStockPermission && hasPricePermission) {
                    MenuDialog.showMenuByIndex(getContext(),
                            R.array.warehouse_status_item_menu,
                            index -> handleStockMenu(item, index));
                } else if (hasStockPermission) {
                    MenuDialog.showMenuByIndex(getContext(),
                            R.array.warehouse_status_item_menu2,
                            index -> handleMenuWithoutStock(item, index));
                } else if (hasPricePermission) {
                    MenuDialog.showMenuByIndex(getContext(),
                            R.array.warehouse_status_item_menu1,
                            index -> handlePriceMenu(item, index));
                }
                break;

            case R.id.constraint: // 点击项
                WarehouseProductParams param = viewModel.getParams();
                if (param != null && !TextUtils.isEmpty(param.warehouseId)) {
                    WarehouseProductDetailActivity.start(getContext(), item.productId,
                            item.productName, param.warehouseId);
                }
                break;
        }
    }

    /**
     * The warehouse is stored even with an empty id, but the label and the reload happen only for
     * a non-empty id.
     */
    private void onWarehouseSelected(WarehouseBean item) {
        if (item != null) {
            viewModel.setWarehouse(item.getId(), item.getName());
            if (!TextUtils.isEmpty(item.getId())) {
                binding.setKeyword(item.getName());
                onRefresh();
            }
        }
    }

    /**
     * Tapping the active tab flips between its two codes, and tapping another tab starts at its
     * second code. Example: from 0, switchTab(1, 2) gives 2, a second tap gives 1, and then
     * switchTab(3, 4) gives 4. The ViewModel maps the code to a sort field and direction before
     * the reload.
     */
    private void switchTab(int tabA, int tabB) {
        if (tabType == tabA) {
            tabType = tabB;
        } else if (tabType == tabB) {
            tabType = tabA;
        } else {
            tabType = tabB;
        }
        viewModel.setTabType(tabType);
        binding.setPageNumber(tabType);
        binding.executePendingBindings();
        // Shows the spinner for this reload, since it starts from a tap rather than a pull.
        getRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding and ViewModel start from the field defaults before the observers attach, so
        // the first results render with them.
        binding.setPageSize(priceTypeIndex);
        binding.setPageNumber(tabType);
        viewModel.setTabType(tabType);
        viewModel.getTotalLiveData().observe(getViewLifecycleOwner(), this::showTotal);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showList);
        // 默认仓库
        DefaultWarehouseBean bean = SystemConfigData.getWarehouse();
        // Loading starts only if the stored default has a non-empty id; otherwise the list waits
        // for a warehouse choice.
        if (bean != null) {
            viewModel.setWarehouse(bean.getId(), bean.getName());
            if (!TextUtils.isEmpty(bean.getId())) {
                binding.setKeyword(bean.getName());
                onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a WarehouseProductParams result replaces the params. It replaces them whole, then
        // the list reloads and the keyword shows its ignoreWarehouseName.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof WarehouseProductParams) {
            viewModel.setParams((WarehouseProductParams) serializable);
            binding.setKeyword(viewModel.getParams().ignoreWarehouseName);
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.warehouseTV:
                warehousePicker.loadWarehouses(getContext(), false,
                        this::onWarehouseSelected);
                break;

            case R.id.rightIV:
                WarehouseFilterActivity.start(this, viewModel.getParams());
                break;

            case R.id.right2IV:
                TopMenuDialog.showTopMenuWithSelection(getContext(),
                        R.array.warehouse_next_page_menu,
                        R.array.warehouse_next_page_menu_image,
                        R.array.warehouse_next_page_menu_permission,
                        new ValueConsumer<Integer>() {
                            @Override
                            public void accept(Integer index) {
                                // Index 0 opens inventory and 1 opens transfer. A null index, or a
                                // fragment with no context, does nothing.
                                if (index != null) {
                                    Context context = getContext();
                                    if (context != null) {
                                        switch (index) {
                                            case 0:
                                                InventoryActivity.start(context);
                                                break;

                                            case 1:
                                                TransferActivity.start(context);
                                                break;
                                        }
                                    }
                                }
                            }
                        });
                break;

            case R.id.priceTypeTV:
                final ArrayList<String> typeNames = AppResources.getStringList(R.array.warehouse_price_type_list);
                MenuDialog.showMenuList(getContext(), typeNames, new ValueConsumer<String>() {
                    @Override
                    public void accept(String item) {
                        // indexOf finds the first matching name. A name not in the list gives -1,
                        // which makes the mode 0.
                        int index = typeNames.indexOf(item);
                        priceTypeIndex = 1 + index;
                        adapter.setMode(priceTypeIndex);
                        // A full rebind, so every visible row picks up the new mode.
                        adapter.notifyDataSetChanged();
                        binding.setPageSize(priceTypeIndex);
                        binding.executePendingBindings();
                    }
                });
                break;

            case R.id.oneTab:
                switchTab(1, 2);
                break;

            case R.id.twoTab:
                switchTab(3, 4);
                break;

            case R.id.threeTab:
                switchTab(5, 6);
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickHandler(this);
        binding.warehouseList.setAdapter(adapter);
        return view;
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        // Menu codes are used as given; each one gates one of the two item actions.
        hasStockPermission = holder.hasMenu("20040004");
        hasPricePermission = holder.hasMenu("20031004");

        // For each permission case, the swipe buttons use the same menu array as the long-press
        // menu, with a matching color array. With neither permission, no swipe is attached.
        if (hasStockPermission && hasPricePermission) {
            BillRows.attachSwipe(binding.warehouseList,
                    AppResources.getStringList(R.array.warehouse_status_item_menu),
                    AppResources.getIntArray2(
                            R.array.warehouse_status_item_menu_color), this);
        } else if (hasStockPermission) {
            BillRows.attachSwipe(binding.warehouseList,
                    AppResources.getStringList(R.array.warehouse_status_item_menu2),
                    AppResources.getIntArray2(
                            R.array.warehouse_status_item_menu_color2), this);
        } else if (hasPricePermission) {
            BillRows.attachSwipe(binding.warehouseList,
                    AppResources.getStringList(R.array.warehouse_status_item_menu1),
                    AppResources.getIntArray2(
                            R.array.warehouse_status_item_menu_color1), this);
        }
        // The more icon appears if either the inventory or the transfer menu is allowed.
        final boolean inventory = holder.hasMenu("400350");
        final boolean transfer = holder.hasMenu("400344");
        if (inventory || transfer) {
            binding.toolbar.setRightIcon(AppResources.getDrawable(R.drawable.ic_more));
        }
    }
}
