/*
 * Runs the product list page of a bill being edited. It creates or loads a bill through
 * BillViewModel, shows its lines in BillProductAdapter, and keeps the bill's totalQuantity and
 * totalMoney strings in step as lines are added, removed, re-priced, re-united or marked as gifts.
 * Most edits patch the totals by the change in one line's amount. recalculateTotals rebuilds them
 * from all lines when needsTotalRecalc is set by another screen. Each local write clears
 * shouldReload, so bills from the view model's LiveData do not replace the list until onResume or
 * the SKU screen sets it again. Results from other screens (a customer, a scanned barcode, a saved
 * bill) arrive through onActivityResult, and a saved bill leads to a fresh bill plus a completion
 * dialog with print and delivery actions.
 */
package app.bill.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.bill.product.BillProductActivity;
import com.welbelor.jdxs.module.bill.settlement.SettlementActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import app.ui.BaseFragment;
import app.bill3.BillProductHelper;
import app.binding2.BillFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.bill2.BillHelper;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.listener.ValueConsumer;
import printer.BluetoothPrinter2;
import swipe.SwipeActionListener;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ListUtils;
import app.util.ViewUtils;
import app.util.WarehouseLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses set billType and may override loadBillById and onBeforeSave; the fragment listens to
 * layout clicks, product row events and SKU row events itself.
 */
public abstract class BillProductFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<BillProduct>, SwipeActionListener, PositionCallback<SkuEntity> {
    /**
     * Type 44 is the only type that skips the customer check in hasMissingBillInfo, and
     * openScanIfReady needs its input warehouse in place of a customer.
     */
    protected int billType;
    protected BillBean bill;
    protected BillProductAdapter adapter;
    protected BillFragmentBinding binding;
    protected BillViewModel viewModel;
    protected String billId;
    /**
     * While false, onBillLoaded ignores every bill it receives, so the list being edited is not
     * replaced; onResume and the SKU row click set it true, and local writes set it false before
     * saving.
     */
    protected boolean shouldReload;
    /**
     * Set when another screen may have changed lines; the next onBillLoaded that finds lines
     * rebuilds the totals once and clears it.
     */
    protected boolean needsTotalRecalc = false;
    /**
     * When true, initViewModel neither loads nor creates a bill.
     */
    protected boolean isShowBill = false;
    /**
     * Taken from the arguments; a non-empty clientId makes a new bill carry this customer and the
     * store's warehouse.
     */
    private String clientName, clientId;
    private final WarehouseLoader warehouseSelector = WarehouseLoader.create();
    /**
     * A product passed in the arguments; openScanIfReady opens its page once the bill is ready,
     * then clears it so it opens only once.
     */
    private ProductBean scannedProduct;

    /**
     * Returns true, after a toast, when a step must stop: no bound bill, no warehouse, or no
     * customer for any type but 44. An empty id and "0" both count as unset.
     */
    protected boolean hasMissingBillInfo() {
        BillEntity bill = binding.getBill();
        if (bill == null) return true;

        String warehouseId = bill.getWarehouseId();
        if (TextUtils.isEmpty(warehouseId) || "0".equals(warehouseId)) {
            ToastDialog.showMessage(getContext(), "请选择仓库！");
            return true;
        }

        String customerId = bill.getCustomerId();
        if ((TextUtils.isEmpty(customerId) || "0".equals(customerId)) && billType != 44) {
            ToastDialog.showMessage(getContext(), "请选择客户！");
            return true;
        }
        return false;
    }

