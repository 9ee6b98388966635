/*
 * Lets the user pick a stock product and adds it to a bill as one or more bill rows. The bill is
 * loaded first so its warehouse and id go into the query. After that, either the scanner opens in
 * auto-select mode or the list loads. A product chosen by a tap, or as the only hit in auto-select
 * mode, has its detail fetched. Batch-tracked products go through a batch screen whose result
 * returns through onActivityResult. addProductsFromDetail turns the detail into BillProduct rows,
 * saves them through the view model and closes the screen.
 */
package app.inventory.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexParams;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;
import com.welbelor.jdxs.module.inventory.batch.InventoryBatchActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import app.base.BaseListFragment;
import app.binding2.InventoryProductFragmentBinding;
import app.bill3.BillProductHelper;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.util.DecimalMath;
import app.util.EditTextUtil;
import app.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryProductSelectFragment extends BaseListFragment<InventoryProductAdapter, InventoryProductSelectViewModel, InventoryProductFragmentBinding> implements IndexedItemCallback<InventoryProductIndexBean> {
    public static InventoryProductSelectFragment newInstance(long billNoId, boolean available) {
        InventoryProductSelectFragment fragment = new InventoryProductSelectFragment();
        Bundle args = new Bundle();
        args.putLong("BILL_KEY_TAG", billNoId);
        args.putBoolean("IS_AUTO_SELECT_TAG", available);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Local id of the bill the chosen products are added to, read from the arguments; it is 0 when
     * the arguments are absent.
     */
    private long billKey;

    /**
     * When true, the scanner opens as soon as the bill loads, and a list with exactly one product
     * picks that product without a tap.
     */
    private boolean autoSelect;

    private void onProductsLoaded(List<InventoryProductIndexBean> products) {
        // Handles every list emission from the view model. A null list is treated as empty so the
        // adapter and the size checks below never see null.
        getRefreshLayout().setRefreshing(false);

        if (products == null) {
            products = new ArrayList<>();
        }

        // In auto-select mode a single match, as after scanning a unique barcode, is picked at
        // once. Two or more matches, or none, leave the choice to the user.
        if (autoSelect && products.size() == 1) {
            onIndexedItem(0, products.get(0));
        }

        adapter.setItems(products);
        // Given true when there is at least one product, false for an empty list.
        binding.setLoading(products.size() > 0);
        binding.executePendingBindings();
    }

    private void onBillReady(BillEntity billEntity) {
        // Runs only after the view model has copied the bill's warehouse and id into the query, so
        // the first search or refresh is already limited to that bill.
        if (autoSelect) {
            CaptureActivity.open(this);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onIndexedItem(int p, InventoryProductIndexBean data) {
        // Fetches the full detail and then overwrites its identity fields with those of the tapped
        // index bean. If the request fails, the consumer is not called and nothing is added.
        viewModel.loadProductDetail(data, new ValueConsumer<InventoryProductDetail>() {
            @Override
            public void accept(InventoryProductDetail inventoryProductDetail) {
                if (inventoryProductDetail == null) {
                    inventoryProductDetail = new InventoryProductDetail();
                }

                inventoryProductDetail.name = data.name;
                inventoryProductDetail.productId = data.id;
                inventoryProductDetail.barcode = data.barcode;
                inventoryProductDetail.salePrice = data.salePrice;
                inventoryProductDetail.model = data.model;
                inventoryProductDetail.standard = data.standard;
                // Copies the batch flag from the index bean and branches on it. A batch product
                // opens the batch screen, whose result comes back as an InventoryProductDetail in
                // onActivityResult; any other product is added directly.
                if (inventoryProductDetail.batch = data.batch) {
                    InventoryBatchActivity.start(InventoryProductSelectFragment.this, inventoryProductDetail);
                } else {
                    addProductsFromDetail(inventoryProductDetail);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list observer is tied to the view lifecycle, so list updates stop reaching the
        // adapter once the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<List<InventoryProductIndexBean>>() {
            @Override
            public void onChanged(@Nullable List<InventoryProductIndexBean> inventoryProductIndexBeans) {
                onProductsLoaded(inventoryProductIndexBeans);
            }
        });

        // loadBill must finish before the first query, because it fills the warehouse and bill id
        // into the request parameters.
        viewModel.loadBill(billKey, new ValueConsumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) {
                onBillReady(billEntity);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 116: result of the barcode scanner
        if (requestCode == 116) {
            if (data != null) {
                // A non-empty barcode is placed in the search box and searched. In auto-select
                // mode, a single hit is then added without a tap.
                String barcode = data.getStringExtra("RESULT_BARCODE");
                if (!TextUtils.isEmpty(barcode)) {
                    binding.etSearch.setText(barcode);
                    searchByKeyword();
                }
            }
        } else {
            // Any other request code is treated as the batch screen's result; a returned detail is
            // added as bill rows.
            Serializable serializable = getResultObject(requestCode, resultCode, data);
            if (serializable instanceof InventoryProductDetail) {
                addProductsFromDetail((InventoryProductDetail) serializable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.searchIV:
                searchByKeyword();
                break;
            default:
                // Clicks not handled here are passed on to the base list fragment.
                super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to the Bundle defaults, 0 and false.
            billKey = args.getLong("BILL_KEY_TAG");
            autoSelect = args.getBoolean("IS_AUTO_SELECT_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.setOnClickListener(this);
        binding.rvList.setAdapter(adapter);

        // The keyboard's search action runs the same search as the search icon.
        EditTextUtil.setSearchActionListener(binding.etSearch, new ValueConsumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                searchByKeyword();
            }
        });

        return view;
    }

    private void searchByKeyword() {
        // Edits the current parameters object rather than a new one, so the warehouse and bill id
        // set by loadBill are kept when the keyword changes.
        InventoryProductIndexParams newParams = viewModel.getParams();
        newParams.searchValue = binding.etSearch.getText().toString();
        viewModel.setParams(newParams);
        onRefresh();
    }

    private void addProductsFromDetail(InventoryProductDetail inDetail) {
        List<BillProduct> billProductList = new ArrayList<>();
        // Batch products with at least one batch give one row per batch, using that batch's stock,
        // SKUs and batch fields. A batch product with a null or empty batch list falls through to
        // the single-row branch.
        if (inDetail.batch && inDetail.batchList != null && inDetail.batchList.size() > 0) {
            for (BatchBean batchBean : inDetail.batchList) {
                // each batch row gets its own copy of the unit list
                InventoryProductDetail detail = GsonUtils.cloneViaJson(inDetail, InventoryProductDetail.class);

                BillProduct product = new BillProduct();
                product.index = -1;
                product.setBillKey(billKey);
                product.setName(inDetail.name);
                product.setStock(batchBean.getStock());
                product.stockShow = DecimalMath.formatQuantity(batchBean.getStock());
                product.setProductId(inDetail.productId);
                product.units = detail.units;
                product.barcode = inDetail.barcode;
                product.standard = inDetail.standard;
                product.model = inDetail.model;
                // The default unit is the first unit whose type is 0. It sets the unit id, name
                // and rate, the price from the detail, a discount price equal to that price, and a
                // discount of 100. If there is no such unit, these fields stay unset.
                if (product.units != null && product.units.size() > 0) {
                    for (UnitEntity unitEntity : product.units) {
                        if (unitEntity.getType() == 0) {
                            product.unitId = unitEntity.getId();
                            product.unitName = unitEntity.getName();
                            product.unitRate = unitEntity.getRate();
                            product.price = inDetail.price;
                            product.discountPrice = product.price;
                            product.discount = 100;
                            break;
                        }
                    }
                }
                product.setBatch(inDetail.batch);
                product.skus = batchBean.getSkuMarginStockList();
                product.skuNamesTemp = inDetail.skuNames;
                // With SKU names the row is marked as a SKU row, and its title joins the names
                // with slashes. For example, Red and L give Red/L, and the trailing slash is
                // removed.
                if (product.skuNamesTemp == null || product.skuNamesTemp.size() == 0) {
                    product.isSku = false;
                } else {
                    product.isSku = true;

                    StringBuilder stringBuilder = new StringBuilder();
                    for (String it : product.skuNamesTemp) {
                        stringBuilder.append(it).append("/");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    product.skuTitle = stringBuilder.toString();

                    List<SkuEntity> skuEntities = product.skus;
                    if (skuEntities != null && skuEntities.size() > 0) {
                        // Each SKU's stock gets a display string, the same formatting used for the
                        // row's own stock.
                        for (SkuEntity item : skuEntities) {
                            item.stockShow = DecimalMath.formatQuantity(item.getStock());
                        }
                        product.skus = skuEntities;
                    }
                }

                if (inDetail.batch) {
                    product.batchNo = batchBean.getBatchNo();
                    product.produceDate = batchBean.getProduceDate();
                    product.validDate = batchBean.getValidDate();
                    product.customerId = batchBean.getCustomerId();
                    product.customerName = batchBean.getCustomerName();
                    product.batchJson = inDetail.batchJson;
                }
                // Amounts are filled only after price, unit and SKU data are set, since they are
                // the inputs to those amounts.
                BillProductHelper.fillAmounts(product);
                billProductList.add(product);
            }
        } else {
            BillProduct product = new BillProduct();
            product.index = -1;
            product.setBillKey(billKey);
            product.setName(inDetail.name);
            product.setStock(inDetail.stock);
            product.stockShow = DecimalMath.formatQuantity(inDetail.stock);
            product.setProductId(inDetail.productId);
            // Unlike the batch branch, this single row uses the detail's own unit list without a
            // copy.
            product.units = inDetail.units;
            product.barcode = inDetail.barcode;
            product.standard = inDetail.standard;
            product.model = inDetail.model;
            if (product.units != null && product.units.size() > 0) {
                for (UnitEntity unitEntity : product.units) {
                    if (unitEntity.getType() == 0) {
                        product.unitId = unitEntity.getId();
                        product.unitName = unitEntity.getName();
                        product.unitRate = unitEntity.getRate();
                        product.price = inDetail.price;
                        product.discountPrice = product.price;
                        product.discount = 100;
                        break;
                    }
                }
            }
            product.setBatch(inDetail.batch);
            // Here the SKUs come from the detail itself rather than from a batch.
            product.skus = inDetail.skuList;
            product.skuNamesTemp = inDetail.skuNames;
            if (product.skuNamesTemp == null || product.skuNamesTemp.size() == 0) {
                product.isSku = false;
            } else {
                product.isSku = true;

                StringBuilder stringBuilder = new StringBuilder();
                for (String it : product.skuNamesTemp) {
                    stringBuilder.append(it).append("/");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                product.skuTitle = stringBuilder.toString();

                List<SkuEntity> skuEntities = product.skus;
                if (skuEntities != null && skuEntities.size() > 0) {
                    for (SkuEntity item : skuEntities) {
                        item.stockShow = DecimalMath.formatQuantity(item.getStock());
                    }
                    product.skus = skuEntities;
                }
            }
            BillProductHelper.fillAmounts(product);
            billProductList.add(product);
        }
        // The rows are written to the bill through the view model, and then the screen closes.
        if (billProductList.size() > 0) {
            viewModel.saveProducts(billProductList);
            goBack();
        }
    }


    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public InventoryProductAdapter createAdapter() {
        return new InventoryProductAdapter(this);
    }

    @Override
    public InventoryProductFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InventoryProductFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public InventoryProductSelectViewModel createViewModel() {
        return new ViewModelProvider(this).get(InventoryProductSelectViewModel.class);
    }
}
