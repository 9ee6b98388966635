/*
 * Runs a return-bill screen: a list of stored bills, each with product lines and optional SKU
 * rows, under a header bill whose customer and warehouse must be set before products can be added.
 * Each edit (quantity, price, discount, unit, gift flag, deletion) changes the product, then
 * shifts its bill's totals and the page totals by the same delta instead of recomputing them, and
 * persists through BillViewModel. The page money total lives in the binding's store-name value and
 * the page quantity in its customer-name value. The needsReload flag decides whether a bills
 * emission rebuilds the list: onResume raises it and in-place edits clear it. Settlement is opened
 * with the page totals, and its answer swaps in a fresh bill and shows a completion dialog with
 * print choices.
 */
package app.bill.back;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.bill.back.product.BackProductActivity;
import com.welbelor.jdxs.module.bill.back.reference.BackReferenceActivity;
import com.welbelor.jdxs.module.bill.back.settlement.BackSettlementActivity;
import com.welbelor.jdxs.module.bill.batch.BatchActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;

import app.bill.back2.BillBackBillAdapter;
import app.binding2.BillBackFragmentBinding;
import app.bill.product.BillDoneDialog;
import app.bill.product.SkuQuantityDialog;
import app.bill3.BillProductHelper;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.TopMenuDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.listener.IndexedSkuCallback;
import app.listener.PositionCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.DecimalMath;
import app.util.ListUtils;
import app.util.WarehouseLoader;
import printer.BluetoothPrinter2;
import net.ResultCallback;
import swipe.SwipeActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for one return page; it also receives the adapter's bill-header taps, product taps and
 * SKU-row taps through the three indexed callbacks, where the int arguments carry view ids rather
 * than list positions for the action.
 */
