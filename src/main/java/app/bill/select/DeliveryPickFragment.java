/*
 * Lets the user pick quantities, up to each item's lackQty, from bills, their products and their
 * SKUs, then saves the picks. The view model loads pages of BillBean, and the LiveData observer
 * flattens them into BillRow rows for DeliveryPickAdapter. Row clicks come back through
 * onIndexedItem, which dispatches by row type to the bill, product or SKU handler. These handlers
 * change the shared bean tree in place and add the same delta at each level, so product quantities
 * and the bill's totalQuantity string stay in step; they then report the change to the view model
 * and refresh the header total. Sorting, searching and the filter screen each rewrite sortMode or
 * PickParams and reload from the first page.
 */
package app.bill.select;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.delivery.PickParams;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.module.delivery.pick.filter.PickFilterActivity;

import app.listener.ActionCallback;

import java.io.Serializable;
import java.util.List;

import app.dialog.ToastDialog;

import swipe.BillRows;

import app.util.DialogHelper;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.EditTextUtil;

import app.bill.product.SkuQuantityDialog;

import app.binding2.DeliveryPickFragmentBinding;

import app.ui.BaseFragment;

import app.listener.ValueConsumer;
import app.listener.IndexedItemCallback;

import net.ResultCallback;

import bill.BillRow;

/**
 * Delivery pick fragment
 */
