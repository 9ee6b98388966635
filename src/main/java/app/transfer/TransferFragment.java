/*
 * Runs a transfer bill screen of type 44 on top of the sale-bill fragment. The user picks an out
 * and an in warehouse, edits product lines from a long-press menu and saves the bill as a draft
 * (status 0) or as submitted (status 2). An existing transfer can be loaded by id, with each
 * product's stock divided by its unit rate for display. Validation requires two different
 * warehouses and at least one product. After a successful save, a fresh bill of the same type is
 * initialised and shown. A select mode toggled by the left header button switches the list into
 * editable multi-select.
 */
package app.transfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import java.util.List;

import app.api.BillApi;
import app.api.TransferApi;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import app.listener.DialogConfirmCallback;
import app.ui.bill.BillSaleFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ProductStockFormatter;

import app.exec.ThreadUtil;

import net.ResultCallback;

public class TransferFragment
    extends BillSaleFragment
{
    private final BillApi saveRepository = BillApi.create();
    private final TransferApi detailRepository = TransferApi.create();

    public TransferFragment()
    {
        // The bill type is set in the constructor so it is in place before onActivityCreated
        // passes it to the binding and the adapter.
        this.billType = 44;
    }

    /**
     * Each factory stores one kind of argument under its own key: a warehouse bill plus a product,
     * a bill id, or a show flag.
     */
    public static TransferFragment newInstanceForProduct(BillBean warehouseBean, ProductBean productBean)
    {
        TransferFragment fragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putSerializable("BILL_WAREHOUSE_TAG", warehouseBean);
        args.putSerializable("PRODUCT_TAG", productBean);
        fragment.setArguments(args);
        return fragment;
    }

    public static TransferFragment newInstanceForBillId(String billId)
    {
        TransferFragment fragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putString("BILL_ID_TAG", billId);
        fragment.setArguments(args);
        return fragment;
    }

    public static TransferFragment newInstanceForShowBill(boolean isShow)
    {
        TransferFragment fragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_BILL_TAG", isShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty override replaces the base implementation, so no bill view setup runs from this
     * hook.
     */
    @Override
    protected void initBillView() {}

    /**
     * Returns true when the bill cannot be saved and false when it can. A null bill fails without
     * a message. Otherwise the checks run in order: out warehouse, in warehouse, the two being
     * different, then at least one product line. For example, out and in both "W1" shows the
     * same-warehouse message.
     */
    private boolean validateBill()
    {
        BillEntity billEntity = this.binding.getBill();
        if (billEntity == null) {
            return true;
        }
        if (TextUtils.isEmpty(billEntity.getWarehouseId())) {
            showMessageRes(R.string.select_out_warehouse);
            return true;
        }
        if (TextUtils.isEmpty(billEntity.getInputWarehouseId())) {
            showMessageRes(R.string.select_in_warehouse);
            return true;
        }
        if (billEntity.getWarehouseId().equals(billEntity.getInputWarehouseId())) {
            showMessageRes(R.string.same_warehouse);
            return true;
        }

        List<BillProduct> products = this.adapter.getItems();
        if ((products == null) || (products.size() == 0)) {
            showMessageRes(R.string.select_product_please);
            return true;
        }

        return false;
    }

    /**
     * The typed price replaces the line's price. A price of zero or less turns on quantity
     * display, for example "0" gives price 0 and isQuantityShow true. The line is also taken out
     * of donate, and its quantity is recalculated before it is stored in the view model.
     */
    private void applyPrice(BillProduct product, Dialog dialog, String value)
    {
        product.price = DecimalMath.parsePrice(value);
        product.isQuantityShow = (product.price <= 0);
        product.setDonate(false);
        changeProductQuantity(0, product);
        this.viewModel.addProduct(product);
        this.adapter.notifyDataSetChanged();
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * The menu index selects the action: 0 edits the price, 1 toggles donate, 2 edits the note and
     * 3 deletes the line.
     */
    private void onLongClickOption(final BillProduct product, Context context, Integer which)
    {
        switch (which) {
            case 0:
                String title = AppResources.getString(R.string.product_price_setting);
                String hint = product.getName();
                String value = DecimalMath.formatPrice(product.price);
                NumberDialog.showNumberInput(getContext(), title, hint, value, (dialog, actualValue) -> applyPrice(product, dialog, actualValue));
                break;
            case 1:
                // Turning donate on forces quantity display, while turning it off leaves the flag
                // as it was. The line is then added back to the bill totals.
                product.setDonate(!product.isDonate());
                if (product.isDonate()) {
                    product.isQuantityShow = true;
                }
                // A line missing from the adapter falls back to a full list refresh.
                int position = this.adapter.indexOf(product);
                if (position != -1) {
                    this.adapter.notifyItemChanged(position);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
                addProductToBill(product);
                break;
            case 2:
                InputDialog.showFilteredInput(context, R.string.note, product.comment, R.string.enter_please, R.string.save, new DialogConfirmCallback<String>()
                {
                    @Override
                    public void onConfirm(Dialog dialog, String newValue)
                    {
                        // The note is written onto the line, and the row is refreshed before the
                        // line is stored through the view model.
                        product.comment = newValue;
                        int notePosition = adapter.indexOf(product);
                        if (notePosition != -1) {
                            adapter.notifyItemChanged(notePosition);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        DialogHelper.dismissSafely(dialog);
                        shouldReload = false;
                        viewModel.addProduct(product);
                    }
                });
                break;
            case 3:
                String deleteTitle = AppResources.getFormattedString(R.string.delete_sure_hint, product.getName());
                InputDialog.showInputWithTitle(context, deleteTitle, R.string.sure, new DialogConfirmCallback<String>()
                {
                    @Override
                    public void onConfirm(Dialog dialog, String input)
                    {
                        List<BillProduct> products = adapter.getItems();
                        // Only a line that was actually removed updates the list and totals. If
                        // the removal fails, the prompt stays open.
                        if (products.remove(product)) {
                            adapter.setItems(products);
                            adapter.notifyDataSetChanged();
                            subtractProductFromBill(product);
                            DialogHelper.dismissSafely(dialog);
                            // With lines left, the header offers "select more" and the app bar
                            // collapses. With none left, the header text is cleared and the bar
                            // expands.
                            if (products.size() > 0) {
                                TransferFragment.this.binding.headerBinding.setLeftText(AppResources.getString(R.string.select_more));

                                TransferFragment.this.binding.appBar.setExpanded(false);
                            } else {
                                binding.headerBinding.setLeftText("");

                                TransferFragment.this.binding.appBar.setExpanded(true);
                            }

                            TransferFragment.this.binding.executePendingBindings();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void loadBillById()
    {
        // Does nothing without a bill id. The loading indicator is tagged with the repository's
        // request tag.
        if (!TextUtils.isEmpty(billId)) {
            DialogHelper.showLoadingText(getContext(), this.detailRepository.getRequestTag());
            this.detailRepository.loadTransfer(billId, new ResultCallback<BillBean>()
            {
                @Override
                public void onSuccess(BillBean bill)
                {
                    // A bill that has just been loaded should not trigger another load.
                    shouldReload = false;

                    List<BillProduct> products = bill.products;
                    if ((products != null) && (products.size() > 0)) {
                        ProductStockFormatter.formatProductStocks(products);
                    }
                    // The loaded bill takes this screen's type, and its totals are normalised
                    // before display.
                    bill.setBillType(billType);
                    bill.totalQuantity = DecimalMath.normalizeQuantity(bill.totalQuantity);
                    bill.totalMoney = DecimalMath.formatAmount(bill.getAmount());
                    if ((products) != null && (products.size() > 0)) {
                        for (BillProduct product : products) {
                            // The rate starts at 1 and is replaced by the rate of the unit whose
                            // id matches the line's unit, unless that rate is 0.
                            int rate = 1;
                            List<UnitsBean> units = product.units;
                            if ((units) != null && (units.size() > 0)) {
                                for (UnitsBean unit : units) {
                                    if (unit.getId().equals(product.unitId)) {
                                        int unitRate = unit.getRate();
                                        if (unitRate != 0) {
                                            rate = unitRate;
                                        }
                                        break;
                                    }
                                }
                            }

                            // Editing starts from the saved quantity.
                            product.inputQty = product.quantity;

                            // Stock and openable stock are divided by the rate and joined with a
                            // slash. For example, stock 24 and openable 12 at rate 12 give 2 and 1
                            // before formatting.
                            product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), (double)rate)) + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(product.getOpenableStock(), (double)rate));

                            List<SkuEntity> skus = product.skus;
                            if ((skus != null) && (skus.size() > 0)) {
                                for (SkuEntity sku : skus) {
                                    sku.inputQty = sku.quantity;
                                    sku.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(sku.getStock(), (double)rate)) + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(sku.getOpenableStock(), (double)rate));
                                }
                            }
                        }
                    }

                    // The view model's callback may run off the main thread, so the UI updates are
                    // posted to it. Details show only when the total quantity is above zero.
                    viewModel.initBill(bill, (data) -> ThreadUtil.runOnMainThread(() -> {
                        binding.setShowDetail(DecimalMath.parseQuantity(data.totalQuantity) > 0);

                        binding.setBill(data);
                        adapter.setItems(data.products);
                        List<BillProduct> billProducts = data.products;
                        if ((billProducts != null) && (billProducts.size() > 0)) {

                            binding.headerBinding.setLeftText(AppResources.getString(R.string.select_more));

                            binding.appBar.setExpanded(false);
                        } else {
                            binding.headerBinding.setLeftText("");
                        }
                        DialogHelper.hideLoading();
                    }));
                }

                @Override
                public void onError(String error)
                {
                    DialogHelper.hideLoading();
                    showMessage(error);
                }
            });
        }
    }

    @Override
    protected void onBeforeSave(BillBean data)
    {
        // The out and in warehouse ids and names from the screen's bill are copied onto the data
        // being saved, after the base preparation.
        super.onBeforeSave(data);
        if (this.bill != null) {
            data.setWarehouseId(this.bill.getWarehouseId());
            data.setWarehouseName(this.bill.getWarehouseName());

            data.setInputWarehouseId(this.bill.getInputWarehouseId());
            data.setInputWarehouseName(this.bill.getInputWarehouseName());
        }
    }

    @Override
    protected void onLeftClick()
    {
        // When select mode is active, this button leaves it: the list becomes read-only, the add
        // button returns and the header shows "select more".
        if (selectMode != -1) {
            selectMode = -1;

            this.adapter.setEditable(false);

            this.binding.setStatus(-1);

            this.adapter.notifyDataSetChanged();

            binding.setEditable(false);

            binding.setAddVisible(true);

            binding.headerBinding.setLeftText(AppResources.getString(R.string.select_more));

            binding.executePendingBindings();
            return;
        }
        // Entering select mode 3 first clears every line's selection and turns the right action
        // into delete.
        List<BillProduct> products = this.adapter.getItems();
        for (BillProduct product : products) {
            product.isSelected = false;
        }

        binding.setRightTip(AppResources.getString(R.string.delete));

        selectMode = 3;

        this.binding.setStatus(selectMode);

        binding.setAddVisible(false);

        this.adapter.setSelectedProduct(null);

        this.adapter.setEditable(selectMode != -1);

        this.adapter.notifyDataSetChanged();
        if (selectMode != -1) {
            binding.headerBinding.setLeftIcon(null);

            binding.headerBinding.setLeftText(AppResources.getString(R.string.done));

            binding.executePendingBindings();

            binding.setEditable(true);
        }
    }

    @Override
    public void onIndexedItem(int action, BillProduct product)
    {
        // Without a context no dialog can be shown, so the event is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }
        switch (action) {
            case 0:
                // Donated lines get the menu variant with a cancel entry. Either way, the chosen
                // index goes to onLongClickOption.
                int menuRes = product.isDonate() ? R.array.bill_buy_long_click_cancel : R.array.bill_buy_long_click;
                MenuDialog.showMenuByIndex(context, menuRes, index -> onLongClickOption(product, context, index));
                break;
            default:
                // Every action other than a long press is handled by the base fragment.
                super.onIndexedItem(action, product);
        }
    }

    @Override
    protected void resetSelection()
    {
        // After the base reset, the header and app bar are set from whether any lines remain, as
        // after a delete.
        super.resetSelection();
        List<BillProduct> products = this.adapter.getItems();
        if ((products != null) && (products.size() > 0)) {
            binding.headerBinding.setLeftText(AppResources.getString(R.string.select_more));

            binding.appBar.setExpanded(false);
        } else {
            binding.headerBinding.setLeftText("");

            binding.appBar.setExpanded(true);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle paramBundle)
    {
        super.onActivityCreated(paramBundle);

        // The type is set on the binding and the adapter before the view model is initialised.
        binding.setBillType(this.billType);
        this.adapter.setSelectedPosition(this.billType);

        initViewModel();

        binding.headerBinding.setRightText(AppResources.getString(R.string.bill_transfer));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.outWarehouseLL:
                pickWarehouse(true);
                break;
            case R.id.inWarehouseLL:
                pickWarehouse(false);
                break;
            case R.id.transferDraftButTV:
                // The draft button saves with status 0 and the save button with status 2. All
                // other clicks go to the base fragment.
                saveBill(0);
                break;
            case R.id.transferSaveButTV:
                saveBill(2);
                break;
            default:
                super.onClick(v);
        }
    }

    private void saveBill(final int status) {
        // A failed check has already shown its message, so nothing is sent.
        if (validateBill()) {
            return;
        }

        BillBean bill = this.binding.getBill();
        // The adapter's lines, and the bar's total as the bill's amount, are written into the bill
        // just before sending, so the request matches the screen.
        bill.products = this.adapter.getItems();
        bill.setAmount(DecimalMath.parseDecimal(bill.totalMoney));
        bill.status = status;

        this.saveRepository.saveBill(getContext(), bill, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean billBean) {
                // On success, a fresh bill of the same type is built from the system defaults and
                // the view model. It is shown on the main thread with the app bar expanded and the
                // details hidden.
                TransferFragment.this.shouldReload = true;
                final BillBean bill = new BillBean();

                bill.setBillType(TransferFragment.this.billType);
                SystemConfigData.initBill(bill, data -> viewModel.initBill(data, newBill -> ThreadUtil.runOnMainThread(() -> {
                    binding.setBill(newBill);
                    binding.executePendingBindings();
                    binding.appBar.setExpanded(true);
                    binding.setShowDetail(false);
                })));

                // Status 0 shows the draft message, and any other status shows the transfer
                // success message.
                ToastDialog.showMessageRes(TransferFragment.this.getContext(),
                    status == 0 ? com.welbelor.jdxs.R.string.add_transfer_draft_success : com.welbelor.jdxs.R.string.add_transfer_success);
            }

            @Override
            public void onError(String error) {
                // On error the filled-in bill stays on screen and only the message is shown.
                TransferFragment.this.showMessage(error);
            }
        });
    }

    @Override
    protected void onBillLoaded(BillBean bean){
        super.onBillLoaded(bean);
        // The base handling may set a header left icon, and it is cleared afterwards.
        binding.headerBinding.setLeftIcon(null);
    }

}