public class BackProductFragment extends BaseFragment implements View.OnClickListener, SwipeActionListener,
        IndexedSkuCallback<SkuEntity>, PositionCallback<BillProduct>, IndexedItemCallback<BillBean> {
    /**
     * Besides the views, the binding holds the current header bill, the page totals (storeName =
     * money, customerName = quantity) and the top-menu mode label in billNo.
     */
    protected BillBackFragmentBinding binding;
    protected BillBackBillAdapter adapter;
    protected BillViewModel viewModel;
    /**
     * A bills emission is applied only while this is true; onResume and the SKU screen raise it,
     * and each local edit lowers it so an edited list is not rebuilt until the fragment resumes.
     */
    private boolean needsReload;
    /**
     * True for purchase returns: new bills get type 21 instead of 11, printing and line editing
     * are shown, and lot, batch and date taps open the batch screen instead of inline editors.
     */
    private boolean isBackBuy;

    /**
     * Raised on returning from the SKU screen or on result code 10022. The next bills load then
     * recomputes every bill's totals from its lines, numbered or not, once only.
     */
    protected boolean needsBillNoFill = false;
    /**
     * When set, no header bill is loaded or created on start and the back arrow and client picker
     * stay hidden.
     */
    protected boolean showBillOnly = false;
    /**
     * Client picking is allowed only when the fragment started with no client id, no bill key and
     * not in show-bill-only mode.
     */
    private boolean showClientPicker;
    private ClientBean client = null;
    /**
     * Bill key passed in the "CLIENT_TAG" argument as a String; when present, onActivityCreated
     * loads stored bills instead of creating a new header bill.
     */
    private String clientKey = null;
    private final WarehouseLoader warehouseLoader = WarehouseLoader.create();


    /**
     * Puts the client and the key under the same argument name; onCreate tells them apart by their
     * runtime type.
     */
    public static BackProductFragment newInstanceWithClient(ClientBean client, String key) {
        BackProductFragment fragment = new BackProductFragment();
        Bundle args = new Bundle();
        if (client != null) {
            args.putSerializable("CLIENT_TAG", client);
        }
        if (key != null) {
            args.putSerializable("CLIENT_TAG", key);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static BackProductFragment newInstanceShowBill(boolean showBill) {
        BackProductFragment fragment = new BackProductFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_BILL_TAG", showBill);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BackProductFragment newInstanceBackBuy() {
        BackProductFragment fragment = new BackProductFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BACK_BUY_TYPE", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BackProductFragment newInstanceBackSale() {
        BackProductFragment fragment = new BackProductFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BACK_SALE_TYPE", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the ViewModel and the bills observer, then fills the header bill. With a key, the
     * loaded bill decides the return direction: types 20 and 21 are purchase returns, and that
     * also switches printing and line editing. Without a key, a new bill of type 21 or 11 is
     * filled with system defaults and then given this fragment's client in initNewBill.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BillViewModel.class);
        viewModel.getBills().observe(getViewLifecycleOwner(), this::onBillsLoaded);
        if (!showBillOnly) {
            if (!TextUtils.isEmpty(clientKey)) {
                viewModel.loadBills(new ResultCallback<BillBean>() {
                    @Override
                    public void onSuccess(BillBean bill) {
                        isBackBuy = bill.getBillType() == 20 || bill.getBillType() == 21;
                        binding.setShowPrint(isBackBuy);
                        adapter.setAllowEdit(isBackBuy);
                        adapter.notifyDataSetChanged();
                        binding.setBill(bill);
                        binding.executePendingBindings();
                    }

                    @Override
                    public void onError(String er) {
                        showMessage(er);
                    }
                });
            } else {
                BillBean newBill = new BillBean();
                newBill.setBillType(isBackBuy ? 21 : 11);
                SystemConfigData.initBill(newBill, this::initNewBill);
            }
        }
    }

    /**
     * Rebuilds the list and page totals from a bills emission, only while needsReload is set. If
     * no header bill exists yet, a new one is made from the first stored bill, copying its
     * customer and warehouse and taking type 21 when that bill is of type 20 or 21, otherwise 11.
     */
    private void onBillsLoaded(List<BillBean> bean) {
        if (bean != null && needsReload) {
            BillBean current = binding.getBill();
            if (current == null && bean.size() > 0) {
                BillEntity bill = bean.get(0);
                BillBean newBill = new BillBean();
                isBackBuy = bill.getBillType() == 20 || bill.getBillType() == 21;
                newBill.setBillType(isBackBuy ? 21 : 11);
                newBill.setCustomerId(bill.getCustomerId());
                newBill.setCustomerName(bill.getCustomerName());
                newBill.setWarehouseId(bill.getWarehouseId());
                newBill.setWarehouseName(bill.getWarehouseName());
                binding.setBill(newBill);
                // Page totals start at "0" here and are overwritten below when there is at least
                // one bill.
                binding.setStoreName("0");
                binding.setCustomerName("0");
                binding.setShowPrint(isBackBuy);
                adapter.setAllowEdit(isBackBuy);
                binding.executePendingBindings();
            }

            if (bean.size() == 1) {
                bean.get(0).isOpened = true;
            }
            adapter.setItems(bean);
            binding.setCanCreate(bean.size() > 0);
            // Page totals are the sums of each bill's stored totalMoney and totalQuantity strings,
            // e.g. bills at 27.00 and 13.50 give a page money total of 40.50. When needsBillNoFill
            // is set, each bill is first rebuilt from its lines, and the flag is then cleared so
            // this happens only once.
            if (bean.size() > 0) {
                double qtySum = 0;
                double priceSum = 0;
                for (BillBean billBean : bean) {
                    if (needsBillNoFill) {
                        recalculateTotals(billBean);
                    }
                    priceSum = DecimalMath.add2(priceSum, DecimalMath.parseDecimal(billBean.totalMoney));
                    qtySum = DecimalMath.add2(qtySum, DecimalMath.parseDecimal(billBean.totalQuantity));
                }
                needsBillNoFill = false;
                binding.setStoreName(DecimalMath.formatAmount(priceSum));
                binding.setCustomerName(DecimalMath.formatQuantity(qtySum));
                // With bills present the header collapses and the left toolbar icon becomes the
                // "more" icon that leads back out of edit mode.
                binding.appBar.setExpanded(false);
                binding.toolbar.setLeftIcon(getResources().getDrawable(R.drawable.ic_more, null));
            }
            // Every bill is collapsed after loading, including a single bill just marked opened
            // above.
            clearOpenedBills();
            binding.executePendingBindings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10022) {
            needsBillNoFill = true;
        } else {
            // Any other result is read as a serializable object whose runtime type picks the
            // handling: a Long is a new key for the header bill, a BillBean is a finished
            // settlement, and a ClientBean is a newly picked customer.
            Serializable result = getResultObject(requestCode, resultCode, data);
            if (result instanceof Long) {
                Long key = (Long) result;
                BillEntity bill = binding.getBill();
                if (bill != null) {
                    bill.setKey(key);
                }
            } else if (result instanceof BillBean) {
                BillEntity selectBean = (BillBean) result;
                BillBean current = binding.getBill();
                // The settlement's save answered the bill it settled (a copy of this one). Its number, handler,
                // status and settled amounts (抹零, 已结, 本单欠款, payable, accounts) are copied onto the current
                // bill with the products of the page's bills, which the settlement sent (the answer's lines lack
                // the names the request leaves out), and a fresh empty bill then replaces the screen once the
                // system defaults arrive.
                current.setBillNo(selectBean.getBillNo());
                current.handler = ((BillBean) result).handler;
                current.status = ((BillBean) result).status;
                current.setChange(selectBean.getChange());
                current.setClearingAmount(selectBean.getClearingAmount());
                current.setDebtAmount(selectBean.getDebtAmount());
                current.setPayableAmount(selectBean.getPayableAmount());
                current.accounts = ((BillBean) result).accounts;
                current.products = new ArrayList<>();
                for (BillBean stored : adapter.getItems()) {
                    current.products.addAll(stored.products);
                }
                // The next bill keeps the current direction (type 21 or 11); once the system
                // defaults fill it, onReferenceBillLoaded resets the screen and shows the
                // completion dialog for the settled bill.
                BillBean newBill = new BillBean();
                newBill.setBillType(isBackBuy ? 21 : 11);
                SystemConfigData.initBill(newBill, customer -> onReferenceBillLoaded(current, customer));
            } else if (result instanceof ClientBean) {
                // The picked client's arrears and credit fields go onto the header bill; the
                // credit limit and credit balance arrive as text and are parsed to numbers.
                ClientBean client = (ClientBean) result;
                BillBean bill = binding.getBill();
                if (bill != null) {
                    bill.setCustomerId(client.getId());
                    bill.setCustomerName(client.getName());
                    bill.setArrears(client.getArrears());
                    bill.setCreditLimit(DecimalMath.parseDecimal(client.getCreditLimit()));
                    bill.setCreditBalance(DecimalMath.parseDecimal(client.getCreditBalance()));
                    binding.setBill(bill);
                    binding.executePendingBindings();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        BillBean bill;
        switch (id) {
            // The stored bills are cleared before leaving the screen.
            case R.id.backIV:
                viewModel.clearBills();
                goBack();
                break;
            case R.id.clientIV:
            case R.id.clientTV:
                if (showClientPicker) {
                    ClientActivity.startWithId(this, isBackBuy ? 21 : 11);
                }
                break;
            case R.id.doneCL:
                bill = binding.getBill();
                viewModel.updateComment(bill);
                // The totals shown in the binding, the money one also as the bill's amount, are written
                // into the bill before settlement. They are not recomputed from the products.
                bill.totalQuantity = binding.getCustomerName();
                bill.totalMoney = binding.getStoreName();
                bill.setAmount(DecimalMath.parseDecimal(bill.totalMoney));
                BackSettlementActivity.open(this, bill);
                break;
            case R.id.rightIV:
                // The top menu chooses a bulk-edit mode. Index 2 is delete and index 1 is
                // discount, and both clear every selection and collapse every row. Index 0 is
                // gift, which preselects the lines that are already gifts and marks a bill
                // selected when any of its lines is. The chosen mode's label is kept in the
                // binding's billNo so the done button can later run the matching action.
                TopMenuDialog.showTopMenu(getContext(), R.array.bill_back_top_menu, R.array.bill_back_top_menu_image, new ValueConsumer<Integer>() {
                    @Override
                    public void accept(Integer index) {
                        if (index != null) {
                            switch (index) {
                                default:
                                    break;
                                case 2:
                                    for (BillBean bills : adapter.getItems()) {
                                        bills.isSelected = false;
                                        bills.isOpened = false;
                                        List<BillProduct> products = bills.products;
                                        if (products != null && products.size() > 0) {
                                            for (BillProduct product : products) {
                                                product.isSelected = false;
                                                product.isOpened = false;
                                            }
                                        }
                                    }
                                    binding.setBillNo(AppResources.getString(R.string.delete));
                                    break;
                                case 1:
                                    for (BillBean bills : adapter.getItems()) {
                                        bills.isSelected = false;
                                        bills.isOpened = false;
                                        List<BillProduct> products = bills.products;
                                        if (products != null && products.size() > 0) {
                                            for (BillProduct product : products) {
                                                product.isSelected = false;
                                                product.isOpened = false;
                                            }
                                        }
                                    }
                                    binding.setBillNo(AppResources.getString(R.string.sure));
                                    break;
                                case 0:
                                    for (BillBean bills : adapter.getItems()) {
                                        bills.isOpened = false;
                                        List<BillProduct> products = bills.products;
                                        boolean selected = false;
                                        if (products != null && products.size() > 0) {
                                            for (BillProduct product : products) {
                                                product.isSelected = product.isDonate();
                                                product.isOpened = false;
                                                if (product.isSelected)
                                                    selected = true;
                                            }
                                        }
                                        bills.isSelected = selected;
                                    }
                                    binding.setBillNo(AppResources.getString(R.string.gift));
                                    break;
                            }
                            // Only the discount mode sets creatable, which shows the discount
                            // input read by applyDiscountToSelected.
                            binding.setCreatable(index == 1);
                            binding.setShowDelete(false);
                            clearOpenedBills();
                            adapter.setSelectable(index != -1);
                            adapter.notifyDataSetChanged();
                            // Entering a mode swaps the left "more" icon for a "done" text and
                            // turns on edit mode, which the selection taps check.
                            if (index != -1) {
                                binding.toolbar.setLeftIcon(null);
                                binding.toolbar.setLeftText(AppResources.getString(R.string.done));
                                binding.executePendingBindings();
                                binding.setEditable(true);
                            }
                        }
                    }
                });
                break;
            case R.id.rightTV:
                openReference();
                break;
            case R.id.scanIV:
            case R.id.searchET:
            case R.id.searchIV:
                // checkBillReady answers true when the bill is missing or lacks a warehouse or
                // customer, so the product search screen opens only for a complete header bill.
                if (checkBillReady()) {
                    return;
                }

                bill = binding.getBill();
                BackProductActivity.open(this, bill.getKey(), isBackBuy, bill.getWarehouseId(), bill.getCustomerId());
                break;

            case R.id.selectALLTV:
            case R.id.selectIV:
                // showDelete doubles as the select-all state: if it is off, every bill and line is
                // selected and it is turned on; if it is on, everything is cleared and it is
                // turned off.
                boolean isSelected = !binding.isShowDelete();
                for (BillBean bills : adapter.getItems()) {
                    bills.isSelected = isSelected;
                    List<BillProduct> products = bills.products;
                    if (products != null && products.size() > 0) {
                        for (BillProduct product : products) {
                            product.isSelected = isSelected;
                        }
                    }
                }
                binding.setShowDelete(isSelected);
                binding.executePendingBindings();
                adapter.notifyDataSetChanged();
                break;
            case R.id.selectDoneButTV:
                // The mode label saved by the top menu picks the bulk action; a label that matches
                // none of the three cases runs no action. After the action, openReference leaves
                // edit mode because the screen is still editable.
                String action = binding.getBillNo();
                switch (action) {
                    case "赠送":
                        giftSelectedProducts();
                        break;
                    case "删除":
                        deleteSelectedProducts();
                        break;
                    case "确定":
                        // A rejected discount returns early so edit mode stays open for a
                        // corrected value.
                        if (applyDiscountToSelected()) return;
                        break;
                }
                openReference();
                break;
            case R.id.storageIV:
            case R.id.storageTV:
                warehouseLoader.loadWarehouses(getContext(), false, this::onWarehouseSelected);
                break;
        }
    }

    /**
     * Sets the whole-number discount from the input on every selected line and moves the totals by
     * the money change. A paid line changes by price × (new − old)/100 × quantity, e.g. price 10,
     * quantity 3, 90 → 80 gives 10 × −0.10 × 3 = −3. Gift lines take the new discount with no
     * money change. Answers true when the input is below 1, in which case nothing is changed.
     */
    private boolean applyDiscountToSelected() {
        int discountTemp = DecimalMath.parseIntPart(binding.codeET.getText().toString());
        if (discountTemp < 1) {
            ToastDialog.showMessageRes(getContext(), R.string.discount_below_one);
            return true;
        }

        List<BillBean> bills = adapter.getItems();
        if (bills != null && bills.size() > 0) {
            // Cleared so that writing the edited lines does not rebuild the list until the
            // fragment resumes.
            needsReload = false;
            double total = DecimalMath.parseDecimal(binding.getStoreName());
            for (BillBean billBean : bills) {
                double billTotal = DecimalMath.parseDecimal(billBean.totalMoney);
                for (BillProduct product : billBean.products) {
                    if (product.isSelected) {
                        double oldDiscount = product.discount;
                        if (!product.isDonate()) {
                            double dif = DecimalMath.subtract2(discountTemp, oldDiscount);
                            double discount = DecimalMath.divide2(dif, 100);
                            double dis = DecimalMath.multiply2(product.price, discount);
                            dis = DecimalMath.multiply2(dis, product.quantity);
                            total = DecimalMath.add2(total, dis);
                            billTotal = DecimalMath.add2(billTotal, dis);
                        }
                        product.discount = discountTemp;
                        BillProductHelper.fillAmounts(product);
                        viewModel.addProduct(product);
                    }
                }
                billBean.totalMoney = DecimalMath.formatAmount(billTotal);
                viewModel.updateTotal(billBean);
            }
            binding.setStoreName(DecimalMath.formatAmount(total));
            binding.executePendingBindings();
        }
        return false;
    }

    /**
     * Removes every selected line from the selected bills, subtracting each paid line's price ×
     * discount/100 × quantity from the money totals and each line's quantity from the quantity
     * totals. A bill left with no lines is deleted and dropped from the list. Lines are collected
     * in temp and removed after the loop so the product list is not changed while it is being
     * iterated.
     */
    private void deleteSelectedProducts() {
        List<BillBean> bills = adapter.getItems();
        if (bills != null && bills.size() > 0) {
            List<BillBean> list = new ArrayList<>();
            List<BillProduct> temp = new ArrayList<>();
            needsReload = false;
            double total = DecimalMath.parseDecimal(binding.getStoreName());
            double qty = DecimalMath.parseDecimal(binding.getCustomerName());
            for (BillBean billBean : bills) {
                if (billBean.isSelected) {
                    temp.clear();
                    double billTotal = DecimalMath.parseDecimal(billBean.totalMoney);
                    double billQty = DecimalMath.parseDecimal(billBean.totalQuantity);
                    for (BillProduct product : billBean.products) {
                        if (product.isSelected) {
                            if (!product.isDonate()) {
                                double dis = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
                                dis = DecimalMath.multiply2(dis, product.quantity);
                                total = DecimalMath.subtract2(total, dis);
                                billTotal = DecimalMath.subtract2(billTotal, dis);
                            }
                            qty = DecimalMath.subtract2(qty, product.quantity);
                            billQty = DecimalMath.subtract2(billQty, product.quantity);
                            viewModel.deleteProduct(product);
                            temp.add(product);
                        }
                    }
                    billBean.products.removeAll(temp);
                    if (billBean.products.size() == 0) {
                        viewModel.deleteBill(billBean);
                        list.add(billBean);
                    } else {
                        billBean.totalMoney = DecimalMath.formatAmount(billTotal);
                        billBean.totalQuantity = DecimalMath.formatQuantity(billQty);
                        viewModel.updateTotal(billBean);
                    }
                }
            }
            bills.removeAll(list);
            adapter.setItems(bills);
            // The create button stays enabled only while the page quantity is above zero.
            binding.setCanCreate(qty > 0);
            binding.setStoreName(DecimalMath.formatAmount(total));
            binding.setCustomerName(DecimalMath.formatQuantity(qty));
            binding.executePendingBindings();
        }
    }

    /**
     * Makes the gift flag match the selection: selected paid lines become gifts and their price ×
     * discount/100 × quantity leaves the totals, while unselected gifts become paid again and add
     * that amount back. For example, a price of 10 at discount 100 and quantity 2 moves the totals
     * by 20. Only lines whose flag changes are saved, and every selection is cleared afterward.
     */
    private void giftSelectedProducts() {
        List<BillBean> bills = adapter.getItems();
        if (bills != null && bills.size() > 0) {
            needsReload = false;
            double total = DecimalMath.parseDecimal(binding.getStoreName());
            for (BillBean billBean : bills) {
                double billTotal = DecimalMath.parseDecimal(billBean.totalMoney);
                for (BillProduct product : billBean.products) {
                    if (product.isSelected != product.isDonate()) {
                        product.setDonate(product.isSelected);
                        double dis = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
                        dis = DecimalMath.multiply2(dis, product.quantity);
                        if (product.isSelected) {
                            total = DecimalMath.subtract2(total, dis);
                            billTotal = DecimalMath.subtract2(billTotal, dis);
                        } else {
                            total = DecimalMath.add2(total, dis);
                            billTotal = DecimalMath.add2(billTotal, dis);
                        }
                        viewModel.addProduct(product);
                    }
                    product.isSelected = false;
                }
                billBean.totalMoney = DecimalMath.formatAmount(billTotal);
                viewModel.updateTotal(billBean);
            }
            binding.setStoreName(DecimalMath.formatAmount(total));
            binding.executePendingBindings();
        }
    }

    /**
     * In edit mode this leaves edit mode and shows the reference label on the left; otherwise it
     * opens the reference-bill screen for a complete header bill.
     */
    private void openReference() {
        if (binding.isEditable()) {
            resetToolbar();
            binding.toolbar.setLeftText(AppResources.getString(R.string.reference_bill));
        } else {
            if (checkBillReady()) return;
            BackReferenceActivity.open(this, binding.getBill());

        }
    }

    /**
     * Restores browse mode: rows lose their selection boxes, the discount input and edit mode are
     * turned off, and the "more" icon comes back with no left text.
     */
    private void resetToolbar() {
        adapter.setSelectable(false);
        adapter.notifyDataSetChanged();
        binding.setCreatable(false);
        binding.setEditable(false);
        binding.toolbar.setLeftIcon(getResources().getDrawable(R.drawable.ic_more, null));
        binding.toolbar.setLeftText("");
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();

        if (argument != null) {
            // "CLIENT_TAG" holds either a ClientBean or a String bill key; without a ClientBean an
            // empty one is used so later calls on client have an object.
            Serializable serializable = argument.getSerializable("CLIENT_TAG");
            if (serializable instanceof ClientBean) {
                client = (ClientBean) serializable;
            } else {
                client = new ClientBean();
            }

            if (serializable instanceof String) {
                clientKey = (String) serializable;
            }

            showBillOnly = argument.getBoolean("IS_SHOW_BILL_TAG", false);
            // Client type 2 sets a purchase return by default; the explicit factory flags override
            // that, and the back-buy flag is checked first.
            isBackBuy = client.getType() == 2;
            if (argument.getBoolean("IS_BACK_BUY_TYPE", false)) {
                isBackBuy = true;
            } else if (argument.getBoolean("IS_BACK_SALE_TYPE", false)) {
                isBackBuy = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BillBackFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setShowPrint(isBackBuy);
        adapter = new BillBackBillAdapter(this, this, null);
        adapter.setAllowEdit(isBackBuy);
        binding.itemRV.setAdapter(adapter);
        // With no client id, no bill key and not in show-bill-only mode, the back arrow is shown
        // and the client picker is enabled.
        if (TextUtils.isEmpty(client.getId()) && TextUtils.isEmpty(clientKey) && !showBillOnly) {
            binding.backIV.setVisibility(View.VISIBLE);
            showClientPicker = true;
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen allows the next bills emission to rebuild the list.
        needsReload = true;
    }

    /**
     * Rebuilds a bill's totals from its lines after each line's amounts are refilled: money sums
     * the amounts of non-gift lines, quantity sums every line, and both are saved. A bill with no
     * lines (or a null list) is saved with zero totals.
     */
    private void recalculateTotals(BillBean bill) {
        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            double allAmount = 0;
            double allQty = 0;
            for (BillProduct product : products) {
                BillProductHelper.fillAmounts(product);
                if (!product.isDonate()) {
                    allAmount = DecimalMath.add2(allAmount, product.amount);
                }
                allQty = DecimalMath.add2(allQty, product.quantity);
            }
            bill.totalQuantity = DecimalMath.formatQuantity(allQty);
            bill.totalMoney = DecimalMath.formatAmount(allAmount);
            viewModel.updateTotal(bill);
        } else {
            bill.totalQuantity = DecimalMath.formatQuantity(0);
            bill.totalMoney = DecimalMath.formatAmount(0);
            viewModel.updateTotal(bill);
        }
    }

    /**
     * Handles taps on a bill header; position carries the tapped view's id. The detail icon or
     * bill number expands or collapses the bill. The select box, only in edit mode, toggles the
     * bill and gives all its lines the same state.
     */
    @Override
    public void onIndexedItem(int position, BillBean item) {
        switch (position) {
            default:
                break;
            case R.id.detailIV:
            case R.id.billNoTV:
                item.isOpened = !item.isOpened;
                adapter.notifyDataSetChanged();
                break;
            case R.id.selectIV:
                if (binding.isEditable()) {
                    item.isSelected = !item.isSelected;
                    List<BillProduct> products = item.products;
                    if (products != null && products.size() > 0) {
                        for (BillProduct product : products) {
                            product.isSelected = item.isSelected;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Print menu index 0 opens the RenveMexPreviewActivity preview, 1 prints over Bluetooth and 2
     * opens the Bluetooth preview; other indexes do nothing.
     */
    private void onPrintTypeSelected(Context context, BillBean bill, Integer typeIndex) {
        switch (typeIndex) {
            case 0:
                RenveMexPreviewActivity.open(context, bill);
                break;
            case 1:
                BluetoothPrintActivity.launch(context, bill);
                break;
            case 2:
                printOther(context, bill);
                break;
        }
    }

    private void printOther(Context context, BillBean bill) {
        BluetoothPreviewActivity.launch(context, bill);
    }

    /**
     * Reads the VelmeLio print settings and, when they arrive, lets autoPrintBill decide whether
     * to print at once.
     */
    private void printBillWithBluetooth(BillBean bill, Context context) {
        VelmeLioData.getInstance()
                .getVelmeLio(velmeLioBean ->
                        autoPrintBill(context, bill, velmeLioBean)
                );
    }

    /**
     * Handles the completion dialog: done closes the dialog and leaves, print shows the print-type
     * menu and also runs the automatic print check, and any other action closes the dialog only.
     */
    private void onBillActionSelected(Context context, BillBean bill, Dialog dialog, Integer actionId) {
        int id = actionId;
        if (id == R.id.doneTV) {
            DialogHelper.dismissSafely(dialog);
            goBack();
        } else if (id == R.id.printTV) {
            MenuDialog.showMenuByIndex(context, R.array.print_type, typeIndex -> {
                onPrintTypeSelected(context, bill, typeIndex);
            });
            printBillWithBluetooth(bill, context);
        } else {
            DialogHelper.dismissSafely(dialog);
        }
    }

    /**
     * Called with the fresh bill once system defaults are filled; customer here is that new bill,
     * not a customer. It gets this fragment's client and direction, stored bills are cleared,
     * totals reset to "0" and the header expands. The completion dialog then shows the settled
     * bill's status, customer, clearing amount and number. If the fragment has no context any
     * more, the screen is reset but no dialog is shown.
     */
    private void onReferenceBillLoaded(BillBean current, BillBean customer) {
        customer.setCustomerId(client.getId());
        customer.setCustomerName(client.getName());
        customer.setBillType(isBackBuy ? 21 : 11);
        viewModel.clearBills();
        binding.setBill(customer);
        binding.setStoreName("0");
        binding.setCustomerName("0");
        binding.appBar.setExpanded(true);
        binding.toolbar.setLeftIcon(null);
        binding.setCanCreate(false);
        binding.executePendingBindings();
        Context context = getContext();
        if (context == null) {
            return;
        }
        BillDoneDialog.show(context, current.getBillType(), current.status, current.getCustomerName(), DecimalMath.formatAmount(current.getClearingAmount()), current.getBillNo(),
                (dialog, actionId) -> {
                    onBillActionSelected(context, current, dialog, actionId);
                });
    }

    @Override
    public void onPositionChanged(int groupIndex, int actionId, BillProduct item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // groupIndex locates the line's bill; actionId is the tapped view's id, or 0 for the
        // product menu.
        BillBean bean = adapter.getItem(groupIndex);
        switch (actionId) {
            default:
                break;
            case R.id.unitTV:
            case R.id.unitSelectIV:
                List<UnitsBean> units = item.units;
                // The unit menu appears only when there are at least two units. Units are keyed by
                // name in insertion order, so units with the same name leave only the last one.
                if (units != null && units.size() > 1) {
                    Map<String, UnitsBean> map = new LinkedHashMap<>();
                    for (UnitsBean unit : units) {
                        map.put(unit.getName(), unit);
                    }
                    MenuDialog.showMapMenu(context, map, new UnitChoiceListener(this, item, bean));
                }
                break;
            case R.id.deleteIV:
                updateProductQuantity(-1, item, bean);
                break;
            case R.id.productQuantityTV:
                // The typed quantity is applied as a delta from the current one, e.g. 3 → 5 passes
                // +2, so the totals move with it.
                double newProductQuantity = DecimalMath.parseQuantity(item.tempString);
                double qty = DecimalMath.subtract2(newProductQuantity, item.quantity);
                updateProductQuantity(qty, item, bean);
                item.quantity = newProductQuantity;
                break;
            case R.id.addIV:
                updateProductQuantity(1, item, bean);
                break;
            case R.id.controlTV:
                needsReload = false;
                item.isOpened = !item.isOpened;
                adapter.notifyDataSetChanged();
                break;
            // In edit mode this toggles the line; the bill counts as selected while any of its
            // lines is selected, despite the flag's name isAllSelect.
            case R.id.selectIV:
                if (binding.isEditable()) {
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        bean.isSelected = true;
                    } else {
                        List<BillProduct> products = bean.products;
                        boolean isAllSelect = false;
                        if (products != null && products.size() > 0) {
                            for (BillProduct product : products) {
                                if (product.isSelected) {
                                    isAllSelect = true;
                                    break;
                                }
                            }
                        }
                        bean.isSelected = isAllSelect;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.makeDateTV:
            case R.id.makeDateTitleTV:
                // Purchase returns edit dates in the batch screen; otherwise the date picker is
                // offered only while the bill has no number.
                if (isBackBuy) {
                    BatchActivity.openWithTypeEleven(this, item);
                    return;
                }
                if (TextUtils.isEmpty(bean.getBillNo())) {
                    DialogHelper.showDatePicker(context, (view, year, month, dayOfMonth) -> onProduceDateSet(item, view, year, month, dayOfMonth));
                }
                break;
            case R.id.batchNoLL:
                if (TextUtils.isEmpty(bean.getBillNo())) {
                    if (isBackBuy) {
                        BatchActivity.openWithTypeEleven(this, item);
                        break;
                    }
                    InputDialog.showFilteredInput(context,
                            R.string.batch, item.batchNo,
                            R.string.enter_please,
                            R.string.sure,
                            (d, content) -> onBatchNoEntered(item, d, content));
                }
                break;
            // Lowers each SKU by one, or to zero when it holds less than one, and applies the sum
            // as one delta. For example, SKUs at 2, 0.5 and 0 become 1, 0 and 0, giving −1.5.
            // Every SKU is saved even when unchanged.
            case R.id.deleteTotalIV:
                double dif = 0;
                List<SkuEntity> skus = item.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity sku : skus) {
                        if (sku.quantity > 1) {
                            sku.quantity = DecimalMath.subtract2(sku.quantity, 1);
                            dif = DecimalMath.subtract2(dif, 1);
                        } else if (sku.quantity > 0) {
                            dif = DecimalMath.subtract2(dif, sku.quantity);
                            sku.quantity = 0;
                        }
                        viewModel.updateProductSku(sku);
                    }
                }
                updateProductQuantity(dif, item, bean);
                break;
            // Raises every SKU by one, so a product with 3 SKUs receives a delta of +3.
            case R.id.addTotalIV:
                dif = 0;
                skus = item.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity sku : skus) {
                        sku.quantity = DecimalMath.add2(sku.quantity, 1);
                        dif = DecimalMath.add2(dif, 1);
                        viewModel.updateProductSku(sku);
                    }
                }
                updateProductQuantity(dif, item, bean);
                break;
            case R.id.customerTV:
            case R.id.customerTitleTV:
            case R.id.batchLL:
                if (isBackBuy) {
                    BatchActivity.openWithTypeEleven(this, item);
                }
                break;
            // The SKU screen can change line amounts, so the next emission is allowed and will
            // rebuild every bill's totals from its lines.
            case R.id.constraint:
                needsBillNoFill = true;
                needsReload = true;
                BillProductSkuActivity.start(this, item, isBackBuy ? 21 : 11);
                break;
            case R.id.imageIV:
                ImageActivity.start(getContext(), item.getImageUrl());
                break;
            case R.id.validDateTV:
            case R.id.validDateTitleTV:
                if (isBackBuy) {
                    BatchActivity.openWithTypeEleven(this, item);
                    return;
                }
                if (TextUtils.isEmpty(bean.getBillNo())) {
                    DialogHelper.showDatePicker(context, (view, year, month, dayOfMonth) -> onValidDateSet(item, view, year, month, dayOfMonth));
                }
                break;
            case R.id.skuTotalQuantity:
                applySkuQuantity(item, bean);
                break;
            // Gift lines get the bill_back_menu array and paid lines the bill_back_gift_menu
            // array; the chosen index is handled by onProductMenuSelected.
            case 0:
                int menu;
                if (item.isDonate()) {
                    menu = R.array.bill_back_menu;
                } else {
                    menu = R.array.bill_back_gift_menu;
                }
                MenuDialog.showMenuByIndex(context, menu, (Integer selectIndex) -> {
                    onProductMenuSelected(item, groupIndex, bean, context, selectIndex);
                });
                break;
        }
    }

    /**
     * Runs one product-menu choice: 0 flips the gift flag, 1 edits price, 2 edits discount and 3
     * deletes the line. Each choice moves the bill and page money totals by the line's money
     * change and saves the line and bill.
     */
    private void onProductMenuSelected(BillProduct item, int groupIndex, BillBean bean, Context context, Integer selectedIndex) {
        int selectIndex = selectedIndex;
        switch (selectIndex) {
            case 0:
                //赠送
                item.setDonate(!item.isDonate());
                adapter.notifyItemChanged(groupIndex);
                needsReload = false;
                double totalAmount = DecimalMath.parseDecimal(binding.getStoreName());
                double totalReceivableCosts = DecimalMath.parseDecimal(bean.totalMoney);
                // Line money is price × discount/100 × quantity, e.g. 10 × 0.9 × 3 = 27, which
                // leaves the totals when the line becomes a gift and returns when it stops being
                // one.
                double amount = DecimalMath.multiply2(item.price, DecimalMath.divide2(item.discount, 100));
                amount = DecimalMath.multiply2(amount, item.quantity);
                if (item.isDonate()) {
                    totalAmount = DecimalMath.subtract2(totalAmount, amount);
                    totalReceivableCosts = DecimalMath.subtract2(totalReceivableCosts, amount);
                } else {
                    totalAmount = DecimalMath.add2(totalAmount, amount);
                    totalReceivableCosts = DecimalMath.add2(totalReceivableCosts, amount);
                }
                viewModel.addProduct(item);
                item.isSelected = false;
                bean.totalMoney = DecimalMath.formatAmount(totalReceivableCosts);
                viewModel.updateTotal(bean);
                binding.setStoreName(DecimalMath.formatAmount(totalAmount));
                binding.executePendingBindings();
                adapter.notifyDataSetChanged();
                break;
            case 1:
                //修改价格
                double oldPrice = item.price;
                NumberDialog.showNumberInput(context, getString(R.string.price), item.getName(), String.valueOf(oldPrice), new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // A paid line's totals move by (new − old price) × discount/100 ×
                        // quantity, e.g. 10 → 12 at discount 90 and quantity 3 adds 5.4. A gift's
                        // price changes with no money change.
                        double newPrice = DecimalMath.parseDecimal(text);
                        needsReload = false;
                        double total = DecimalMath.parseDecimal(binding.getStoreName());
                        double billTotal = DecimalMath.parseDecimal(bean.totalMoney);
                        if (!item.isDonate()) {
                            double dif = DecimalMath.subtract2(newPrice, item.price);
                            double discount = DecimalMath.divide2(item.discount, 100);
                            double dis = DecimalMath.multiply2(dif, discount);
                            dis = DecimalMath.multiply2(dis, item.quantity);
                            total = DecimalMath.add2(total, dis);
                            billTotal = DecimalMath.add2(billTotal, dis);
                        }
                        item.price = newPrice;
                        BillProductHelper.fillAmounts(item);
                        viewModel.addProduct(item);
                        bean.totalMoney = DecimalMath.formatAmount(billTotal);
                        viewModel.updateTotal(bean);
                        binding.setStoreName(DecimalMath.formatAmount(total));
                        binding.executePendingBindings();
                        adapter.notifyDataSetChanged();
                        DialogHelper.dismissSafely(dialog);
                    }
                });
                break;
            case 2:
                //修改折扣
                double oldDiscountDouble = item.discount;
                NumberDialog.showNumberInput(context, getString(R.string.discount), item.getName(), String.valueOf(oldDiscountDouble), new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // A paid line's totals move by price × (new − old discount)/100 ×
                        // quantity; the old discount is captured when the dialog opens.
                        double newDiscount = DecimalMath.parseDecimal(text);
                        needsReload = false;
                        double total = DecimalMath.parseDecimal(binding.getStoreName());
                        double billTotal = DecimalMath.parseDecimal(bean.totalMoney);
                        if (!item.isDonate()) {
                            double dif = DecimalMath.subtract2(newDiscount, oldDiscountDouble);
                            double discount = DecimalMath.divide2(dif, 100);
                            double dis = DecimalMath.multiply2(item.price, discount);
                            dis = DecimalMath.multiply2(dis, item.quantity);
                            total = DecimalMath.add2(total, dis);
                            billTotal = DecimalMath.add2(billTotal, dis);
                        }
                        item.discount = newDiscount;
                        BillProductHelper.fillAmounts(item);
                        viewModel.addProduct(item);
                        bean.totalMoney = DecimalMath.formatAmount(billTotal);
                        viewModel.updateTotal(bean);
                        binding.setStoreName(DecimalMath.formatAmount(total));
                        binding.executePendingBindings();
                        adapter.notifyDataSetChanged();
                        DialogHelper.dismissSafely(dialog);
                    }
                });
                break;
            case 3:
                //删除商品
                InputDialog.showInputWithTitle(context, AppResources.getFormattedString(R.string.delete_sure_hint, item.getName()), R.string.sure, new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String entity) {
                        // The line's money, if paid, and its quantity leave the bill and page
                        // totals. A bill left empty is deleted and removed from the list instead
                        // of having its totals saved.
                        needsReload = false;
                        double total = DecimalMath.parseDecimal(binding.getStoreName());
                        double quantity = DecimalMath.parseDecimal(binding.getCustomerName());
                        double billTotal = DecimalMath.parseDecimal(bean.totalMoney);
                        double billQty = DecimalMath.parseDecimal(bean.totalQuantity);
                        if (!item.isDonate()) {
                            double dis = DecimalMath.multiply2(item.price, DecimalMath.divide2(item.discount, 100));
                            dis = DecimalMath.multiply2(dis, item.quantity);
                            total = DecimalMath.subtract2(total, dis);
                            billTotal = DecimalMath.subtract2(billTotal, dis);
                        }
                        quantity = DecimalMath.subtract2(quantity, item.quantity);
                        billQty = DecimalMath.subtract2(billQty, item.quantity);
                        viewModel.deleteProduct(item);
                        bean.products.remove(item);
                        if (bean.products.size() > 0) {
                            bean.totalMoney = DecimalMath.formatAmount(billTotal);
                            bean.totalQuantity = DecimalMath.formatQuantity(billQty);
                            viewModel.updateTotal(bean);
                        } else {
                            viewModel.deleteBill(bean);
                            List<BillBean> bills = adapter.getItems();
                            if (bills != null) {
                                bills.remove(bean);
                                adapter.setItems(bills);
                            }
                        }
                        binding.setCanCreate(quantity > 0);
                        binding.setStoreName(DecimalMath.formatAmount(total));
                        binding.setCustomerName(DecimalMath.formatQuantity(quantity));
                        binding.executePendingBindings();
                        adapter.notifyDataSetChanged();
                        DialogHelper.dismissSafely(dialog);
                    }
                });
                break;
        }
    }

    /**
     * Handles a tap on a SKU row; groupIndex and position locate the bill and line, and actionId
     * is the tapped view's id. Each change is applied to the line as a quantity delta and the SKU
     * is saved.
     */
    @Override
    public void onSkuChanged(int groupIndex, int position, int actionId, SkuEntity entity) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        BillBean bean = adapter.getItem(groupIndex);
        BillProduct product = bean.products.get(position);
        switch (actionId) {
            default:
                break;
            case R.id.itemLL:
                SkuQuantityDialog.show(context, product.getName(),
                        (entity.skuShow + " " + AppResources.getString(R.string.warehouse_quantity_and_sale) + " " + entity.stockShow),
                        DecimalMath.formatQuantity(entity.quantity),
                        (dialog, text) -> onQuantityEntered(entity, product, bean, groupIndex, dialog, text));
                break;
            case R.id.quantityTV:
                // The delta is taken before the SKU's quantity is replaced, e.g. 2 → 6 passes +4.
                double newQuantity = DecimalMath.parseDecimal(entity.tempString);
                updateProductQuantity(DecimalMath.subtract2(newQuantity, entity.quantity), product, bean);
                entity.quantity = newQuantity;
                viewModel.updateProductSku(entity);
                break;
            case R.id.deleteIV:
                // A SKU already at zero is clamped back to zero and the line's quantity is left
                // unchanged.
                boolean decremented = true;
                entity.quantity -= 1;
                if (entity.quantity < 0) {
                    entity.quantity = 0;
                    decremented = false;
                }
                if (decremented) {
                    updateProductQuantity(-1, product, bean);
                }
                viewModel.updateProductSku(entity);
                break;
            case R.id.addIV:
                entity.quantity = DecimalMath.add2(entity.quantity, 1);
                updateProductQuantity(1, product, bean);
                viewModel.updateProductSku(entity);
                break;
        }
    }

    /**
     * Answers true (not ready) when there is no header bill, or its warehouse or customer id is
     * empty or "0", and shows a prompt for the missing choice.
     */
    private boolean checkBillReady() {
        BillEntity bill = binding.getBill();
        if (bill == null) {
            return true;
        }
        if (TextUtils.isEmpty(bill.getWarehouseId()) || "0".equals(bill.getWarehouseId())) {
            ToastDialog.showMessage(getContext(), "请选择仓库！");
            return true;
        }
        if (TextUtils.isEmpty(bill.getCustomerId()) || "0".equals(bill.getCustomerId())) {
            ToastDialog.showMessage(getContext(), "请选择客户！");
            return true;
        }
        return false;
    }

    /**
     * The chosen warehouse goes onto the header bill, is shown, and is saved through
     * updateWarehouse.
     */
    private void onWarehouseSelected(WarehouseBean value) {
        BillBean bill = binding.getBill();
        if (bill != null) {
            bill.setWarehouseId(value.getId());
            bill.setWarehouseName(value.getName());
            binding.setBill(bill);
            binding.executePendingBindings();
            viewModel.updateWarehouse(bill);
        }
    }

    private void clearOpenedBills() {
        List<BillBean> bills = adapter.getItems();
        if (bills != null && bills.size() > 0) {
            for (BillBean bill : bills) {
                bill.isOpened = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionClick(int groupIndex, int actionId) {

    }

    /**
     * Switches a line to another unit. The rate is kept at 1 or more so the stock texts can divide
     * by it, e.g. stock 24 at rate 12 shows 2. For SKU lines each SKU takes its price for this
     * unit from the price list, and the priced SKUs' price × quantity are summed.
     */
    final void applyUnit(boolean updatePrice, UnitsBean unit, BillProduct product, BillBean bean) {
        product.unitId = unit.getId();
        product.unitName = unit.getName();
        product.unitRate = unit.getRate();
        if (product.unitRate < 1) {
            product.unitRate = 1;
        }
        product.setReferRetailPrice(unit.getReferRetailPrice());
        product.setImportantCustomerPrice(unit.getImportantCustomerPrice());
        product.setGeneralCustomerPrice(unit.getGeneralCustomerPrice());
        product.setWeixinCustomerPrice(unit.getWeixinCustomerPrice());
        product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), product.unitRate)) + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(product.getOpenableStock(), product.unitRate));
        double amount = 0;
        if (product.isSku && product.skus != null && product.skus.size() > 0) {
            // Prices for the new unit keyed by SKU id; SKUs with no entry keep their old price and
            // add nothing to the sum.
            Map<Object, Double> priceMap = new LinkedHashMap<>();
            List<PricesBean> priceList = product.prices;
            String unitId = product.unitId;

            if (ListUtils.isNotEmpty(priceList) && !TextUtils.isEmpty(unitId)) {
                for (PricesBean price : priceList) {
                    PriceEntity entity = price;
                    if (unitId.equals(entity.getUnitId())) {
                        priceMap.put(entity.getSkuId(), entity.getPrice());
                    }
                }
            }
            for (SkuEntity sku : product.skus) {
                sku.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(sku.getStock(), product.unitRate)) + "/" + DecimalMath.formatQuantity(DecimalMath.divide2(sku.getOpenableStock(), product.unitRate));
                Double productPrice = priceMap.get(sku.getSkuId());
                if (productPrice != null) {
                    sku.price = DecimalMath.normalizePrice(productPrice);
                    amount = DecimalMath.add2(amount, DecimalMath.multiply2(sku.price, sku.quantity));
                }
            }

        }
        // With repricing, a SKU line's price becomes the summed amount over its quantity (2 at 5
        // and 3 at 10 give 40/5 = 8) and other lines take the unit's price. The discount comes
        // from the unit, and the change in line money is added to the bill and page totals.
        if (updatePrice) {
            double oldMoney = productMoney(product);
            if (product.isSku) {
                product.amount = amount;
                product.price = DecimalMath.normalizePrice(DecimalMath.divide2(amount, product.quantity));
            } else {
                product.price = unit.getPrice();
            }
            product.discount = unit.getDiscount();
            double moneyDif = DecimalMath.subtract2(productMoney(product), oldMoney);
            needsReload = false;
            bean.totalMoney = DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(bean.totalMoney), moneyDif));
            binding.setStoreName(DecimalMath.formatAmount(DecimalMath.add2(DecimalMath.parseDecimal(binding.getStoreName()), moneyDif)));
            BillProductHelper.fillAmounts(product);
            viewModel.addProduct(product);
            viewModel.updateTotal(bean);
            binding.executePendingBindings();
        }
        updateProductQuantity(0, product, bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Line money for total updates: price × discount/100 × quantity, and zero for a gift.
     */
    private double productMoney(BillProduct product) {
        if (product.isDonate()) {
            return 0;
        }
        double money = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
        return DecimalMath.multiply2(money, product.quantity);
    }

    /**
     * Stores the typed batch number and saves the line without rebuilding the list.
     */
    private void onBatchNoEntered(BillProduct item, Dialog dialog, String content) {
        needsReload = false;
        item.batchNo = content;
        adapter.notifyDataSetChanged();
        DialogHelper.dismissSafely(dialog);
        viewModel.addProduct(item);
    }

    /**
     * The picked date is formatted by DateUtil and saved on the line.
     */
    private void onProduceDateSet(BillProduct item, DatePicker view, int year, int month, int dayOfMonth) {
        needsReload = false;
        item.produceDate = DateUtil.formatDate(year, month, dayOfMonth);
        adapter.notifyDataSetChanged();
        viewModel.addProduct(item);
    }

    private void onValidDateSet(BillProduct item, DatePicker view, int year, int month, int dayOfMonth) {
        needsReload = false;
        item.validDate = DateUtil.formatDate(year, month, dayOfMonth);
        adapter.notifyDataSetChanged();
        viewModel.addProduct(item);
    }

    /**
     * Applies the typed SKU quantity as a delta from the old value, saves the SKU and redraws only
     * that bill.
     */
    private void onQuantityEntered(SkuEntity entity, BillProduct product, BillBean bean, int groupIndex, Dialog dialog, String text) {
        double newQuantity = DecimalMath.parseDecimal(text);
        updateProductQuantity(DecimalMath.subtract2(newQuantity, entity.quantity), product, bean);
        entity.quantity = newQuantity;
        viewModel.updateProductSku(entity);
        adapter.notifyItemChanged(groupIndex);
        dialog.dismiss();
    }

    /**
     * Sets every SKU to the typed quantity and applies the change in their sum. For example, SKUs
     * at 2 and 5 (sum 7) set to 3 become 3 + 3 = 6, giving a delta of −1.
     */
    private void applySkuQuantity(BillProduct item, BillBean bean) {
        double qty = DecimalMath.parseQuantity(item.tempString);
        List<SkuEntity> skus = item.skus;
        if (skus != null && skus.size() > 0) {
            double dif = 0;
            for (SkuEntity sku : skus) {
                dif = DecimalMath.add2(dif, sku.quantity);
                sku.quantity = qty;
                viewModel.updateProductSku(sku);
            }
            double newTotal = DecimalMath.multiply2(qty, skus.size());
            dif = DecimalMath.subtract2(newTotal, dif);
            updateProductQuantity(dif, item, bean);
        }
    }

    /**
     * Applies a quantity delta to one product and keeps four totals in step: bill quantity, bill
     * money, page quantity and page money. The money change is price × discount/100 × dif, 0 for a
     * gift. A zero delta or a result below zero changes nothing.
     */
    protected void updateProductQuantity(double dif, BillProduct item, BillBean bean) {
        if (item == null || dif == 0) {
            return;
        }
        double qty = item.quantity;
        // For example, quantity 2 with a delta of −3 would give −1, so nothing changes.
        double newQty = DecimalMath.add2(qty, dif);
        if (newQty < 0) {
            return;
        }
        item.quantity = newQty;
        BillProductHelper.fillAmounts(item);
        double amount = 0;
        double total = DecimalMath.parseDecimal(bean.totalQuantity);
        total = DecimalMath.add2(total, dif);
        bean.totalQuantity = DecimalMath.formatQuantity(total);
        // Money delta is price × discount/100 × dif: price 10, discount 90 and dif 2 add 18 to
        // both money totals.
        double amount1 = item.price;
        double discount = item.discount;
        discount = DecimalMath.divide2(discount, 100);
        amount = DecimalMath.multiply2(amount1, discount);
        amount = item.isDonate() ? 0 : DecimalMath.multiply2(amount, dif);
        total = DecimalMath.parseDecimal(bean.totalMoney);
        total = DecimalMath.add2(total, amount);
        bean.totalMoney = DecimalMath.formatAmount(total);
        total = DecimalMath.parseDecimal(binding.getCustomerName());
        total = DecimalMath.add2(total, dif);
        binding.setCustomerName(DecimalMath.formatQuantity(total));
        total = DecimalMath.parseDecimal(binding.getStoreName());
        total = DecimalMath.add2(total, amount);
        binding.setStoreName(DecimalMath.formatAmount(total));
        needsReload = false;
        viewModel.updateTotal(bean);
        viewModel.addProduct(item);
    }

    /**
     * Gives the fresh bill this fragment's client and direction, clears the stored bills and
     * starts the page totals at "0".
     */
    private void initNewBill(BillBean bill) {
        bill.setCustomerId(client.getId());
        bill.setCustomerName(client.getName());
        bill.setBillType(isBackBuy ? 21 : 11);
        viewModel.clearBills();
        binding.setBill(bill);
        binding.setStoreName("0");
        binding.setCustomerName("0");
        binding.executePendingBindings();
    }

    /**
     * Prints only when printing after saving is turned on; without a default device address it
     * shows a message instead.
     */
    private void autoPrintBill(Context context, BillBean bill, VelmeLioBean velmeLioBean) {
        if (velmeLioBean != null && velmeLioBean.isPrintAfterBillSaved) {
            String deviceAddress = velmeLioBean.defaultDeviceAddress;
            if (!TextUtils.isEmpty(deviceAddress)) {
                BluetoothPrinter2.getInstance().print(context, velmeLioBean, deviceAddress, bill);
            } else {
                showMessage("自动打印失败：无默认打印机");
            }
        }
    }
}