public class DeliveryPickFragment extends BaseFragment implements View.OnClickListener, ActionCallback, ValueConsumer<String>,
        IndexedItemCallback<Integer> {
    private DeliveryPickFragmentBinding binding;
    private DeliveryPickAdapter adapter;
    private BillSelectViewModel viewModel;

    /**
     * Sort code passed to every page load and shown by the tabs. It starts at 2, and toggleTab
     * moves it within the pairs 1/2 and 3/4.
     */
    private int sortMode = 2;
    /**
     * Set later by the loadAbcClassification callback and sent with saveBills. It holds the
     * default 0 until that callback runs.
     */
    private int pickType;
    /**
     * When true, search text goes into billNoSearch instead of productSearch.
     */
    private boolean billNoSearch;

    /**
     * These are static, so all instances share them, and they hold whatever the last onCreate with
     * arguments read.
     */
    private static String clientId, productId, productName;

    /**
     * Handles a bill row. The select icon spreads the selection down the tree, and the other ids
     * expand or collapse the bill's rows.
     */
    private void handleBillSelect(int id, BillRow br) {
        BillBean bill = br.getBill();
        switch (id) {
            case R.id.selectIV:
                bill.isSelected = !bill.isSelected;
                if (bill.isSelected) {
                    // Selecting gives the bill its full lack quantity and selects each product and
                    // SKU with lackQty above zero at that amount. Items with zero lack keep their
                    // previous state.
                    bill.totalQuantity = DecimalMath.formatQuantity(bill.getLackQty());
                    if (bill.products != null && bill.products.size() > 0) {
                        for (BillProduct bp : bill.products) {
                            if (bp.lackQty > 0) {
                                bp.isSelected = true;
                                bp.quantity = bp.lackQty;
                                if (bp.skus != null && bp.skus.size() > 0) {
                                    for (SkuEntity sb : bp.skus) {
                                        if (sb.lackQty > 0) {
                                            sb.isSelected = true;
                                            sb.quantity = sb.lackQty;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Deselecting sets the whole tree to zero, so no product or SKU quantity is
                    // left over.
                    bill.totalQuantity = "0";
                    if (bill.products != null && bill.products.size() > 0) {
                        for (BillProduct bp : bill.products) {
                            bp.isSelected = false;
                            bp.quantity = 0;
                            if (bp.skus != null && bp.skus.size() > 0) {
                                for (SkuEntity sb : bp.skus) {
                                    sb.isSelected = false;
                                    sb.quantity = 0;
                                }
                            }
                        }
                    }
                }
                // The view model is told only after the tree has been updated; the header total is
                // then recomputed from the rows.
                viewModel.toggleBill(bill);
                adapter.notifyDataSetChanged();
                updateTotalQuantity();
                break;
            case R.id.dataLL:
            case R.id.detailIV:
            case R.id.billNoTV:
                // The row list is rebuilt around this bill's index and replaces the adapter's
                // items, which can shift the indexes of later rows.
                int index = adapter.getItems().indexOf(br);
                List<BillRow> newData = BillRows.toggleBill(adapter.getItems(), index);
                adapter.setItems(newData);
                break;
        }
    }

    /**
     * Copies the search box into the view model's PickParams and reloads from the first page. It
     * runs from the search icon and from the keyboard search action.
     */
    private void search() {
        String searchValue = binding.etSearch.getText().toString();
        PickParams params = viewModel.getPickParams();
        if (!TextUtils.isEmpty(searchValue)) {
            // In bill number mode the text searches bill numbers, otherwise products; an empty field
            // clears both.
            if (billNoSearch) {
                params.billNoSearch = searchValue;
                params.productSearch = null;
            } else {
                params.billNoSearch = null;
                params.productSearch = searchValue;
            }
        } else {
            params.billNoSearch = null;
            params.productSearch = null;
        }
        reloadList();
    }

    private void setPickType(Integer pickType) {
        this.pickType = pickType;
    }

    /**
     * Applies a quantity typed for a product. Example: with lackQty 10, quantity 4, bill total
     * "12" and input "7", delta is 3, so the product becomes 7 and the bill "15". Input above
     * lackQty only shows a toast and leaves the dialog open.
     */
    private void applyProductQuantity(BillProduct bp, BillBean billBean, Dialog dialog, String newValue) {
        double targetQuantity = DecimalMath.parseDecimal(newValue);
        if (targetQuantity > bp.lackQty) {
            ToastDialog.showMessageRes(getContext(), R.string.owe_more_then_quantity);
        } else {
            // Using the delta lets the same change be added to the bill total, which keeps bill
            // and product in step. SKU quantities are not changed here.
            double delta = DecimalMath.subtract2(targetQuantity, bp.quantity);
            bp.quantity = DecimalMath.add2(bp.quantity, delta);
            // Selection follows the quantity, so an input of 0 deselects the product, and also the
            // bill if its total reaches 0.
            bp.isSelected = bp.quantity > 0;
            if (billBean != null) {
                double billQuantity = DecimalMath.parseQuantity(billBean.totalQuantity);
                billQuantity = DecimalMath.add2(billQuantity, delta);
                billBean.totalQuantity = DecimalMath.formatQuantity(billQuantity);
                billBean.isSelected = billQuantity > 0;
            }
            viewModel.updateProductSelection(billBean, bp);
            updateTotalQuantity();
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }

    /**
     * Applies a quantity typed for a SKU and carries the change up to the bill total and to the
     * parent product, found at productIndex in the bill's product list.
     */
    private void applySkuQuantity(SkuEntity se, BillBean billBean, int productIndex, Dialog dialog, String newValue) {
        double targetQuantity = DecimalMath.parseDecimal(newValue);
        BillProduct bp = null;
        if (targetQuantity > se.lackQty) {
            ToastDialog.showMessageRes(getContext(), R.string.owe_more_then_quantity);
        } else {
            // An input of zero deselects the SKU and removes its old quantity from the parent
            // product and the bill. Each of those stays selected only while something remains.
            if (targetQuantity == 0) {
                se.isSelected = false;
                double delta = -se.quantity;
                se.quantity = 0;
                if (billBean != null) {
                    // The size check skips the product update when productIndex is past the end of
                    // the list; bp then stays null for the view model call.
                    if (billBean.products != null && billBean.products.size() > productIndex) {
                        bp = billBean.products.get(productIndex);
                        bp.quantity = DecimalMath.add2(bp.quantity, delta);
                        bp.isSelected = bp.quantity > 0;
                    }
                    double billQuantity = DecimalMath.parseQuantity(billBean.totalQuantity);
                    billQuantity = DecimalMath.add2(billQuantity, delta);
                    billBean.totalQuantity = DecimalMath.formatQuantity(billQuantity);
                    billBean.isSelected = billQuantity > 0;
                }
            } else {
                // For non-zero input, the difference is added to both product and bill, and both
                // are marked selected. Example: lackQty 5, quantity 2, input 4 gives delta 2, so
                // product and bill each rise by 2 and the SKU becomes 4.
                double delta = DecimalMath.subtract2(targetQuantity, se.quantity);
                if (billBean != null) {
                    if (billBean.products != null && billBean.products.size() > productIndex) {
                        bp = billBean.products.get(productIndex);
                        bp.quantity = DecimalMath.add2(bp.quantity, delta);
                        bp.isSelected = true;
                    }
                    billBean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), delta));
                    billBean.isSelected = true;
                }
                se.quantity = targetQuantity;
                se.isSelected = true;
                dialog.dismiss();
            }
        }
        // Runs on every path, including rejected input, and passes bp as null when no parent
        // product was updated.
        viewModel.updateSkuSelection(billBean, bp, se);
        updateTotalQuantity();
        adapter.notifyDataSetChanged();
    }

    /**
     * The arguments are read back in onCreate into the shared static fields.
     */
    public static DeliveryPickFragment newInstance(String cId, String pId, String pName) {
        DeliveryPickFragment fragment = new DeliveryPickFragment();
        Bundle args = new Bundle();
        args.putString("CLIENT_ID_TAG", cId);
        args.putString("PRODUCT_ID_TAG", pId);
        args.putString("PRODUCT_NAME_TAG", pName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles a product row. The select icon toggles the product together with its SKUs and
     * adjusts the bill total, and the quantity text opens an editor.
     */
    private void handleProductClick(int id, BillRow br) {
        BillBean bill = br.getBill();
        BillProduct bp = br.getProduct();
        switch (id) {
            case R.id.selectIV:
                bp.isSelected = !bp.isSelected;
                if (bp.isSelected) {
                    // Selecting sets the product to its full lackQty, adds that to the bill total,
                    // and selects every SKU at its own lackQty, without the lackQty > 0 check used
                    // for whole bills.
                    bp.quantity = bp.lackQty;
                    if (bill != null) {
                        bill.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(bill.totalQuantity), bp.quantity));
                        bill.isSelected = true;
                    }
                    if (bp.skus != null && bp.skus.size() > 0) {
                        for (SkuEntity sb : bp.skus) {
                            sb.isSelected = true;
                            sb.quantity = sb.lackQty;
                        }
                    }
                } else {
                    // Deselecting subtracts the product's current quantity from the bill, so an
                    // amount set earlier through the dialog is removed exactly.
                    double delta = -bp.quantity;
                    bp.quantity = 0;
                    if (bill != null) {
                        double billQuantity = DecimalMath.parseQuantity(bill.totalQuantity);
                        billQuantity = DecimalMath.add2(billQuantity, delta);
                        bill.totalQuantity = DecimalMath.formatQuantity(billQuantity);
                        bill.isSelected = billQuantity > 0;
                    }
                    if (bp.skus != null && bp.skus.size() > 0) {
                        for (SkuEntity sb : bp.skus) {
                            sb.isSelected = false;
                            sb.quantity = 0;
                        }
                    }
                }
                viewModel.updateProductSelection(bill, bp);
                updateTotalQuantity();
                break;
            case R.id.quantityTV:
                // The dialog shows the product name, a label carrying its lackQty, and the current
                // quantity; the entered text is handled by applyProductQuantity.
                SkuQuantityDialog.show(getContext(), bp.getName(), AppResources.getFormattedString(R.string.owe_goods_quantity,
                        DecimalMath.formatQuantity(bp.lackQty)), DecimalMath.formatQuantity(bp.quantity), (dialog, s)
                        -> applyProductQuantity(bp, bill, dialog, s));
                break;
        }
    }

    private void handleSkuClick(int id, BillRow br) {
        SkuEntity sb = br.getSku();
        BillBean bill = br.getBill();
        // Position of the parent product in bill.products, used to carry the SKU change up one
        // level.
        int parentIndex = br.productIndex;
        switch (id) {
            case R.id.selectIV:
                BillProduct bp = null;
                sb.isSelected = !sb.isSelected;
                if (sb.isSelected) {
                    // Selecting a SKU gives it its full lackQty, adds that amount to the parent
                    // product and to the bill, and marks both selected.
                    sb.quantity = sb.lackQty;
                    if (bill != null) {
                        if (bill.products != null && bill.products.size() > parentIndex) {
                            bp = bill.products.get(parentIndex);
                            bp.quantity = DecimalMath.add2(bp.quantity, sb.quantity);
                            bp.isSelected = true;
                        }
                        bill.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(bill.totalQuantity), sb.quantity));
                        bill.isSelected = true;
                    }
                } else {
                    // Deselecting subtracts the SKU's quantity; product and bill stay selected
                    // only while their totals remain above zero.
                    double delta = -sb.quantity;
                    sb.quantity = 0;
                    if (bill != null) {
                        if (bill.products != null && bill.products.size() > parentIndex) {
                            bp = bill.products.get(parentIndex);
                            bp.quantity = DecimalMath.add2(bp.quantity, delta);
                            bp.isSelected = bp.quantity > 0;
                        }
                        double billQuantity = DecimalMath.parseQuantity(bill.totalQuantity);
                        billQuantity = DecimalMath.add2(billQuantity, delta);
                        bill.totalQuantity = DecimalMath.formatQuantity(billQuantity);
                        bill.isSelected = billQuantity > 0;
                    }
                }
                viewModel.updateSkuSelection(bill, bp, sb);
                updateTotalQuantity();
                break;
            case R.id.quantityTV:
                // Same editor as for products, but labelled with skuShow; the result goes through
                // applySkuQuantity together with the parent index.
                SkuQuantityDialog.show(getContext(), sb.skuShow, AppResources.getFormattedString(R.string.owe_goods_quantity,
                        DecimalMath.formatQuantity(sb.lackQty)), DecimalMath.formatQuantity(sb.quantity), (dialog, s)
                        -> applySkuQuantity(sb, bill, parentIndex, dialog, s));
                break;
        }
    }

    /**
     * Sums totalQuantity only from bill rows, meaning the bill index is set and the product and
     * SKU indexes are -1. Product and SKU amounts are already inside their bill, so they are not
     * counted twice. An empty list shows 0.
     */
    private void updateTotalQuantity() {
        List<BillRow> list = adapter.getItems();
        if (list != null && list.size() > 0) {
            double quantity = 0L;
            for (BillRow br : list) {
                if (br.billIndex != -1 && br.productIndex == -1 && br.skuIndex == -1) {
                    quantity = DecimalMath.add2(quantity, DecimalMath.parseQuantity(br.getBill().totalQuantity));
                }
            }
            binding.setTitle(AppResources.getFormattedString(R.string.delivery_total_quantity, DecimalMath.formatQuantity(quantity)));
        } else {
            binding.setTitle(AppResources.getFormattedString(R.string.delivery_total_quantity, "0"));
        }
        binding.executePendingBindings();
    }

    /**
     * Flips sortMode within a tab's pair, and jumps to the second value when the other tab was
     * active. Example: from 2, toggleTab(3, 4) gives 4 and then 3; from 3, toggleTab(1, 2) gives
     * 2.
     */
    private void toggleTab(int firstIndex, int secondIndex) {
        if (sortMode == firstIndex) {
            sortMode = secondIndex;
        } else if (sortMode == secondIndex) {
            sortMode = firstIndex;
        } else {
            sortMode = secondIndex;
        }
        binding.setCount(sortMode);
        binding.executePendingBindings();
        reloadList();
    }

    /**
     * The spinner is hidden either by the LiveData observer when data arrives or by accept when
     * the load reports an error.
     */
    private void reloadList() {
        DialogHelper.showLoading(getContext());
        viewModel.loadFirstPage(sortMode, this);
    }

    @Override
    public void onIndexedItem(int id, Integer index) {
        // Single entry point for all row clicks: the index passed by the binding picks the row,
        // and the row's type picks the handler.
        BillRow br = adapter.getItems().get(index);
        switch (br.getType()) {
            case 1:
                handleBillSelect(id, br);
                break;
            case 2:
                handleProductClick(id, br);
                break;
            case 3:
                handleSkuClick(id, br);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(String s) {
        DialogHelper.hideLoading();
        showMessage(s);
    }

    @Override
    public void run() {
        DialogHelper.showLoading(getContext());
        viewModel.loadNextPage(sortMode, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance serves this fragment across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(BillSelectViewModel.class);
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), new Observer<List<BillBean>>() {
            @Override
            public void onChanged(List<BillBean> billBeans) {
                // The title is recomputed from the bill totals only when data exists; an empty
                // result leaves the previous title in place.
                if (billBeans != null && billBeans.size() > 0) {
                    double quantity = 0;
                    for (BillBean bean : billBeans) {
                        quantity = DecimalMath.add2(quantity, DecimalMath.parseQuantity(bean.totalQuantity));
                    }
                    binding.setTitle(AppResources.getFormattedString(R.string.delivery_total_quantity, DecimalMath.formatQuantity(quantity)));
                }
                // Bills are flattened into rows for the adapter, and select mode turns on only
                // when there is data.
                adapter.setItems(BillRows.flattenBills(billBeans));
                binding.setSelectMode(billBeans != null && billBeans.size() > 0);
                binding.executePendingBindings();
                DialogHelper.hideLoading();
            }
        });
        // pickType arrives through this callback; the customer and any preset product are then
        // handed to the view model.
        viewModel.loadAbcClassification(clientId, DeliveryPickFragment.this::setPickType);
        viewModel.setCustomer(clientId, productId, productName);
        // When the screen is opened for a product, its name goes into the box and the first page
        // loads at once. search() is not called, so the search fields in PickParams are left as
        // they are.
        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productId)) {
            binding.etSearch.setText(productName);
            reloadList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable s = getResultObject(requestCode, resultCode, data);
        if (s instanceof PickParams) {
            PickParams params = (PickParams) s;
            // The filter result replaces the params with the search text cleared and the box
            // emptied, so an old search is not combined with the new filter.
            params.billNoSearch = null;
            params.productSearch = null;
            viewModel.setParams(params);
            binding.etSearch.setText("");
            reloadList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.bottomLL:
                // Saving sends pickType. On success the screen closes; on error it stays open and
                // shows the message.
                DialogHelper.showLoading(getContext());
                viewModel.saveBills(pickType, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        DialogHelper.hideLoading();
                        goBack();
                    }

                    @Override
                    public void onError(String error) {
                        DialogHelper.hideLoading();
                        showMessage(error);
                    }
                });
                break;
            case R.id.timeTab:
                toggleTab(3, 4);
                break;
            case R.id.quantityTab:
                toggleTab(1, 2);
                break;
            case R.id.rightIV:
                // The filter screen receives the current params, and its result comes back through
                // onActivityResult.
                PickFilterActivity.start(this, viewModel.getPickParams());
                break;
            case R.id.searchIV:
                search();
                break;
            case R.id.switchTV:
                // Flips whether search text targets bill numbers or products; setLoading shows it
                // as the switch's hint.
                billNoSearch = !billNoSearch;
                binding.setLoading(billNoSearch);
                binding.executePendingBindings();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Written into the static fields that onActivityCreated reads.
            clientId = args.getString("CLIENT_ID_TAG");
            productId = args.getString("PRODUCT_ID_TAG");
            productName = args.getString("PRODUCT_NAME_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeliveryPickFragmentBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        // The fragment acts as the item callback for every row and as the adapter's action
        // callback for loading the next page.
        adapter = new DeliveryPickAdapter(true, this);
        adapter.setActionCallback(this);
        adapter.setFlag(true);
        binding.rvList.setAdapter(adapter);
        // Highlights the starting sort tab before any load.
        binding.setCount(sortMode);
        binding.setSelectMode(false);
        // The keyboard search action runs the same search as the search icon.
        EditTextUtil.setSearchActionListener(binding.etSearch, new ValueConsumer<Integer>() {
            @Override
            public void accept(Integer i) {
                search();
            }
        });
        return binding.getRoot();
    }
}
