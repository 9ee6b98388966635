/*
 * Shows one transfer bill for confirmation and lets the user change product and per-SKU quantities
 * before saving it or turning it into a draft. The fragment reads the bill id from its arguments
 * and asks TransferConfirmViewModel to load the bill. On each LiveData update it prepares stock
 * text and hands the products to TransferProductAdapter. Row taps, button taps and typed text come
 * back through onProductAction and onSkuAction, which change quantities on the shared BillProduct
 * and SkuEntity objects and send each product delta through adjustQuantity so the bill total keeps
 * pace. Typed product and single-SKU quantities are applied only when the bill status is 3, the
 * same status that makes the adapter editable.
 */
package transfer.confirm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.image.ImageActivity;

import java.util.List;

import app.util.ProductStockFormatter;
import app.util.AppResources;
import app.util.DecimalMath;

import app.binding2.TransferConfirmBinding;

import app.bill3.BillProductHelper;

import net.ResultCallback;

import app.ui.BaseFragment;

public class TransferConfirmFragment extends BaseFragment implements View.OnClickListener {
    private TransferConfirmBinding binding;
    /**
     * Set from the "BILL_ID_TAG" argument in onCreate; it stays null if the fragment has no
     * arguments, and is then passed as is to loadBill.
     */
    private String billId;
    private TransferConfirmViewModel viewModel;
    private TransferProductAdapter adapter;