    /**
     * Works from the current totals instead of summing again: each selected line takes price ×
     * discount/100 × quantity off the money, unless it is a gift, and its whole quantity off the
     * count. Example: price 10, discount 80, quantity 3 removes 24 money and 3 quantity.
     */
    protected void deleteSelectedProducts() {
        double money = DecimalMath.parseDecimal(binding.getBill().totalMoney);
        double quantity = DecimalMath.parseDecimal(binding.getBill().totalQuantity);
        List<BillProduct> selected = new ArrayList<>();
        List<BillProduct> items = adapter.getItems();
        for (BillProduct product : items) {
            if (product.isSelected) {
                if (!product.isDonate()) {
                    money = DecimalMath.subtract2(money,
                            DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100.0)), product.quantity));
                }
                quantity = DecimalMath.subtract2(quantity, product.quantity);
                viewModel.deleteProduct(product);
                selected.add(product);
            }
        }
        updateBillTotals(DecimalMath.formatAmount(money), DecimalMath.formatQuantity(quantity));
        // Lines are removed after the loop, because removing from a standard list while the
        // for-each walks it throws ConcurrentModificationException.
        items.removeAll(selected);
        adapter.setItems(items);
        // An emptied bill hides the detail bar, and the page always leaves edit mode here.
        binding.setShowDetail(quantity > 0);
        binding.setEditable(false);
    }

    /**
     * Makes each line's gift flag equal its selection. A line that becomes a gift has its money
     * taken off the total, and a line that stops being one has it added back. Lines that already
     * match are only unselected. Quantity totals stay, since gifts count in them. Example:
     * selecting a non-gift line of price 5, discount 100, quantity 4 takes 20 off.
     */
    protected void applyDonateToggle() {
        shouldReload = false;
        double money = DecimalMath.parseDecimal(binding.getBill().totalMoney);
        for (BillProduct product : adapter.getItems()) {
            if (product.isSelected != product.isDonate()) {
                product.setDonate(product.isSelected);
                double productMoney = DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100.0)), product.quantity);
                if (product.isSelected) {
                    money = DecimalMath.subtract2(money, productMoney);
                } else {
                    money = DecimalMath.add2(money, productMoney);
                }
                viewModel.addProduct(product);
            }
            // Selection is cleared on every line, whether or not its flag changed.
            product.isSelected = false;
        }
        saveTotalMoney(DecimalMath.formatAmount(money));
    }

    /**
     * isOutbound true sets the bill's main warehouse, false its input warehouse. The choice is
     * ignored when no bill is bound or its key is 0. After saving, openScanIfReady may open a
     * product passed in the arguments.
     */
    protected void pickWarehouse(final boolean isOutbound) {
        warehouseSelector.loadWarehouses(getContext(), false, new ValueConsumer<WarehouseBean>() {
            @Override
            public void accept(WarehouseBean warehouse) {
                BillBean billBean = binding.getBill();
                if (billBean != null && billBean.getKey() != 0) {
                    if (isOutbound) {
                        billBean.setWarehouseId(warehouse.getId());
                        billBean.setWarehouseName(warehouse.getName());
                    } else {
                        billBean.setInputWarehouseId(warehouse.getId());
                        billBean.setInputWarehouseName(warehouse.getName());
                    }
                    binding.setBill(billBean);
                    binding.executePendingBindings();
                    viewModel.updateWarehouse(billBean);
                    openScanIfReady(billBean);
                }
            }
        });
    }

    /**
     * Changes only the money total, for paths that leave the quantity as it is.
     */
    protected void saveTotalMoney(String total) {
        BillBean billBean = binding.getBill();
        billBean.totalMoney = total;
        binding.setBill(billBean);
        viewModel.updateTotal(billBean);
    }

    protected void updateBillTotals(String money, String quantity) {
        BillBean billBean = binding.getBill();
        billBean.totalMoney = money;
        billBean.totalQuantity = quantity;
        binding.setBill(billBean);
        viewModel.updateTotal(billBean);
    }

    /**
     * The common path for quantity edits, also called with a delta of 0 to re-price a line. A
     * change that would take the line below 0 is dropped whole: quantity 0.5 with delta -1 changes
     * nothing. fillAmounts recomputes the line's amount, the quantity total moves by the delta,
     * and the money total by the amount's difference.
     */
    protected void changeProductQuantity(double deltaQty, BillProduct product) {
        if (product == null) return;

        double quantity = DecimalMath.add2(product.quantity, deltaQty);
        if (quantity < 0) return;

        product.quantity = quantity;
        // The old amount is captured before fillAmounts so the bill total can be adjusted by the
        // difference. For example, old 20 and new 30 add 10 to the bill total.
        double oldAmount = product.amount;

        BillProductHelper.fillAmounts(product);
        BillBean billBean = binding.getBill();

        billBean.totalQuantity = DecimalMath.formatQuantity(
                DecimalMath.add2(DecimalMath.parseDecimal(billBean.totalQuantity), deltaQty)
        );

        // totalMoney is patched directly, as on the add and delete paths; a donated line was never
        // counted in it, so only its quantity changes.
        if (!product.isDonate()) {
            billBean.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(
                    DecimalMath.subtract2(DecimalMath.parseDecimal(billBean.totalMoney), oldAmount),
                    product.amount
            ));
        }

        // The detail bar shows only while the bill holds some quantity.
        binding.setShowDetail(DecimalMath.parseDecimal(billBean.totalQuantity) > 0);
        binding.setBill(billBean);
        viewModel.updateTotal(billBean);
        // Cleared just before the line is stored, so the bill that follows the write does not
        // rebuild the list.
        shouldReload = false;
        viewModel.updateProductQuantity(product);
    }

    /**
     * Moves only the money total, by price × discount/100 × quantity: added for a normal line,
     * subtracted for a gift. The long-click gift toggle calls it for a line already listed and
     * counted in the quantity. Turning a line of price 10, discount 100, quantity 2 into a gift
     * takes 20 off.
     */
    protected void addProductToBill(BillProduct product) {

        if (product == null) return;

        BillBean billBean = binding.getBill();
        if (product.isDonate()) {
            billBean.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(billBean.totalMoney),
                    -DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100.0)), product.quantity)));
        } else {
            billBean.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(billBean.totalMoney),
                    DecimalMath.multiply2(DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100.0)), product.quantity)));
        }
        binding.setBill(billBean);
        viewModel.updateTotal(billBean);
        shouldReload = false;
        viewModel.addProduct(product);
    }

    /**
     * Takes a line already removed from the adapter off the bill: its quantity always, its money
     * only when it is not a gift. It then deletes the line through the view model.
     */
    protected void subtractProductFromBill(BillProduct product) {
        if (product == null) return;

        BillBean billBean = binding.getBill();
        billBean.totalQuantity = DecimalMath.formatQuantity(
                DecimalMath.add2(DecimalMath.parseDecimal(billBean.totalQuantity), -product.quantity)
        );
        binding.setShowDetail(DecimalMath.parseDecimal(billBean.totalQuantity) > 0);
        binding.setEditable(false);

        if (!product.isDonate()) {
            billBean.totalMoney = DecimalMath.formatAmount(
                    DecimalMath.add2(DecimalMath.parseDecimal(billBean.totalMoney),
                            -DecimalMath.multiply2(
                                    DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100.0)),
                                    product.quantity
                            )
                    )
            );
        }
        binding.setBill(billBean);
        viewModel.updateTotal(billBean);
        shouldReload = false;
        viewModel.deleteProduct(product);

        // With no lines left, the header returns to the state afterSaveBill gives a fresh bill.
        if (adapter.getItems() == null || adapter.getItems().size() == 0) {
            binding.appBar.setExpanded(true);
            binding.headerBinding.setLeftIcon(null);
        }
    }

    /**
     * Must run after the view exists, because the observer is tied to getViewLifecycleOwner. A
     * non-empty billId goes to loadBillById; otherwise a new bill is created without a completion
     * dialog.
     */
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(BillViewModel.class);
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), this::onBillLoaded);

        if (!isShowBill) {
            if (!TextUtils.isEmpty(billId)) {
                loadBillById();
            } else {
                initBill(false, null);
            }
        }
    }

    /**
     * Hook for subclasses to adjust a newly initialised bill before the view model stores it.
     */
    protected void onBeforeSave(BillBean bill) {
        // Default no-op
    }

    /**
     * Hook for subclasses; the base does nothing, so a billId alone loads no bill here.
     */
    protected void loadBillById() {

    }

    private void printIfConfigured(BillBean bill, Context context) {
        // The print settings are handed to autoPrint together with the saved bill and the context
        // captured by the caller.
        VelmeLioData.getInstance().getVelmeLio(setting -> autoPrint(context, bill, setting));
    }

    /**
     * Sets every SKU of the line to the quantity typed in its total box and moves the line by the
     * difference. Example: SKUs at 1, 2 and 0 (sum 3) each set to 2 give 6, so the line rises by
     * 3. A line without SKUs is left as it is.
     */
    private void applySkuQuantity(final BillProduct product) {
        double qty = DecimalMath.parseQuantity(product.tempString);
        List<SkuEntity> skus = product.skus;

        if (skus != null && skus.size() > 0) {
            double total = 0;
            // The old sum is read in the same loop that overwrites each SKU, so each quantity is
            // added before its assignment.
            for (SkuEntity sku : skus) {
                total += sku.quantity;
                sku.quantity = qty;
                viewModel.updateProductSku(sku);
            }
            changeProductQuantity(DecimalMath.subtract2(DecimalMath.multiply2(qty, skus.size()), total), product);
        }
    }

    @Override
    public void onPositionChanged(int position, int action, SkuEntity sku) {
        Context context = getContext();
        if (context == null) return;

        BillProduct product = adapter.getItem(position);

        switch (action) {
            case R.id.addIV:
                // Adding always succeeds, so the product rises by exactly 1 as well.
                sku.quantity = DecimalMath.add2(sku.quantity, 1);
                changeProductQuantity(1, product);
                viewModel.updateProductSku(sku);
                break;
            case R.id.deleteIV:
                boolean needChange = true;
                double before = sku.quantity;
                // Decrementing clamps the SKU quantity at 0, and the product drops by what the SKU
                // lost: a fractional quantity below 1 only its fraction, 0 nothing.
                if ((sku.quantity = DecimalMath.subtract2(sku.quantity, 1)) < 0) {
                    sku.quantity = 0;
                    needChange = before > 0;
                }
                if (needChange) {
                    changeProductQuantity(DecimalMath.subtract2(sku.quantity, before), product);
                }
                viewModel.updateProductSku(sku);
                break;
            case R.id.quantityTV:
                // The delta is taken from the SKU's old quantity, so sku.quantity is overwritten
                // only after the product has moved: typing 5 over 2 adds 3.
                double quantity = DecimalMath.parseDecimal(sku.tempString);
                changeProductQuantity(DecimalMath.subtract2(quantity, sku.quantity), product);
                sku.quantity = quantity;
                viewModel.updateProductSku(sku);
                break;
        }
    }

    /**
     * Prints only when the setting asks for printing after a save. With no default device address,
     * it shows "auto print failed: no default printer" instead of choosing a device.
     */
    private void autoPrint(Context context, BillBean bill, VelmeLioBean setting) {
        if (setting != null && setting.isPrintAfterBillSaved) {
            String defaultMac = setting.defaultDeviceAddress;

            if (!TextUtils.isEmpty(defaultMac)) {
                BluetoothPrinter2.getInstance().print(context, setting, defaultMac, bill);
            } else {
                showMessage("自动打印失败：无默认打印机");
            }
        }
    }

    /**
     * Opens delivery for the saved bill's customer, then closes the dialog and this screen.
     */
    private void openDelivery(BillBean bill, Dialog dialog) {
        DeliveryActivity.startShowBill(this, bill.getCustomerId(), bill.getCustomerName(), true);
        DialogHelper.dismissSafely(dialog);
        finishActivity();
    }

    // Opens the product page for the scanned product once the bill has its required warehouse/customer
    private void openScanIfReady(BillBean bill) {
        // Other types need a customer and a warehouse; type 44 needs both warehouses instead.
        // These tests look only for empty strings.
        if (bill != null &&
                !TextUtils.isEmpty(bill.getCustomerId()) &&
                !TextUtils.isEmpty(bill.getWarehouseId()) &&
                scannedProduct != null && billType != 44) {
            BillProductActivity.openByScanCode(this, bill.getKey(), scannedProduct.getBarCode());
            scannedProduct = null;
        } else if (billType == 44 && scannedProduct != null && bill != null &&
                !TextUtils.isEmpty(bill.getInputWarehouseId()) && !TextUtils.isEmpty(bill.getWarehouseId())) {
            BillProductActivity.openByScanCode(this, bill.getKey(), scannedProduct.getBarCode());
            scannedProduct = null;
        }
    }

    /**
     * Creates a blank bill, lets SystemConfigData fill it, and continues in onBillInitialized.
     * isShowDialog and bill pass through unchanged: when true, bill is the earlier saved bill the
     * completion dialog describes. Without a client, the type is set here; with one,
     * onBillInitialized sets it together with the customer.
     */
    private void initBill(final boolean isShowDialog, final BillBean bill) {
        final BillBean billBean = new BillBean();
        if (TextUtils.isEmpty(clientId)) {
            billBean.setBillType(this.billType);
        }
        SystemConfigData.initBill(billBean, initedBillBean -> onBillInitialized(isShowDialog, bill, initedBillBean));
    }

    private void onBillDialogAction(Context context, BillBean bill, Dialog dialog, Integer which) {
        // A null choice counts as done. Done deletes the view model's bill and closes the screen;
        // any id not listed only closes the dialog.
        int id = which == null ? R.id.doneTV : which;
        switch (id) {
            case R.id.printTV:
                MenuDialog.showMenuByIndex(context, R.array.print_type, type -> onPrintTypeChosen(context, bill, type));
                break;
            case R.id.sendTV:
                BillHelper.loadDeliveryBill(context, bill, () -> openDelivery(bill, dialog));
                break;
            case R.id.doneTV:
                viewModel.deleteBill();
                DialogHelper.dismissSafely(dialog);
                finishActivity();
                break;
            default:
                DialogHelper.dismissSafely(dialog);
                break;
        }
    }

    private void onPrintTypeChosen(Context context, BillBean bill, int selectedIndex) {
        // Index 0 opens RenveMexPreviewActivity, 1 Bluetooth printing and 2 the Bluetooth preview;
        // other values do nothing.
        switch (selectedIndex) {
            case 0:
                RenveMexPreviewActivity.open(context, bill);
                break;
            case 1:
                BluetoothPrintActivity.launch(context, bill);
                break;
            case 2:
                shareBill(context, bill);
                break;
        }
    }

    private void shareBill(Context context, BillBean bill) {
        BluetoothPreviewActivity.launch(context, bill);
    }

    /**
     * Rebuilds the quantity and money totals from scratch by filling each product's amount; donated
     * lines count in the quantity only. This corrects drift from incremental updates. An empty or
     * null list sets the totals to 0.
     */
    protected void recalculateTotals(List<BillProduct> products) {
        double qty = 0, amount = 0;
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                BillProductHelper.fillAmounts(product);
                //赠品不计金额
                if (!product.isDonate()) {
                    amount = DecimalMath.add2(amount, product.amount);
                }
                qty = DecimalMath.add2(qty, product.quantity);
            }
        }
        BillBean billBean = binding.getBill();
        // With no bound bill, the rebuilt totals are dropped.
        if (billBean != null) {
            billBean.totalQuantity = DecimalMath.formatQuantity(qty);
            billBean.totalMoney = DecimalMath.formatAmount(amount);
            // Unlike the incremental paths, this also stores the money as the bill's numeric
            // amount.
            billBean.setAmount(amount);
            binding.setShowDetail(qty > 0);
            binding.setBill(billBean);
            viewModel.updateTotal(billBean);
            shouldReload = false;
            binding.executePendingBindings();
        }
    }

    /**
     * Moves the saved bill's number, id, status and handler onto the working bill, then starts a
     * fresh bill whose completion dialog describes that saved bill.
     */
    private void copyBillIdentity(BillBean source, BillBean target) {
        target.setBillNo(source.getBillNo());
        target.setId(source.getId());
        target.status = source.status;
        target.handler = source.handler;
        // Passing target with true makes afterSaveBill show the completion dialog for it and start
        // auto printing.
        initBill(true, target);
    }

    /**
     * Applies a bill from the view model only while shouldReload is set. A single line starts as
     * the selected, expanded one; any other count clears the selection. The bill is bound only
     * when none is bound yet, so the bound bill object stays the same.
     */
    protected void onBillLoaded(BillBean bill) {
        if (bill != null && shouldReload) {
            List<BillProduct> products = bill.products;
            if (products != null && products.size() == 1) {
                adapter.setSelectedProduct(bill.products.get(0));
            } else {
                adapter.setSelectedProduct(null);
            }
            adapter.setItems(bill.products);
            if (binding.getBill() == null) {
                binding.setBill(bill);
            }
            if (bill.products != null && bill.products.size() > 0) {
                binding.appBar.setExpanded(false);
                binding.headerBinding.setLeftIcon(getResources().getDrawable(R.drawable.ic_more, null));

                // The rebuild runs only for a bill with lines; with none, the flag stays set for a
                // later load.
                if (needsTotalRecalc) {
                    recalculateTotals(bill.products);
                    needsTotalRecalc = false;
                }
            }
            binding.setShowDetail(DecimalMath.parseDecimal(binding.getBill().totalQuantity) > 0);
            binding.executePendingBindings();
        }
        binding.executePendingBindings();
    }

    /**
     * billBean is the new blank bill to bind, and billBean1 is the view model's version of it.
     * bill is the earlier saved bill, present only on the completion path. The header is first
     * reset to its empty state; then either the dialog and auto print follow, or a pending scanned
     * product may open against the new bill.
     */
    private void afterSaveBill(BillBean billBean, boolean isShowDialog, BillBean bill, BillBean billBean1) {
        binding.setBill(billBean);
        binding.executePendingBindings();
        binding.appBar.setExpanded(true);
        binding.headerBinding.setLeftIcon(null);
        binding.setShowDetail(false);
        if (isShowDialog && bill != null) {
            Context context = getContext();
            // A detached fragment skips both the dialog and auto printing.
            if (context == null) return;

            BillDoneDialog.show(context,
                    bill.getBillType(),
                    bill.status,
                    bill.getCustomerName(),
                    DecimalMath.formatAmount(bill.getClearingAmount()),
                    bill.getBillNo(),
                    (dialog, which) -> onBillDialogAction(context, bill, dialog, which)
            );
            printIfConfigured(bill, context);
        } else {
            openScanIfReady(billBean1);
        }
    }

    private void saveBillInBackground(BillBean billBean, boolean isShowDialog, BillBean bill, BillBean billBean1) {
        // Only posts afterSaveBill to the main thread, where Android views must be changed.
        ThreadUtil.runOnMainThread(() -> afterSaveBill(billBean, isShowDialog, bill, billBean1));
    }

    private void onBillInitialized(boolean isShowDialog, BillBean bill, BillBean billBean) {
        // With a client from the arguments, the bill gets that customer and, when the store has an
        // id, the store as its warehouse.
        if (!TextUtils.isEmpty(clientId)) {
            billBean.setBillType(this.billType);
            billBean.setCustomerId(clientId);
            billBean.setCustomerName(clientName);
            StoreBean store = SystemConfigData.getStore();
            if (store != null && !TextUtils.isEmpty(store.getSid())) {
                billBean.setWarehouseId(store.getSid());
                billBean.setWarehouseName(store.getSname());
            }
        }
        // Runs before viewModel.initBill, so changes made by a subclass are stored with the bill.
        onBeforeSave(billBean);
        viewModel.initBill(billBean, initedBill -> saveBillInBackground(billBean, isShowDialog, bill, initedBill));
    }

    private void applyProductPriceEdit(BillProduct oldItem, Dialog dialog, BillProduct newItem) {
        // Uses the current price of oldItem, the line from the list. Each SKU takes the normalized
        // price, and a zero quantity change recomputes the amount and patches the money total by
        // its difference before the price is saved.
        if (oldItem.isSku) {
            List<SkuEntity> skus = oldItem.skus;
            if (skus != null && skus.size() > 0) {
                for (SkuEntity sku : skus) {
                    sku.price = DecimalMath.normalizePrice(oldItem.price);
                }
            }
        }
        changeProductQuantity(0, oldItem);
        viewModel.updateProductPrice(oldItem);
        adapter.notifyDataSetChanged();
        DialogHelper.dismissSafely(dialog);
    }

    private void onProductLongClickItem(Context context, BillProduct item, Integer which) {
        // Cases follow the menu built in onIndexedItem: 0 price history, 1 gift toggle, 2 note, 3
        // delete.
        switch (which) {
            case 0:
                PriceHistoryDialog.show(context, billType, item, (dialog, oldItem) -> applyProductPriceEdit(item, dialog, oldItem));
                break;
            case 1:
                item.setDonate(!item.isDonate());
                int index = adapter.indexOf(item);
                if (index != -1) {
                    adapter.notifyItemChanged(index);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The flag is flipped first, so addProductToBill subtracts the money for a new
                // gift and adds it back for a former one.
                addProductToBill(item);

                break;
            case 2:
                InputDialog.showFilteredInput(context, R.string.note, item.comment, R.string.enter_please, R.string.save, new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        item.comment = content;
                        int index = adapter.indexOf(item);
                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        DialogHelper.dismissSafely(dialog);
                        // Only the note changes, and the line is stored again through addProduct.
                        shouldReload = false;
                        viewModel.addProduct(item);
                    }
                });
                break;
            case 3:
                InputDialog.showInputWithTitle(context, AppResources.getFormattedString(R.string.delete_sure_hint, item.getName()), R.string.sure, new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String extra) {

                        List<BillProduct> items = adapter.getItems();
                        // Totals change only when the line was really in the list, so a line
                        // already gone changes nothing.
                        if (items.remove(item)) {
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            subtractProductFromBill(item);
                            DialogHelper.dismissSafely(dialog);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndexedItem(int id, BillProduct item) {
        Context context = getContext();
        // Nothing happens once the fragment is detached, since every case needs a context.
        if (context == null) return;

        switch (id) {
            case R.id.imageIV:
                ImageActivity.start(getContext(), item.getImageUrl());
                break;

            case R.id.controlTV:
                // Tapping the expanded line collapses it; any other line becomes the single
                // expanded one, and the list scrolls to it.
                if (adapter.getSelectedProduct() == item) {
                    adapter.setSelectedProduct(null);
                } else {
                    adapter.setSelectedProduct(item);
                }
                adapter.notifyDataSetChanged();
                ViewUtils.scrollToOffset(binding.listView, adapter.indexOf(item));
                break;
            case R.id.unitTV:
            case R.id.unitSelectIV:
                final List<UnitsBean> units = item.units;
                // The menu appears only with two or more units. Units are keyed by name, so of two
                // units with the same name, the later one is offered in the first one's place.
                if (units != null && units.size() > 1) {
                    Map<String, UnitsBean> map = new LinkedHashMap<>();
                    for (UnitsBean unit : units) {
                        map.put(unit.getName(), unit);
                    }
                    MenuDialog.showMapMenu(context, map, new ValueConsumer<UnitsBean>() {
                        @Override
                        public void accept(final UnitsBean o) {
                            // The first callback keeps the line's price; the second also takes the
                            // unit's price and discount.
                            InputDialog.showTwoButtonDialog(
                                    getContext(), R.string.change_unit_price,
                                    R.string.no, R.string.yes, new DialogConfirmCallback<String>() {
                                        @Override
                                        public void onConfirm(Dialog dialog, String content) {
                                            applyUnit(false, o, item);
                                            DialogHelper.dismissSafely(dialog);
                                        }
                                    }, new DialogConfirmCallback<String>() {
                                        @Override
                                        public void onConfirm(Dialog dialog, String content) {
                                            applyUnit(true, o, item);
                                            DialogHelper.dismissSafely(dialog);
                                        }
                                    });
                        }
                    });
                }
                break;
            case R.id.addIV:
                changeProductQuantity(1, item);
                break;
            case R.id.deleteIV:
                changeProductQuantity(-1, item);
                break;

            // Adds 1 to every SKU and the count of SKUs to the line: three SKUs add 3.
            case R.id.addTotalIV: {
                List<SkuEntity> sku = item.skus;
                double total = 0;
                if (sku != null && sku.size() > 0) {
                    for (SkuEntity model : sku) {
                        model.quantity = DecimalMath.add2(model.quantity, 1);
                        total = DecimalMath.add2(total, 1);
                        viewModel.updateProductSku(model);
                    }
                }
                changeProductQuantity(total, item);
            }
            break;
            // Each SKU drops by 1 but not below 0, and one under 1 gives up only its fraction.
            // Example: SKUs at 3, 0.5 and 0 end at 2, 0 and 0, and the line drops by 1.5.
            case R.id.deleteTotalIV: {
                List<SkuEntity> skuEntity = item.skus;
                double total = 0;
                if (skuEntity != null && skuEntity.size() > 0) {
                    for (SkuEntity model : skuEntity) {
                        if (model.quantity > 1) {
                            model.quantity = DecimalMath.subtract2(model.quantity, 1);
                            total = DecimalMath.subtract2(total, 1);
                        } else if (model.quantity > 0) {
                            total = DecimalMath.subtract2(total, model.quantity);
                            model.quantity = 0;
                        }
                        viewModel.updateProductSku(model);
                    }
                }
                changeProductQuantity(total, item);
            }
            break;
            case R.id.skuTotalQuantity: {
                applySkuQuantity(item);
            }
            break;
            case R.id.productQuantityTV: {
                double temp = DecimalMath.parseQuantity(item.tempString);
                // The box also reports the quantity it is filled with as its row shows: that is no
                // edit, and the bill's next reload stays due.
                if (temp == item.quantity) break;
                changeProductQuantity(DecimalMath.subtract2(temp, item.quantity), item);
                item.quantity = temp;
            }
            break;
            case R.id.constraint:
                // Set before leaving so that, back on this page, onBillLoaded reloads the lines
                // and rebuilds totals the SKU screen may have changed.
                needsTotalRecalc = true;
                shouldReload = true;
                BillProductSkuActivity.start(this, item, billType);
                break;
            case 0:
                int longClickResId = item.isDonate() ? R.array.bill_buy_long_click_cancel : R.array.bill_buy_long_click;
                MenuDialog.showMenuByIndex(context, longClickResId, index -> onProductLongClickItem(context, item, index));
                break;
            default:
                break;
        }
    }

    /**
     * Switches a line to another unit: it copies the unit's id, name, rate and tier prices, and
     * shows stock divided by the rate. A rate below 1 is treated as 1. Example: stock 24 at rate
     * 12 shows 2 before the slash.
     */
    final void applyUnit(boolean isChangePrice, UnitsBean unit, BillProduct item) {
        item.unitId = unit.getId();
        item.unitName = unit.getName();
        item.unitRate = unit.getRate();
        if (item.unitRate < 1) {
            item.unitRate = 1;
        }
        item.setReferRetailPrice(unit.getReferRetailPrice());
        item.setImportantCustomerPrice(unit.getImportantCustomerPrice());
        item.setGeneralCustomerPrice(unit.getGeneralCustomerPrice());
        item.setWeixinCustomerPrice(unit.getWeixinCustomerPrice());
        item.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(item.getStock(), item.unitRate)) + '/' + DecimalMath.formatQuantity(DecimalMath.divide2(item.getOpenableStock(), item.unitRate));

        double amount = 0;
        if (item.isSku) {
            List<SkuEntity> skus = item.skus;
            if (skus != null && skus.size() > 0) {
                // SKU prices for the new unit, keyed by SKU id. Without a unit id or a price list
                // the map stays empty, and SKU prices stay as they were.
                final Map<String, Double> map = new LinkedHashMap<>();
                List<PricesBean> prices = item.prices;
                if (ListUtils.isNotEmpty(prices)) {
                    final String unitId = item.unitId;
                    if (!TextUtils.isEmpty(unitId)) {
                        for (PriceEntity p : prices) {
                            if (unitId.equals(p.getUnitId())) {
                                map.put(p.getSkuId(), p.getPrice());
                            }
                        }
                    }
                }

                for (SkuEntity sku : skus) {
                    sku.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(sku.getStock(), item.unitRate)) + '/' + DecimalMath.formatQuantity(DecimalMath.divide2(sku.getOpenableStock(), item.unitRate));
                    Double price = map.get(sku.getSkuId());
                    // Only SKUs with a price for this unit count toward amount, which sums price ×
                    // quantity.
                    if (price != null) {
                        sku.price = DecimalMath.normalizePrice(price);
                        amount = DecimalMath.add2(amount, DecimalMath.multiply2(sku.price, sku.quantity));
                    }
                }
            }
        }
        if (isChangePrice) {
            if (item.isSku) {
                // A SKU line's price becomes the average over its SKUs: 10 × 1 and 20 × 3 give 70
                // / 4 = 17.5.
                item.price = DecimalMath.normalizePrice(DecimalMath.divide2(amount, item.quantity));
            } else {
                item.price = unit.getPrice();
            }
            item.discount = unit.getDiscount();
        }
        // A zero change runs fillAmounts again and patches the money total with the new amount.
        changeProductQuantity(0, item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionClick(int entityIndex, int action) {

    }

    /**
     * Leaves edit mode on both the adapter and the page, and puts the more icon back in the
     * header.
     */
    protected void resetSelection() {
        adapter.setEditable(false);
        binding.setStatus(-1);
        adapter.notifyDataSetChanged();
        binding.setEditable(false);
        binding.headerBinding.setLeftIcon(getResources().getDrawable(R.drawable.ic_more, null));
        binding.headerBinding.setLeftText("");
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 116 returns a barcode under RESULT_BARCODE, which opens the product page only
        // when hasMissingBillInfo passes.
        if (requestCode == 116) {
            if (data != null) {
                String resultBarcode = data.getStringExtra("RESULT_BARCODE");
                if (!TextUtils.isEmpty(resultBarcode)) {
                    if (hasMissingBillInfo()) return;
                    BillProductActivity.openByScanCode(BillProductFragment.this, binding.getBill().getKey(), resultBarcode);
                }
            }
        } else if (resultCode == 10022) {//sku数量更新
            // Result code 10022 only marks the totals for a rebuild on the next load.
            needsTotalRecalc = true;
        } else {
            // Other results come through getResultObject and are told apart by their type.
            final Serializable result = getResultObject(requestCode, resultCode, data);

            if (result instanceof ClientBean) {
                ClientBean o = ((ClientBean) result);
                BillBean billBean = binding.getBill();
                // A customer is applied only to a bound bill with a non-zero key: its id, name,
                // arrears and credit figures are stored, then a pending scanned product may open.
                if (billBean != null && billBean.getKey() != 0) {
                    billBean.setCustomerId(o.getId());
                    billBean.setCustomerName(o.getName());
                    billBean.setArrears(o.getArrears());
                    billBean.setCreditLimit(DecimalMath.parseAmount(o.getCreditLimit()));
                    billBean.setCreditBalance(DecimalMath.parseAmount(o.getCreditBalance()));
                    binding.setBill(billBean);
                    binding.executePendingBindings();
                    viewModel.updateCustomer(billBean);
                    openScanIfReady(billBean);
                }
            } else if (result instanceof String) {
                String s = ((String) result);
                // Only the referenced-bill success message flags a rebuild; any other string is
                // ignored.
                if (AppResources.getString(R.string.reference_bill_success).equals(s)) {
                    needsTotalRecalc = true;
                }
            } else if (result instanceof BillBean) {
                final BillBean temp = (BillBean) result;
                BillEntity entity = binding.getBill();
                // A returned BillBean is a saved bill. The current bill is reloaded and takes its
                // number, id, status and handler before a new bill starts.
                viewModel.loadBill(entity.getKey(), bill -> copyBillIdentity(temp, bill));
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                // Going back deletes the bill through the view model before closing.
                viewModel.deleteBill();
                finishActivity();
                break;
            case R.id.clientTV:
            case R.id.clientIV:
                ClientActivity.startWithId(BillProductFragment.this, billType);
                break;
            case R.id.storageTV:
            case R.id.storageIV:
                pickWarehouse(true);
                break;
            case R.id.selectIV:
            case R.id.selectALLTV:
                // Flips select all and applies the new state to every line.
                boolean isSelectAll = !binding.isSelectAll();
                binding.setSelectAll(isSelectAll);
                final List<BillProduct> items = adapter.getItems();
                for (BillProduct item : items) {
                    item.isSelected = isSelectAll;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.doneCL:
                BillBean billBean = binding.getBill();
                // The comment, and the page's total as the bill's amount (which its print reads),
                // are saved before settlement so the settlement screen reads the current values.
                viewModel.updateComment(billBean);
                billBean.setAmount(DecimalMath.parseDecimal(billBean.totalMoney));
                viewModel.updateTotal(billBean);
                SettlementActivity.startWithBillId(this, billBean.getKey());
                break;
            case R.id.searchET:
            case R.id.searchIV:
                // Searching and scanning both need a warehouse and, except for type 44, a
                // customer.
                if (hasMissingBillInfo()) return;
                BillProductActivity.open(this, binding.getBill().getKey());
                break;
            case R.id.scanIV:
                if (hasMissingBillInfo()) return;
                CaptureActivity.open(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the launch arguments; each serialized object is kept only when it has the expected
        // type.
        Bundle arguments = getArguments();
        if (arguments != null) {
            billId = arguments.getString("BILL_ID_TAG");
            clientId = arguments.getString("CLIENT_ID_TAG");
            clientName = arguments.getString("CLIENT_NAME_TAG");
            isShowBill = arguments.getBoolean("IS_SHOW_BILL_TAG", false);

            final Serializable productObj = arguments.getSerializable("PRODUCT_TAG");
            if (productObj instanceof ProductBean) {
                this.scannedProduct = (ProductBean) productObj;
            }

            final Serializable billObj = arguments.getSerializable("BILL_WAREHOUSE_TAG");
            if (billObj instanceof BillBean) {
                this.bill = (BillBean) billObj;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillFragmentBinding.inflate(inflater, container, false);
        // The fragment serves as the layout's click listener and as both callbacks given to the
        // adapter.
        binding.setClickListener(BillProductFragment.this);
        adapter = new BillProductAdapter(this, this);
        binding.listView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page lets the next bill from the view model reload the list.
        shouldReload = true;
    }

}
