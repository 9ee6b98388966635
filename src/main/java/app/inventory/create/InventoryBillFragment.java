/*
 * Screen that creates or views an inventory bill. On start it saves a bill header built from the
 * warehouse summary and the passed bill, then observes the view model's bill, product list and
 * total quantity. Loaded products are formatted and inserted into local storage, and the stored
 * bill echoes back; while dataChanged is true, that echo rebuilds the list and recounts the
 * totals. Row edits (quantity, SKU steps, price, unit, gift toggle, deletion) adjust the bill's
 * quantity and money totals step by step and clear dataChanged, so the echo leaves the list alone.
 * The bill is submitted through the view model with status 0 or 1.
 */
package app.inventory.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseListFragment;
import app.bill3.BillProductHelper;
import app.binding2.InventoryCreateFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import app.valrozo.ValroZoKeyDialog;
import app.listener.BillHeaderCallback;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ListUtils;
import app.util.SpeechPlayer;
import net.ResultCallback;
import swipe.SwipeActionListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.inventory.BatchListBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryCreateParams;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.inventory.batch.InventoryBatchActivity;
import com.welbelor.jdxs.module.inventory.product.InventoryProductActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InventoryBillFragment
        extends BaseListFragment<InventoryCreateAdapter, InventoryCreateViewModel, InventoryCreateFragmentBinding>
        implements IndexedItemCallback<BillProduct>, SwipeActionListener, PositionCallback<SkuEntity> {

    /**
     * Argument keys under which newInstance stores the summary, the bill and the see-mode flag for
     * onCreate to read back.
     */
    private static final String SUMMARY_TAG = "SUMMARY_TAG";
    private static final String BILL_TAG = "BILL_TAG";
    private static final String IS_SEE_MODE_TAG = "IS_SEE_MODE_TAG";
    /**
     * When true, the next bill emission rebuilds the adapter and recounts totals. Loads, see-mode
     * refreshes, resume, search and opening the SKU screen set it; in-place edits clear it.
     */
    protected boolean dataChanged;
    private InventorySummaryBean summaryBean;
    private InventoryBillBean billBean;
    /**
     * Read from the arguments. While true, row taps are ignored except opening the SKU screen and
     * toggling the selected row, and refresh reloads from the view model.
     */
    private boolean seeMode;
    /**
     * Set by any quantity change or single-batch pick; while set, opening search first asks to
     * save, because search deletes the stored lines. Cleared only when the adapter is empty at the
     * moment products load.
     */
    private boolean hasProductChanges;
    /**
     * The open search/barcode dialog, kept so a scanned barcode can be submitted into it and so it
     * is dismissed before a new one opens.
     */
    private ValroZoKeyDialog barcodeDialog;

    /**
     * Speech output is initialised per fragment and released in onDestroy.
     */
    public InventoryBillFragment() {
        SpeechPlayer.init();
    }

    @Override
    public void onActionClick(int itemPosition, int action) {
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    /**
     * Arguments are Serializable so they survive recreation; onCreate replaces a missing or
     * wrong-typed summary or bill with an empty one.
     */
    public static InventoryBillFragment newInstance(InventorySummaryBean summary,
                                                    InventoryBillBean bill, boolean seeMode) {
        InventoryBillFragment fragment = new InventoryBillFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SUMMARY_TAG, summary);
        bundle.putSerializable(BILL_TAG, bill);
        bundle.putSerializable(IS_SEE_MODE_TAG, seeMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true when an action needing a warehouse must stop. With no bill bound yet it stops
     * silently; with a warehouse id that is empty or "0" it shows a toast.
     */
    protected boolean checkWarehouseMissing() {
        BillEntity billEntity = binding.getBill();
        if (billEntity == null) {
            return true;
        }
        if (TextUtils.isEmpty(billEntity.getWarehouseId()) || "0".equals(billEntity.getWarehouseId())) {
            ToastDialog.showMessage(getContext(), "请选择仓库！");
            return true;
        }
        return false;
    }

    @Override
    public InventoryCreateAdapter createAdapter() {
        // The fragment serves as both the row callback and the SKU-row position callback of the
        // adapter.
        return new InventoryCreateAdapter(this, this);
    }

    @Override
    public InventoryCreateFragmentBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return InventoryCreateFragmentBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public InventoryCreateViewModel createViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        return viewModelProvider.get(InventoryCreateViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed while
        // the fragment lives on.
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), this::onBillFetched);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        viewModel.getTotalQtyLiveData().observe(getViewLifecycleOwner(), this::onTotalQuantityChanged);

        // Header made from the summary's warehouse plus the passed bill's id and number, with a
        // zero quantity; it is saved before anything is shown.
        BillBean billBean = new BillBean();
        billBean.setWarehouseId(summaryBean.warehouseId);
        billBean.setWarehouseName(summaryBean.warehouseName);
        billBean.totalQuantity = "0";
        billBean.setId(this.billBean.id);
        billBean.setBillNo(this.billBean.billNo);
        // The save callback may arrive off the main thread, so the binding work is posted to the
        // main thread.
        this.viewModel.saveBill(billBean, billNo -> {
            ThreadUtil.runOnMainThread(() -> {
                onBillSaved(billNo, billBean);
            });

        });
    }

    // Shows the saved bill and reloads the products when the requested bill already had an id
    private void onBillSaved(BillBean billBean, BillBean billBean1) {
        binding.setBill(billBean);
        binding.executePendingBindings();
        if (!TextUtils.isEmpty(billBean1.getId())) {
            binding.refreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * The list is rebuilt, and the totals counted from it, only while dataChanged is true. Quantity,
     * price and total edits clear that flag so a database echo does not reset the adapter under the user.
     */
    private void onBillFetched(BillBean liveData) {
        if (liveData != null) {
            if (dataChanged) {
                if (liveData.products != null) {
                    // New lines carry index -1 and are numbered after the current count: 4 lines
                    // with two new ones give those two 4 and 5. Each is stored again before the
                    // list is sorted.
                    int index = liveData.products.size();
                    for (BillProduct product : liveData.products) {
                        if (product.index == -1) { // 新的产品需要设置索引
                            product.index = index++;
                            viewModel.insertProduct(product);
                        }
                    }
                    Collections.sort(liveData.products);
                    countTotals(liveData.products);
                }
                adapter.setItems(liveData.products);
                // The loading flag is true exactly when the rebuilt list has lines.
                binding.setLoading(liveData.products != null && liveData.products.size() > 0);
            }
        }
        // Runs even when nothing was rebuilt, so the refresh spinner always stops.
        binding.executePendingBindings();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * The bill's totals counted from the stored lines (as the SKU screen stores them), a gift's money
     * left out, and stored when they differ (storing them echoes the bill back here).
     */
    private void countTotals(List<BillProduct> products) {
        double quantity = 0, money = 0;
        for (BillProduct product : products) {
            BillProductHelper.fillAmounts(product);
            // Quantity counts every line, gifts included; only the money leaves gifts out.
            quantity = DecimalMath.add2(quantity, product.quantity);
            if (!product.isDonate()) {
                money = DecimalMath.add2(money, product.amount);
            }
        }
        BillBean bill = binding.getBill();
        // Compared as formatted strings, so the bill is stored again only when the shown totals
        // would differ.
        if (bill != null && !(DecimalMath.formatQuantity(quantity).equals(bill.totalQuantity)
                && DecimalMath.formatAmount(money).equals(bill.totalMoney))) {
            bill.totalQuantity = DecimalMath.formatQuantity(quantity);
            bill.totalMoney = DecimalMath.formatAmount(money);
            binding.setBill(bill);
            viewModel.updateTotal(bill);
        }
    }

    /**
     * Formats each loaded line (stock text, SKU title, amounts) and writes all of them into
     * storage under the bill's key. The stored bill then returns through onBillFetched, which
     * builds the list.
     */
    private void onProductsLoaded(List<BillProduct> products) {
        binding.refreshLayout.setRefreshing(false);
        List<BillProduct> originProducts = adapter.getItems();
        // An empty list before this load means no edited lines are shown, so the change flag is
        // reset.
        if (originProducts == null || originProducts.size() <= 0) {
            hasProductChanges = false;
        }
        if (null != products && products.size() > 0) {
            for (BillProduct product : products) {
                product.stockShow = DecimalMath.formatQuantity(product.getStock());
                // A line is a SKU line only when it has SKU names. They are joined with "/":
                // ["Red","L"] gives "Red/L" once the trailing slash is removed.
                if (null == product.skuNamesTemp || product.skuNamesTemp.size() == 0) {
                    product.isSku = false;
                } else {
                    product.isSku = true;
                    StringBuilder sb = new StringBuilder();
                    for (String sku : product.skuNamesTemp) {
                        sb.append(sku).append("/");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    product.skuTitle = sb.toString();
                    List<SkuEntity> skus = product.skus;
                    if (skus != null && skus.size() > 0) {
                        for (SkuEntity sku : skus) {
                            sku.stockShow = DecimalMath.formatQuantity(sku.getStock());
                        }
                    }
                }
                BillProductHelper.fillAmounts(product);
            }
            // Lets the echoed bill rebuild the list.
            dataChanged = true;
            BillEntity billEntity = binding.getBill();
            viewModel.insertProducts(billEntity.getKey(), products);
        }
    }

    /**
     * Writes the view model's total quantity into the header; a null value changes nothing.
     */
    private void onTotalQuantityChanged(Double aDouble) {
        if (null != aDouble) {
            BillBean billBean = binding.getBill();
            if (null != billBean) {
                billBean.totalQuantity = DecimalMath.formatQuantity(aDouble);
            }
            binding.setBill(billBean);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onRefresh() {
        if (seeMode) {
            adapter.setItems(null);
            dataChanged = true;
            List<BillProduct> list = adapter.getItems();
            if (list != null && list.size() > 0) {
                for (BillProduct product : list) {
                    viewModel.deleteProduct(product);
                }
            }
            super.onRefresh();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 116 returns a scanned barcode. If the search dialog is showing, the barcode
        // goes into it; otherwise the product picker opens in scan mode.
        if (requestCode == 116) {
            if (data != null) {
                String barCode = data.getStringExtra("RESULT_BARCODE");
                if (!TextUtils.isEmpty(barCode)) {
                    if (null != barcodeDialog && barcodeDialog.isShowing()) {
                        barcodeDialog.submitInput(barCode);
                    } else {
                        InventoryProductActivity.start(this, binding.getBill().getKey(), true);
                    }
                }
            }
        } else {
            // Other results go through getResultObject. A batch pick is applied only when exactly
            // one batch comes back: its number, customer and dates plus the JSON are copied onto
            // the line at the returned position.
            Serializable result = getResultObject(requestCode, resultCode, data);
            if (result instanceof InventoryProductDetail) {
                InventoryProductDetail detail = (InventoryProductDetail) result;
                BillProduct product = (BillProduct) adapter.getItem(detail.position);
                if (product != null) {
                    List<BatchBean> list = detail.batchList;
                    if (null != list && list.size() == 1) {
                        hasProductChanges = true;
                        BatchBean batchBean = list.get(0);
                        product.batchNo = batchBean.getBatchNo();
                        product.customerId = batchBean.getCustomerId();
                        product.customerName = batchBean.getCustomerName();
                        product.produceDate = batchBean.getProduceDate();
                        product.validDate = batchBean.getValidDate();
                        product.batchJson = detail.batchJson;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving deletes the local draft through the view model before going back.
            case R.id.backIV:
                viewModel.deleteBill();
                goBack();
                break;
            case R.id.rightIV:
                // Switches from viewing to editing: clears see mode, removes the edit icon and
                // redraws the rows.
                seeMode = false;
                adapter.setEditable(false);
                binding.setShowAll(seeMode);
                binding.includeBar.setLeftIcon(null);
                adapter.notifyDataSetChanged();
                binding.executePendingBindings();
                break;
            case R.id.searchIV:
            case R.id.searchET:
                if (checkWarehouseMissing()) {
                    break;
                }
                InventoryProductActivity.start(this, binding.getBill().getKey(), false);
                break;
            case R.id.scanIV:
                if (checkWarehouseMissing()) {
                    break;
                }
                InventoryProductActivity.start(this, binding.getBill().getKey(), true);
                break;
            case R.id.right2IV:
                // Search replaces the stored lines, so with changes pending the user must confirm
                // first. The bill is then saved with status 0, and search opens only after the
                // save succeeds.
                if (barcodeDialog != null) {
                    barcodeDialog.dismiss();
                    barcodeDialog = null;
                }
                if (!hasProductChanges) {
                    showSearchDialog();
                    return;
                }
                InputDialog.showTwoButtonDialog(getContext(),
                        R.string.inventory_search_before_save,
                        R.string.cancel,
                        R.string.sure,
                        (dialog, content) -> DialogHelper.dismissSafely(dialog),
                        (dialog, content) -> {
                            DialogHelper.dismissSafely(dialog);
                            saveBill(0, () -> showSearchDialog());
                        });
                break;
            case R.id.doneButTV:
                // Finishing is blocked while any non-gift line has a price of 0 or less: the first
                // such line opens its price editor and nothing is submitted. Otherwise the bill is
                // submitted with status 1 and the screen closes.
                List<BillProduct> productList = adapter.getItems();
                boolean saveIt = true;
                if (productList != null && productList.size() > 0) {
                    for (BillProduct product : productList) {
                        if (product.price <= 0 && !product.isDonate()) {
                            saveIt = false;
                            onProductEdit(product);
                            break;
                        }

                    }
                }
                if (saveIt) {
                    saveBill(1, null);
                }
                break;
            case R.id.saveButTV:
                // Saving with status 0 happens only when the list has lines; with an empty list
                // the tap does nothing.
                List<BillProduct> list = adapter.getItems();
                if (list != null && list.size() > 0) {
                    saveBill(0, null);
                }
                break;
        }
    }

    private void showSearchDialog() {
        // On confirm, the entered text becomes the search value (null when empty). Every shown
        // line is then deleted from storage and onRefresh runs, with dataChanged set so the next
        // bill emission rebuilds the list.
        InventoryCreateParams params = viewModel.getParams();
        barcodeDialog = ValroZoKeyDialog.create(this,
                params.searchValue,
                (dialog, content) -> {
                    if (TextUtils.isEmpty(content)) {
                        params.searchValue = null;
                    } else {
                        params.searchValue = content;
                    }
                    viewModel.setParams(params);
                    dataChanged = true;
                    List<BillProduct> list = adapter.getItems();
                    if (list != null && list.size() > 0) {
                        for (BillProduct product : list) {
                            viewModel.deleteProduct(product);
                        }
                    }
                    onRefresh();
                    DialogHelper.dismissSafely(dialog);
                });
    }

    private void saveBill(int billStatus, BillHeaderCallback callback) {
        // Submits the bound bill together with the adapter's lines. On success with a callback,
        // the returned string is stored as the params' recordId before the callback runs; without
        // a callback the screen closes. Errors are shown as a message.
        BillBean billBean = binding.getBill();
        billBean.status = billStatus;
        billBean.products = adapter.getItems();
        viewModel.submitBill(billBean, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    viewModel.getParams().recordId = result;
                    callback.onComplete();
                } else {
                    goBack();
                }
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or wrong-typed beans in the arguments are replaced by empty ones; see mode
        // defaults to false when the key is absent.
        Bundle bundle = getArguments();
        if (null != bundle) {
            Serializable serializable = bundle.getSerializable(SUMMARY_TAG);
            if (serializable instanceof InventorySummaryBean) {
                summaryBean = (InventorySummaryBean) serializable;
            } else {
                summaryBean = new InventorySummaryBean();
            }
            serializable = bundle.getSerializable(BILL_TAG);
            if (serializable instanceof InventoryBillBean) {
                billBean = (InventoryBillBean) serializable;
            } else {
                billBean = new InventoryBillBean();
            }
            seeMode = bundle.getBoolean(IS_SEE_MODE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        // The adapter's editable flag follows see mode. The edit icon appears only for a viewed
        // bill whose status is 0.
        adapter.setEditable(seeMode);
        binding.listView.setAdapter(adapter);
        binding.setShowAll(seeMode);
        binding.includeBar.setRightIcon(AppResources.getDrawable(R.drawable.ic_search_grey));
        if (seeMode && billBean.status == 0) {
            binding.includeBar.setLeftIcon(AppResources.getDrawable(R.drawable.ic_edit_blue));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, including from the SKU or batch screens, lets the next bill
        // emission rebuild the list.
        dataChanged = true;
    }

    @Override
    public void onPositionChanged(int index, int viewId, SkuEntity sub) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (seeMode) {
            return;
        }
        BillProduct product = adapter.getItem(index);
        switch (viewId) {
            case R.id.addIV: {
                // A SKU at 2 becomes 3; the new quantity is spoken and the line gains 1.
                sub.quantity = DecimalMath.add2(sub.quantity, 1.0);
                SpeechPlayer.speak(DecimalMath.formatQuantity(sub.quantity));
                updateProductQuantity(1.0, product);
                viewModel.updateProductSku(sub);
                break;
            }
            case R.id.deleteIV: {
                boolean change = true;
                double before = sub.quantity;
                // Stepping below zero is clamped to zero, and the product total drops by what the
                // SKU lost: a fractional quantity below 1 only its fraction, 0 nothing.
                sub.quantity = DecimalMath.subtract2(sub.quantity, 1.0);
                if (sub.quantity < 0.0) {
                    sub.quantity = 0;
                    change = before > 0;
                }
                SpeechPlayer.speak(DecimalMath.formatQuantity(sub.quantity));
                if (change) {
                    updateProductQuantity(DecimalMath.subtract2(sub.quantity, before), product);
                }
                viewModel.updateProductSku(sub);
                break;
            }
            case R.id.itemLL: {
                // The typed text replaces the SKU quantity: typing "5" over 3 adds 2 to the line.
                double quantity = DecimalMath.parseDecimal(sub.tempString);
                double sub1 = DecimalMath.subtract2(quantity, sub.quantity);
                // An unchanged quantity adds nothing: a delta of 0 would re-add the whole line.
                if (sub1 != 0) {
                    updateProductQuantity(sub1, product);
                }
                sub.quantity = quantity;
                viewModel.updateProductSku(sub);
                break;
            }
        }
    }

    @Override
    public void onIndexedItem(int viewId, BillProduct product) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (seeMode && viewId != R.id.constraint && viewId != R.id.controlTV) {
            return;
        }
        switch (viewId) {
            case R.id.imageIV: {
                ImageActivity.start(getContext(), product.getImageUrl());
                break;
            }
            case R.id.batchLL: {
                // Builds the batch screen's input from the line and its stored batch JSON. The
                // position lets onActivityResult find the line again.
                InventoryProductDetail detail = new InventoryProductDetail();
                detail.name = product.getName();
                detail.barcode = product.barcode;
                detail.model = product.model;
                detail.standard = product.standard;
                BatchListBean batchList = GsonUtils.fromJson2(product.batchJson, BatchListBean.class);
                if (batchList != null) {
                    detail.batchList = batchList.list;
                }
                detail.position = adapter.indexOf(product);
                InventoryBatchActivity.start(this, detail);
                break;
            }
            case R.id.constraint: // Item背景点击
                // Set before the SKU screen opens, so the bill it stores rebuilds the list on
                // return.
                dataChanged = true;
                BillProductSkuActivity.start(this, product, 50);
                break;
            case R.id.productQuantityTV: { // 产品数量
                double quantity = DecimalMath.parseQuantity(product.tempString);
                double sub = DecimalMath.subtract2(quantity, product.quantity);
                // The editor's own text after +/- (or "12." after "12") changes nothing: a delta of
                // 0 would re-add the whole line.
                if (sub != 0) {
                    updateProductQuantity(sub, product);
                }
                product.quantity = quantity;
                break;
            }
            case R.id.skuTotalQuantity: // 有规格时 规格数量总和
                // One typed value is set on every SKU, and the line changes by value × SKU count −
                // old sum. Typing 2 over SKUs at 1, 0 and 4 gives 6 − 5 = +1.
                double quantity = DecimalMath.parseQuantity(product.tempString);

                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    double quantity2 = 0;
                    for (SkuEntity sub : skus) {
                        quantity2 += sub.quantity;
                        sub.quantity = quantity;
                        viewModel.updateProductSku(sub);
                    }
                    double sub = DecimalMath.subtract2(DecimalMath.multiply2(quantity, skus.size()), quantity2);
                    if (sub != 0) {
                        updateProductQuantity(sub, product);
                    }
                }
                break;
            case R.id.addIV: { // 产品数量
                // Steps of ±1 for a line without SKUs. A step that would go below zero is rejected
                // inside updateProductQuantity.
                updateProductQuantity(1.0, product);
                break;
            }
            case R.id.deleteIV: { // 产品数量
                updateProductQuantity(-1.0, product);
                break;
            }
            case R.id.unitSelectIV:
            case R.id.unitTV:
                if (seeMode) {
                    break;
                }
                List<UnitsBean> units = product.units;
                // The LinkedHashMap keeps the units in their listed order for the menu. If two
                // units share a name, only the later one is kept. Picking a unit goes through
                // UnitPickListener, which asks about the price.
                if (null != units && units.size() > 1) { // 单位只有一个时候无法修改
                    Map<String, UnitsBean> unitMap = new LinkedHashMap<>();
                    for (UnitsBean unit : units) {
                        unitMap.put(unit.getName(), unit);
                    }
                    MenuDialog.showMapMenu(context, unitMap, new UnitPickListener(this, product));
                }
                break;
            case R.id.addTotalIV: {
                List<SkuEntity> skus1 = product.skus;
                // Each SKU gains 1, so the line gains the SKU count: 3 SKUs give +3.
                double sub = 0;
                if (skus1 != null && skus1.size() > 0) {
                    for (SkuEntity sku : skus1) {
                        sku.quantity = DecimalMath.add2(sku.quantity, 1.0);
                        sub = DecimalMath.add2(sub, 1.0);
                        viewModel.updateProductSku(sku);
                    }
                }
                if (sub != 0) {
                    updateProductQuantity(sub, product);
                }
                break;
            }
            case R.id.deleteTotalIV: {
                List<SkuEntity> skus1 = product.skus;
                double sub = 0;
                // Each SKU loses at most 1 and never goes below 0. Quantities 3, 0.4 and 0 become
                // 2, 0 and 0, a change of −1.4 for the line.
                if (skus1 != null && skus1.size() > 0) {
                    for (SkuEntity sku : skus1) {
                        if (sku.quantity > 1) {
                            sku.quantity = DecimalMath.subtract2(sku.quantity, 1.0);
                            sub = DecimalMath.subtract2(sub, 1.0);
                        } else if (sku.quantity > 0) {
                            sub = DecimalMath.subtract2(sub, sku.quantity);
                            sku.quantity = 0;
                        }
                        viewModel.updateProductSku(sku);
                    }
                }
                if (sub != 0) {
                    updateProductQuantity(sub, product);
                }
                break;
            }
            case R.id.controlTV:
                // Tapping the selected line again clears the selection.
                if (adapter.getSelectedProduct() == product) {
                    adapter.setSelectedProduct(null);
                } else {
                    adapter.setSelectedProduct(product);
                }
                adapter.notifyDataSetChanged();
                break;
            case 0: {
                // View id 0 opens the line menu, and gift lines get a different menu array.
                int menuIndex = product.isDonate() ? R.array.inventory_product_menu_cancel : R.array.inventory_product_menu;
                MenuDialog.showMenuByIndex(context,
                        menuIndex,
                        type -> onProductMenuSelected(product, context, type));
                break;
            }
        }
    }

    private void onProductMenuSelected(BillProduct product, Context context, Integer type) {
        // Menu entry 0 edits the price, 1 toggles the gift flag and recounts money, 2 asks before
        // deleting the line.
        switch (type) {
            case 0:
                onProductEdit(product);
                break;
            case 1:
                product.setDonate(!product.isDonate());
                int position = adapter.indexOf(product);
                // Falls back to a full redraw when the line is not found in the adapter.
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                } else {
                    adapter.notifyDataSetChanged();
                }
                recalculateAfterDonate(product);
                break;
            case 2:
                String hint = AppResources.getFormattedString(R.string.delete_sure_hint,
                        product.getName());
                InputDialog.showInputWithTitle(context, hint, R.string.sure, (dialog, content) -> {
                    List<BillProduct> list = adapter.getItems();
                    // Totals change only if the line was actually removed from the list.
                    if (list.remove(product)) {
                        adapter.setItems(list);
                        adapter.notifyDataSetChanged();
                        removeProductTotals(product);
                        DialogHelper.dismissSafely(dialog);
                    }

                });
                break;
        }
    }

    private void onProductEdit(BillProduct product) {
        // Lines without SKUs get a price dialog; lines with SKUs open the SKU screen instead.
        if (!ListUtils.isNotEmpty(product.skus)) {
            String price = DecimalMath.formatPrice(product.price);
            String name = product.getName();
            NumberDialog.showNumberInput(getContext(), AppResources.getString(R.string.change_price),
                    name, price, (dialog, content) -> {
                        // The old money (price × discount/100 × quantity) is taken out, then
                        // updateProductQuantity with 0 adds it back at the new price. Price 10,
                        // discount 90 and quantity 5 remove 45; a new price of 12 adds 54.
                        double sub = 0.0;
                        BillBean bill = binding.getBill();
                        if (!product.isDonate()) {
                            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.subtract2(DecimalMath.parseDecimal(bill.totalMoney), DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100)), product.quantity)));
                        }
                        product.price = DecimalMath.parsePrice(content);
                        updateProductQuantity(sub, product);
                        viewModel.updateProductPrice(product);
                        adapter.notifyDataSetChanged();
                        DialogHelper.dismissSafely(dialog);
                    });
        } else {
            dataChanged = true;
            BillProductSkuActivity.start(this, product, 50);
        }
    }

    /**
     * Takes a deleted line's quantity, and its money unless it is a gift, out of the totals. It
     * stores the bill and deletes the line from storage. Clearing dataChanged stops the echoed
     * bill from rebuilding the list.
     */
    protected void removeProductTotals(BillProduct product) {
        if (null == product) {
            return;
        }
        BillBean bill = binding.getBill();
        bill.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalQuantity), -product.quantity));
        // The loading flag follows whether any quantity remains.
        binding.setLoading(DecimalMath.parseDecimal(bill.totalQuantity) > 0);
        if (!product.isDonate()) {
            double amount = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalMoney), -DecimalMath.multiply2(amount, product.quantity)));
        }
        binding.setBill(bill);
        viewModel.updateTotal(bill);
        dataChanged = false;
        viewModel.deleteProduct(product);
    }

    /**
     * Called after the gift flag is toggled. Becoming a gift removes the line's discounted money,
     * and becoming a normal line adds it back: price 8, discount 50 and quantity 3 move 12. The
     * line is then stored again with its new flag.
     */
    private void recalculateAfterDonate(BillProduct product) {
        if (product == null) {
            return;
        }
        BillBean bill = binding.getBill();
        if (product.isDonate()) {
            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalMoney), -DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100)), product.quantity)));
        } else {
            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalMoney), DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100)), product.quantity)));
        }
        binding.setBill(bill);
        viewModel.updateTotal(bill);
        dataChanged = false;
        viewModel.insertProduct(product);
    }

    /**
     * Changing the unit removes the old discounted amount (none for a gift) from the money total.
     * updateProductQuantity(0) then adds the new discounted amount back. A rate below 1 is forced
     * to 1, so the stock division is never by zero.
     */
    final void applyUnit(final boolean saveAsNewProduct, final UnitsBean unit, final BillProduct product) {
        BillBean bill = binding.getBill();
        // Uses the old price, discount and quantity, read before any unit field changes.
        double quantity = product.isDonate() ? 0 : DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100)), product.quantity);
        bill.totalMoney = DecimalMath.formatAmount(DecimalMath.subtract2(DecimalMath.parseDecimal(bill.totalMoney), quantity));
        binding.setBill(bill);
        product.unitId = unit.getId();
        product.unitName = unit.getName();
        if (saveAsNewProduct) {
            product.price = unit.getPrice();
            product.discount = unit.getDiscount();
        }
        product.unitRate = unit.getRate();
        if (product.unitRate < 1) {
            product.unitRate = 1;
        }
        BillProductHelper.fillAmounts(product);
        product.setReferRetailPrice(unit.getReferRetailPrice());
        product.setImportantCustomerPrice(unit.getImportantCustomerPrice());
        product.setGeneralCustomerPrice(unit.getGeneralCustomerPrice());
        product.setWeixinCustomerPrice(unit.getWeixinCustomerPrice());
        // Stock is shown in the new unit, for the line and for each SKU: a stock of 24 at rate 6
        // shows 4.
        product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), product.unitRate));
        if (product.isSku) {
            List<SkuEntity> skus = product.skus;
            if (skus != null && skus.size() > 0) {
                for (SkuEntity sk : skus) {
                    sk.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(sk.getStock(), product.unitRate));
                }
            }
        }
        updateProductQuantity(0.0, product);
        adapter.notifyDataSetChanged();
    }

    /**
     * Central step for quantity changes; callers pass the difference, not the new quantity. It
     * adds the difference to the line, recomputes the line's amounts, adjusts both bill totals,
     * and stores the bill and the line. Clearing dataChanged keeps the echo from resetting the
     * list.
     */
    protected void updateProductQuantity(double quantity, BillProduct product) {
        if (product == null) {
            return;
        }
        hasProductChanges = true;
        double quantity2 = DecimalMath.add2(product.quantity, quantity);
        // A result below zero is rejected before anything is stored, as with 0.5 − 1. The change
        // flag has already been set by then.
        if (quantity2 < 0) {
            return;
        }
        product.quantity = quantity2;
        BillProductHelper.fillAmounts(product);
        BillBean bill = binding.getBill();
        // Quantity 3, price 10, discount 90 and a delta of +2 give quantity 5, add 2 to the total
        // quantity and add 9 × 2 = 18 to the money.
        bill.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalQuantity), quantity));
        if (product.isDonate()) {
            // A gift's money is left out of the total.
        } else if (quantity == 0) {
            // A delta of 0 adds the whole line (9 × 5 = 45 in the example above). applyUnit and
            // the price editor rely on this after they take the old amount out.
            double amount = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalMoney), DecimalMath.multiply2(amount, product.quantity)));
        } else {
            double amount = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
            bill.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bill.totalMoney), DecimalMath.multiply2(amount, quantity)));
        }
        binding.setBill(bill);
        dataChanged = false;
        viewModel.updateTotal(bill);
        viewModel.updateProductQuantity(product);
    }

}