    /**
     * Use this factory rather than the constructor so the bill id survives fragment re-creation
     * through the arguments bundle; the key must match the one read in onCreate.
     */
    public static TransferConfirmFragment newInstance(String billId) {
        TransferConfirmFragment fragment = new TransferConfirmFragment();
        Bundle arguments = new Bundle();
        arguments.putString("BILL_ID_TAG", billId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            billId = arguments.getString("BILL_ID_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransferConfirmBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        // The adapter reports SKU-row events to onSkuAction and product-row events to
        // onProductAction; both edit the same BillProduct objects the adapter displays.
        adapter = new TransferProductAdapter(this::onSkuAction, this::onProductAction);
        binding.productList.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * Handles one product-row event, identified by the view id in action, and turns it into a
     * quantity delta for adjustQuantity. Returns early when the fragment has no context, such as
     * after it is detached.
     */
    private void onProductAction(int action, BillProduct product) {
        Context context = getContext();
        if (context == null) return;
        double totalQty;
        switch (action) {
            case R.id.controlTV:
            case R.id.constraint:
                // Tapping the selected product again clears the selection; notifyDataSetChanged
                // rebinds every row so both the old and the new selection redraw.
                if (adapter.getSelectedProduct() == product) {
                    adapter.setSelectedProduct(null);
                } else {
                    adapter.setSelectedProduct(product);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.addIV:
                adjustQuantity(1, product);
                break;
            case R.id.deleteIV:
                adjustQuantity(-1, product);
                break;
            case R.id.imageIV:
                ImageActivity.start(context, product.getImageUrl());
                break;
            case R.id.productQuantityTV:
                BillBean billBean = binding.getBill();
                // Typed text in product.tempString is applied only for status 3, as a delta
                // against the stored quantity; for example, typing 5 over a stored 2 adds 3 to the
                // product and to the bill total.
                if (billBean != null && billBean.status == 3) {
                    double qty = DecimalMath.parseQuantity(product.tempString);
                    adjustQuantity(DecimalMath.subtract2(qty, product.quantity), product);
                    product.quantity = qty;
                }
                break;
            // Sets every SKU to the typed value and moves the product by the difference between
            // the new and old SKU sums. Example: SKUs at 2, 1 and 0 with 4 typed give an old sum
            // of 3 and a new sum of 12, so adjustQuantity receives 9.
            case R.id.skuTotalQuantity:
                double skuQty = DecimalMath.parseQuantity(product.tempString);
                List<SkuEntity> skuEntities = product.skus;
                if (skuEntities != null && skuEntities.size() > 0) {
                    totalQty = 0;
                    for (SkuEntity sku : skuEntities) {
                        totalQty += sku.quantity;
                        sku.quantity = skuQty;
                    }
                    skuQty = DecimalMath.multiply2(skuQty, skuEntities.size());
                    adjustQuantity(DecimalMath.subtract2(skuQty, totalQty), product);
                }
                break;
            // Adds one to each SKU, so the product delta equals the SKU count. With no SKUs the
            // delta is 0, and adjustQuantity only recomputes amounts and rebinds the bill.
            case R.id.addTotalIV:
                totalQty = 0;
                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity sku : skus) {
                        sku.quantity = DecimalMath.add2(sku.quantity, 1.0);
                        totalQty = DecimalMath.add2(totalQty, 1.0);
                    }
                }
                adjustQuantity(totalQty, product);
                break;
            // Lowers each SKU by one but never below zero: a SKU above 1 loses 1, and a SKU
            // between 0 and 1 drops to 0 and loses its whole amount. Example: SKUs at 3, 0.5 and 0
            // give a delta of -1.5.
            case R.id.deleteTotalIV:
                totalQty = 0;
                skuEntities = product.skus;
                if (skuEntities != null && skuEntities.size() > 0) {
                    for (SkuEntity sku : skuEntities) {
                        double quantity = sku.quantity;
                        if (quantity > 1) {
                            sku.quantity = DecimalMath.subtract2(quantity, 1.0);
                            totalQty = DecimalMath.subtract2(totalQty, 1.0);
                        } else if (quantity > 0) {
                            totalQty = DecimalMath.subtract2(totalQty, quantity);
                            sku.quantity = 0;
                        }
                    }
                }
                adjustQuantity(totalQty, product);
                break;
        }
    }

    /**
     * Handles one SKU-row event. parentPosition picks the owning product from the adapter, so the
     * product quantity and the bill total move with the SKU.
     */
    private void onSkuAction(int parentPosition, int action, SkuEntity sku) {
        Context context = getContext();
        if (context == null) return;
        BillProduct product = adapter.getItem(parentPosition);
        switch (action) {
            case R.id.itemLL:
                BillBean bill = binding.getBill();
                // As with typed product text, a typed SKU quantity is applied only for status 3,
                // as a delta against the SKU's stored quantity.
                if (bill != null && bill.status == 3) {
                    // Reads the typed text that the sku adapter writes to sku.tempString.
                    double qty = DecimalMath.parseDecimal(sku.tempString);
                    adjustQuantity(DecimalMath.subtract2(qty, sku.quantity), product);
                    sku.quantity = qty;
                }
                break;
            case R.id.deleteIV:
                // fill stays true only if the SKU really lost one unit. A SKU at 0 goes to -1, is
                // clamped back to 0, and leaves the product unchanged.
                boolean fill = true;
                sku.quantity -= 1;
                if (sku.quantity < 0) {
                    sku.quantity = 0;
                    fill = false;
                }
                if (fill) {
                    adjustQuantity(-1, product);
                }
                break;
            case R.id.addIV:
                sku.quantity = DecimalMath.add2(sku.quantity, 1.0);
                adjustQuantity(1, product);
                break;
            default:
                break;
        }
    }

    /**
     * Applies a signed delta to the product and the bill total. A delta that would make the
     * product quantity negative is dropped, leaving product and bill untouched. Otherwise
     * BillProductHelper recomputes the product's amounts, and the bill is rebound so the view
     * shows the new total.
     */
    protected void adjustQuantity(double qty, BillProduct product) {
        if (product != null) {
            double newQuantity = DecimalMath.add2(product.quantity, qty);
            if (newQuantity < 0) return;
            product.quantity = newQuantity;
            BillProductHelper.fillAmounts(product);

            BillBean bean = binding.getBill();
            // totalQuantity is held as text, so it is parsed, increased by the same delta and
            // formatted back on every change; for example, "10" with a delta of -1.5 becomes the
            // formatted form of 8.5.
            bean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseDecimal(bean.totalQuantity), qty));
            binding.setBill(bean);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and the observer is tied to the view
        // lifecycle so updates stop when the view is destroyed. Load errors go to showMessage
        // rather than the LiveData.
        viewModel = new ViewModelProvider(this).get(TransferConfirmViewModel.class);
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), this::showBill);
        viewModel.loadBill(billId, this::showMessage);
    }

    /**
     * Binds the loaded bill and prepares each product and SKU for display before handing the list
     * to the adapter. A null bill skips all of that but still flushes pending bindings.
     */
    private void showBill(BillBean bill) {
        if (bill != null) {
            binding.setBill(bill);
            List<BillProduct> products = bill.products;
            ProductStockFormatter.formatProductStocks(products);
            if (products != null && products.size() > 0) {
                for (BillProduct product : products) {
                    // The unit rate comes from the unit whose id equals product.unitId. It stays 1
                    // when no unit matches or units are missing, and a rate of 0 becomes 1 so the
                    // stock divisions below never divide by zero.
                    int unitRate = 1;
                    List<UnitsBean> units = product.units;
                    if (units != null && units.size() > 0) {
                        for (UnitsBean unit : units) {
                            if (unit.getId().equals(product.unitId)) {
                                unitRate = unit.getRate();
                                break;
                            }
                        }
                        if (unitRate == 0) {
                            unitRate = 1;
                        }
                    }
                    // inputQty keeps the loaded quantity beside the editable one. stockShow is
                    // stock over openable stock in the chosen unit; for example, stock 24 and
                    // openable 12 at rate 6 show 4 and 2 joined by a slash.
                    product.inputQty = product.quantity;
                    product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), unitRate))
                            + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(product.getOpenableStock(),
                            unitRate));
                    List<SkuEntity> skuEntities = product.skus;
                    if (skuEntities != null && skuEntities.size() > 0) {
                        for (SkuEntity skuEntity : skuEntities) {
                            // SKUs are scaled by the same unit rate as their product.
                            skuEntity.inputQty = skuEntity.quantity;
                            skuEntity.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(skuEntity.getStock(),
                                    unitRate)) + "/"
                                    + DecimalMath.formatQuantity(DecimalMath.divide2(skuEntity.getOpenableStock(),
                                    unitRate));
                        }
                    }
                }
            }

            if (bill.status == 2) {
                binding.toolbar.setLeftText(AppResources.getString(R.string.transfer_draft));
            }
            // setEditable must run before setItems so that SKU adapters created for new rows pick
            // up the flag in onCreateViewHolder.
            adapter.setEditable(bill.status == 3);
            adapter.setItems(products);
            // The confirmed flag is true only when the bill has at least one product.
            binding.setConfirmed(products != null && products.size() > 0);
        }

        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.submitButTV:
                // Saves the bill as currently edited. On success it sets the result "Refresh" for
                // the caller before leaving; on failure it only shows the message.
                viewModel.submitBill(binding.getBill(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        setResultObject("Refresh");
                        goBack();
                    }

                    @Override
                    public void onError(String e) {
                        showMessage(e);
                    }
                });
                break;
            case R.id.rightTV:
                // Converts the bill through transferBill, then opens BillTransferActivity with the
                // same id and closes this screen; failures only show the message.
                String id = binding.getBill().getId();
                viewModel.transferBill(id, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        BillTransferActivity.startWithBillId(TransferConfirmFragment.this, id);
                        goBack();
                    }

                    @Override
                    public void onError(String e) {
                        showMessage(e);
                    }
                });
                break;
        }
    }
}
