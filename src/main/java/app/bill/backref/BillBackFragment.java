/*
 * Shows a list of bills in which the user selects quantities at bill, product and SKU level, and
 * can expand one bill to show its products and SKUs. Clicks from the bill adapter and the product
 * adapter go to handleItemClick, onProductAction and onSkuAction. These flip isSelected flags,
 * shift quantity fields by deltas, keep the bill's totalQuantity string in step, and then report
 * the change to the view model. Search text and the filter screen write BackReferenceParams held
 * by the view model; onRefresh reloads, and the loaded bills come back through showBills. The
 * bottom button asks the view model to save the selection and then leaves through goBack.
 */
package app.bill.backref;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.module.bill.back.reference.filter.BackReferenceFilterActivity;

import app.base.BaseListFragment;
import app.bill.product.SkuQuantityDialog;
import app.binding2.BillBackReferenceFragmentBinding;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.EditTextUtil;

import telvonia.TelvoNiaBillAdapter;
import telvonia.TelvoNiaProductAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillBackFragment extends BaseListFragment<TelvoNiaBillAdapter, BillSelectViewModel, BillBackReferenceFragmentBinding> {

    /**
     * Bill read from the "BILL_TAG" argument in onCreate and handed to the view model in
     * onActivityCreated; it stays null when the fragment has no arguments bundle.
     */
    private BillBean bill = null;
    /**
     * Non-null only while one bill's products are shown in billList in place of the bill adapter;
     * every path that collapses the detail view sets it back to null.
     */
    private TelvoNiaProductAdapter productAdapter;

    /**
     * Handles clicks on a bill row. The data, number and detail views toggle that bill's product
     * detail view, and selectIV selects or clears the bill's whole remaining quantity.
     */
    private void handleItemClick(int viewId, BillBean billBean) {
        switch (viewId) {
            case R.id.dataLL:
            case R.id.billNoTV:
            case R.id.detailIV:
                // Reference comparison, so a second click on the bill already expanded collapses
                // it, and a click on any other bill switches the detail view to that bill.
                if (binding.getBill() == billBean) {
                    binding.setBill(null);
                    productAdapter = null;
                    binding.billList.setAdapter(adapter);
                } else {
                    binding.setBill(billBean);
                    // The bill's index in the bill adapter is given to the product adapter; the
                    // product and SKU callbacks use the position they receive to look the bill up
                    // again with adapter.getItem.
                    productAdapter = new TelvoNiaProductAdapter(adapter.indexOf(billBean),
                            (position, quantityTV, product) -> onProductAction(position, quantityTV, product),
                            (position, skuPosition, quantityTV, sku) -> onSkuAction(position, skuPosition, quantityTV, sku)
                    );
                    productAdapter.setEditMode(true);
                    productAdapter.setItems(billBean.getProducts());
                    binding.billList.setAdapter(productAdapter);
                }
                // Applies the new bill and adapter to the layout now, not on the next frame.
                binding.executePendingBindings();
                break;
            case R.id.selectIV:
                billBean.isSelected = !billBean.isSelected;
                if (billBean.isSelected) {
                    // The bill total becomes its full lack quantity, and below, each product and
                    // SKU with lackQty above zero is set to its own lackQty. Items with no lack
                    // quantity keep whatever they had.
                    billBean.totalQuantity = DecimalMath.formatQuantity(billBean.getLackQty());
                    List<BillProduct> products = billBean.products;
                    if (products != null && products.size() > 0) {
                        for (BillProduct product : products) {
                            if (product.lackQty > 0) {
                                product.isSelected = true;
                                product.quantity = product.lackQty;

                                List<SkuEntity> skus = product.skus;
                                if (skus != null && skus.size() > 0) {
                                    for (SkuEntity sku : skus) {
                                        if (sku.lackQty > 0) {
                                            sku.isSelected = true;
                                            sku.quantity = sku.lackQty;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Clearing resets every product and SKU, whatever its lack quantity, and
                    // zeroes both the quantity and money totals.
                    billBean.totalQuantity = "0";
                    billBean.totalMoney = "0";
                    List<BillProduct> products = billBean.products;
                    if (products != null && products.size() > 0) {
                        for (BillProduct product : products) {
                            product.isSelected = false;
                            product.quantity = 0;

                            List<SkuEntity> skus = product.skus;
                            if (skus != null && skus.size() > 0) {
                                for (SkuEntity sku : skus) {
                                    sku.isSelected = false;
                                    sku.quantity = 0;
                                }
                            }
                        }
                    }
                }

                // 更新选中的商品
                viewModel.updateSelection(billBean);

                // 更新选中的sku
                if (productAdapter != null) {
                    // A full refresh is needed because any product or SKU row of the open bill may
                    // have changed.
                    productAdapter.notifyDataSetChanged();
                    binding.setBill(billBean);
                    binding.executePendingBindings();
                }

                adapter.notifyDataSetChanged();

                refreshTotals();
                break;
        }
    }

    /**
     * Handles clicks inside a product row; position is used as the bill's index in the bill
     * adapter.
     */
    private void onProductAction(int position, int viewId, BillProduct product) {
        switch (viewId) {
            case R.id.selectIV:
                BillBean billBean = adapter.getItem(position);

                product.isSelected = !product.isSelected;
                if (product.isSelected) {
                    // Selecting takes the product's whole lack quantity and adds it to the bill
                    // total; for example, total "4" with lackQty 3 becomes 7, formatted by
                    // formatQuantity. Each of its SKUs is then set to its own lackQty.
                    product.quantity = product.lackQty;
                    if (billBean != null) {
                        billBean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), product.quantity));
                        billBean.isSelected = true;
                    }

                    List<SkuEntity> skus = product.skus;
                    if (skus != null && skus.size() > 0) {
                        for (SkuEntity sku : product.skus) {
                            sku.isSelected = true;
                            sku.quantity = sku.lackQty;
                        }
                    }
                } else {
                    // The product's quantity is captured before it is zeroed, so that the same
                    // amount can be taken off the bill total. For example, total "5" minus a
                    // product at 2 leaves 3, and the bill stays selected because 3 > 0.
                    double minusQuantity = -product.quantity;
                    product.quantity = 0;
                    if (billBean != null) {
                        double newTotalQuantity = DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), minusQuantity);
                        billBean.totalQuantity = DecimalMath.formatQuantity(newTotalQuantity);
                        billBean.isSelected = newTotalQuantity > 0;
                    }

                    List<SkuEntity> skus = product.skus;
                    if (skus != null && skus.size() > 0) {
                        for (SkuEntity sku : product.skus) {
                            sku.isSelected = false;
                            sku.quantity = 0;
                        }
                    }
                }

                adapter.notifyItemChanged(position);

                if (productAdapter != null) {
                    // The product row is found by identity in the product adapter, because
                    // position refers to the bill list, not the product list.
                    productAdapter.notifyItemChanged(productAdapter.indexOf(product));
                    binding.setBill(adapter.getItem(position));
                    binding.executePendingBindings();
                }

                viewModel.updateProductSelection(billBean, product);

                refreshTotals();
                break;
            case R.id.quantityTV:
                // Opens the quantity editor with the product's lack quantity as a hint and its
                // current quantity prefilled; the result is handled by applyProductQuantity.
                SkuQuantityDialog.show(getContext(), product.getName(), AppResources.getString(R.string.original_bill_colon) + DecimalMath.formatQuantity(product.lackQty), DecimalMath.formatQuantity(product.quantity),
                        (dialog, quantity) -> applyProductQuantity(position, product, dialog, quantity));
                break;

        }
    }

    /**
     * Sets a product's quantity to the value entered in the dialog and moves the bill total by the
     * difference, so that other products' shares of the total are kept.
     */
    private void applyProductQuantity(int position, BillProduct product, Dialog dialog, String quantity) {
        double quantityValue = DecimalMath.parseDecimal(quantity);
        BillBean billBean = adapter.getItem(position);
        // Delta between the new and old quantity. For example, old 3 and entered 5 give +2: the
        // product becomes 5 and a bill total of "10" becomes 12; entering 0 gives −3 and clears
        // both flags if the totals reach zero.
        double changQuantity = DecimalMath.subtract2(quantityValue, product.quantity);
        // 设置商品退单明显
        product.quantity = DecimalMath.add2(product.quantity, changQuantity);
        // A quantity of zero or less leaves the product unselected; the SKUs are not touched here.
        product.isSelected = product.quantity > 0;

        // 设置账单退单总量
        if (billBean != null) {
            double newTotalQuantity = DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), changQuantity);
            billBean.totalQuantity = DecimalMath.formatQuantity(newTotalQuantity);
            billBean.isSelected = newTotalQuantity > 0;
        }

        adapter.notifyItemChanged(position);

        if (productAdapter != null) {
            productAdapter.notifyItemChanged(productAdapter.indexOf(product));
        }

        viewModel.updateProductSelection(billBean, product);
        refreshTotals();

        // The dialog is closed only after the model, adapters and view model have all been
        // updated.
        dialog.dismiss();
    }

    /**
     * Handles clicks inside a SKU row. A change to the SKU quantity is passed as the same delta to
     * the entry of billBean.products at index skuPosition and to the bill's totalQuantity.
     */
    private void onSkuAction(int position, int skuPosition, int viewId, SkuEntity sku) {
        switch (viewId) {
            case R.id.selectIV:
                BillBean billBean = adapter.getItem(position);
                BillProduct billProduct = null;
                sku.isSelected = !sku.isSelected;
                if (sku.isSelected) {
                    // The SKU takes its whole lack quantity, and that amount is added to both the
                    // product and the bill total.
                    sku.quantity = sku.lackQty;
                    if (billBean != null) {
                        // Guards the index so that a missing or shorter product list skips the
                        // product update, while the bill total is still adjusted.
                        if (billBean.products != null && billBean.products.size() > skuPosition) {
                            billProduct = billBean.products.get(skuPosition);
                            billProduct.quantity = DecimalMath.add2(billProduct.quantity, sku.quantity);
                            billProduct.isSelected = true;
                        }
                        billBean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), sku.quantity));
                        billBean.isSelected = true;
                    }
                } else {
                    // Saved before zeroing, so that the product and the bill drop by exactly this
                    // SKU's quantity; each stays selected only while its remaining quantity is
                    // above zero.
                    double minusQuantity = -sku.quantity;
                    sku.quantity = 0;
                    if (billBean != null) {
                        if (billBean.products != null && billBean.products.size() > skuPosition) {
                            billProduct = billBean.products.get(skuPosition);
                            billProduct.quantity = DecimalMath.add2(billProduct.quantity, minusQuantity);
                            billProduct.isSelected = billProduct.quantity > 0;
                        }
                        double newTotalQuantity = DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), minusQuantity);
                        billBean.totalQuantity = DecimalMath.formatQuantity(newTotalQuantity);
                        billBean.isSelected = newTotalQuantity > 0;
                    }
                }

                adapter.notifyItemChanged(position);

                if (productAdapter != null) {
                    productAdapter.notifyItemChanged(skuPosition);
                    binding.setBill(adapter.getItem(position));
                    binding.executePendingBindings();
                }
                // billProduct is still null here when the product lookup was skipped.
                viewModel.updateSelectionState(billBean, billProduct, sku);
                refreshTotals();
                break;
            case R.id.quantityTV:
                // Same quantity editor as for products, labelled with the SKU's skuShow text; the
                // result goes to applySkuQuantity.
                SkuQuantityDialog.show(getContext(), sku.skuShow, AppResources.getString(R.string.original_bill_colon) + DecimalMath.formatQuantity(sku.lackQty), DecimalMath.formatQuantity(sku.quantity),
                        (dialog, quantity) -> applySkuQuantity(position, sku, skuPosition, dialog, quantity));
                break;

        }
    }

    /**
     * Applies a SKU quantity typed in the dialog and passes the difference on to the product at
     * skuPosition and to the bill total.
     */
    private void applySkuQuantity(int position, SkuEntity sku, int skuPosition, Dialog dialog, String quantity) {
        BillBean billBean = adapter.getItem(position);
        BillProduct billProduct = null;
        double quantityValue = DecimalMath.parseDecimal(quantity);
        // Zero is handled like deselecting: the old quantity is subtracted, and the product and
        // bill flags follow whether anything remains.
        if (quantityValue == 0) {
            sku.isSelected = false;
            double changQuantity = - sku.quantity;
            sku.quantity = 0;

            if (billBean != null) {
                if (billBean.products != null && billBean.products.size() > skuPosition) {
                    billProduct = billBean.products.get(skuPosition);
                    billProduct.quantity = DecimalMath.add2(billProduct.quantity, changQuantity);
                    billProduct.isSelected = billProduct.quantity > 0;
                }
                double newTotalQuantity = DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), changQuantity);
                billBean.totalQuantity = DecimalMath.formatQuantity(newTotalQuantity);

                billBean.isSelected = newTotalQuantity > 0;
            }
        } else {
            // For a nonzero entry, the delta is the new value minus the old one. For example, old
            // 2 and new 5 add 3 to the product and the bill, and both are then marked selected
            // whatever their totals are.
            double changeQuantity = DecimalMath.subtract2(quantityValue, sku.quantity);
            if (billBean != null) {
                if (billBean.products != null && billBean.products.size() > skuPosition) {
                    billProduct = billBean.products.get(skuPosition);
                    billProduct.quantity = DecimalMath.add2(billProduct.quantity, changeQuantity);
                    billProduct.isSelected = true;
                }

                double newTotalQuantity = DecimalMath.add2(DecimalMath.parseQuantity(billBean.totalQuantity), changeQuantity);
                billBean.totalQuantity = DecimalMath.formatQuantity(newTotalQuantity);
                billBean.isSelected = true;
            }
            // The SKU is updated only after the delta has been computed from its previous
            // quantity.
            sku.quantity = quantityValue;
            sku.isSelected = true;
        }

        adapter.notifyItemChanged(position);
        if (productAdapter != null) {
            productAdapter.notifyItemChanged(skuPosition);
        }

        dialog.dismiss();

        viewModel.updateSelectionState(billBean, billProduct, sku);
        refreshTotals();
    }

    private void refreshTotals() {
    }

    /**
     * Copies the search box text into the view model's current params without reloading.
     */
    private void fillSearchParams() {
        String value = binding.searchInput.getText().toString();

        BackReferenceParams params = viewModel.currentParams();
        if (!TextUtils.isEmpty(value)) {
            // Edit mode treats the text as a bill number. The other mode treats it as a general
            // search value and also drops any product chosen in the filter screen.
            if (binding.getEditable()) {
                params.billNo = value;
                params.searchValue = null;
            } else {
                params.billNo = null;
                params.searchValue = value;
                params.productId = null;
                params.productName = null;
            }
        } else {
            // Empty text clears both search fields but leaves productId and productName as the
            // filter set them.
            params.billNo = null;
            params.searchValue = null;
        }
    }

    /**
     * Receives each load result from the view model's live data and ends the loading dialog that
     * onRefresh started.
     */
    private void showBills(List bills) {
        DialogHelper.hideLoading();

        if (bills == null) {
            bills = new ArrayList();
        }

        // Any open product detail view is collapsed, because it still points at a bill from the
        // previous list.
        if (productAdapter != null) {
            binding.setBill(null);
            productAdapter = null;
            binding.billList.setAdapter(adapter);
        }

        adapter.setItems(bills);
        // The detail area is shown only when at least one bill was loaded; a null result counts as
        // an empty list.
        binding.setShowDetail(bills.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * Runs once saveSelectedBills reports back; it closes the loading dialog and leaves the
     * screen.
     */
    private void reloadAfterFilter(String result) {
        DialogHelper.hideLoading();
        goBack();
    }

    /**
     * Builds the fragment with the bill stored under "BILL_TAG", the key that onCreate reads back.
     */
    public static BillBackFragment newInstance(BillBean bean) {
        BillBackFragment fragment = new BillBackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL_TAG", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void accept(String error) {
        DialogHelper.hideLoading();
        super.accept(error);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public TelvoNiaBillAdapter createAdapter() {
        // Bill row clicks are routed to handleItemClick, the same method used by the binding's
        // selection callback.
        return new TelvoNiaBillAdapter((viewId, bean) -> handleItemClick(viewId, bean));
    }

    @Override
    public BillBackReferenceFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BillBackReferenceFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public BillSelectViewModel createViewModel() {
        return new ViewModelProvider(this).get(BillSelectViewModel.class);
    }

    @Override
    public void onRefresh() {
        DialogHelper.showLoadingText(getContext(), "BillBackRepository");

        super.onRefresh();
    }

    /**
     * Starts observing the bills before passing the argument bill to the view model, so a load
     * started by updateParams is delivered to showBills.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel.getLiveData().observe(getViewLifecycleOwner(), bills -> showBills(bills));
        viewModel.updateParams(bill);
    }

    /**
     * Only a BackReferenceParams result from the filter screen is acted on; it replaces the
     * current params and triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = getResultObject(requestCode, resultCode, data);

        if (result instanceof BackReferenceParams) {
            viewModel.applyParams((BackReferenceParams) result);
            // In general-search mode the search box is set to the returned searchValue, so that
            // the box and the params agree.
            if (!binding.getEditable()) {
                binding.searchInput.setText(((BackReferenceParams) result).searchValue);
            }
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightIV:
                // Opens the filter screen with the current params; its result returns through
                // onActivityResult.
                BackReferenceFilterActivity.open(this, viewModel.currentParams());
                break;
            case R.id.bottomLL:
                // The loading dialog stays up until the save callback reaches reloadAfterFilter.
                DialogHelper.showLoading(getContext());
                viewModel.saveSelectedBills(string -> reloadAfterFilter(string));
                break;
            case R.id.switchTV:
                // Switches the search mode that fillSearchParams reads, between bill-number search
                // and general search.
                boolean editable = binding.getEditable();
                binding.setEditable(!editable);
                binding.executePendingBindings();
                break;
            case R.id.searchIV:
                onRefresh();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or non-BillBean value falls back to an empty BillBean; with no arguments
            // bundle at all, bill stays null.
            Serializable data = bundle.getSerializable("BILL_TAG");
            if (data instanceof BillBean) {
                bill = (BillBean) data;
            } else {
                bill = new BillBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.setClickListener(this);
        // The bill adapter is attached first; handleItemClick later swaps it for a product adapter
        // and back again.
        binding.billList.setAdapter(adapter);
        binding.setSelectionCallback((viewId, bean) -> handleItemClick(viewId, bean));
        // The search action only fills the params; it does not reload, and the search icon
        // triggers onRefresh.
        EditTextUtil.setSearchActionListener(binding.searchInput, new ValueConsumer<Integer>() {
            @Override
            public void accept(Integer value) {
                // Runs when the keyboard search action is used on searchInput, and only copies the
                // text into the params.
                fillSearchParams();
            }
        });

        return view;
    }


}
