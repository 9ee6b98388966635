/*
 * Sales-bill screen built on BillProductFragment that adds a bulk-edit mode for the product list:
 * changing prices to one of four price levels, marking gifts, applying a discount, or deleting
 * rows. The top-right menu sets selectMode and makes the adapter editable, and row taps toggle
 * isSelected while a mode is active. The done button applies the mode to selected rows, adjusts
 * the bill total by the difference each change makes, then leaves the mode through onLeftClick.
 * Outside a mode, the left action opens the reference-bill screen, first offering to swap the
 * products for a fresh bill that keeps warehouse and customer. Fetched bills are bound on the main
 * thread.
 */
package app.ui.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.module.bill.batch.BatchActivity;
import com.welbelor.jdxs.module.bill.reference.BillReferenceActivity;

import java.util.List;

import app.bill.product.BillProductFragment;
import app.bill3.BillProductHelper;
import app.dialog.InputDialog;
import app.dialog.TopMenuDialog;
import app.dialog.ToastDialog;
import app.listener.DialogConfirmCallback;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;

public class BillSaleFragment extends BillProductFragment {

    /**
     * The value -1 means no mode is active; otherwise it holds the menu index, which the done
     * handler reads as 0 price change, 1 gift, 2 discount, 3 delete.
     */
    protected int selectMode = -1;

    public BillSaleFragment() {
        // Set here so it is in place before initBillView hands it to the adapter and before
        // onLeftClick copies it into a fresh bill.
        billType = 10;
    }

    private void applyBill(BillBean item) {
        // Gifting is enabled only when the parsed total quantity is above zero.
        binding.setCanDonate(DecimalMath.parseQuantity(item.totalQuantity) > 0.0);

        binding.setBill(item);

        adapter.setItems(item.products);
        // Totals, the more icon and the expanded app bar apply only to a non-empty list, but the
        // loading indicator is hidden either way.
        if (item.products != null && item.products.size() > 0) {
            recalculateTotals(item.products);
            binding.headerBinding.setLeftIcon(getResources().getDrawable(R.drawable.ic_more, null));

            binding.appBar.setExpanded(true);
        }
        DialogHelper.hideLoading();
    }

    private void runApplyBill(final BillBean item) {
        // Posts the binding work to the main thread, so the view updates run there whichever
        // thread delivers the fetched bill.
        ThreadUtil.runOnMainThread(() -> applyBill(item));
    }

    public static BillSaleFragment newInstance() {
        return new BillSaleFragment();
    }

    public static BillSaleFragment newInstanceWithProduct(ProductBean product) {
        BillSaleFragment fragment = new BillSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_TAG", product);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static BillSaleFragment newInstanceWithBillId(String billId) {
        BillSaleFragment fragment = new BillSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BILL_ID_TAG", billId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static BillSaleFragment newInstanceWithClient(String clientId, String clientName) {
        BillSaleFragment fragment = new BillSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENT_ID_TAG", clientId);
        bundle.putString("CLIENT_NAME_TAG", clientName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BillSaleFragment newInstanceShowBill(boolean show) {
        BillSaleFragment fragment = new BillSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_BILL_TAG", show);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean applyDiscount() {
        // Reads the discount from the remark field as an integer. A value below 1 shows a toast
        // and returns true, so the done handler returns early and stays in discount mode.
        int discount = DecimalMath.parseIntPart(binding.remarkEdit.getText().toString());
        if (discount < 1) {
            ToastDialog.showMessageRes(getContext(), R.string.discount_below_one);
            return true;
        }
        shouldReload = false;
        // Adjusts the total incrementally: for each selected non-gift row it adds price × (new −
        // old discount)/100 × quantity. For example, price 10 with discount going from 100 to 80
        // and quantity 3 adds 10 × −0.2 × 3 = −6.
        double money = DecimalMath.parseDecimal(binding.getBill().totalMoney);
        for (BillProduct item : adapter.getItems()) {
            if (item.isSelected) {
                double oldDiscount = item.discount;
                double divide, price = 0;
                // Gift rows leave the total unchanged but still take the new discount and have
                // their amounts refilled.
                if (!item.isDonate()) {
                    divide = DecimalMath.divide2(DecimalMath.subtract2(discount, oldDiscount), 100.0);
                    price = DecimalMath.multiply2(item.price, divide);
                    money = DecimalMath.add2(money, DecimalMath.multiply2(price, item.quantity));
                }
                item.discount = discount;
                BillProductHelper.fillAmounts(item);
                viewModel.addProduct(item);
            }
        }
        // The total is formatted and saved once after all rows; false lets the caller go on and
        // leave the mode.
        saveTotalMoney(DecimalMath.formatAmount(money));
        return false;
    }

    /**
     * Moves each selected row to its important-customer price and returns the total adjusted by
     * (new − old price) × discount/100 × quantity for non-gift rows. For example, price going from
     * 10 to 12 at discount 90 with quantity 5 adds 2 × 0.9 × 5 = 9.
     */
    private double applyImportantPrice(double money, List<BillProduct> items) {
        double diffPrice, price;
        for (BillProduct item : items) {
            if (item.isSelected) {
                double oldPrice = item.price;
                double newPrice = item.getImportantCustomerPrice();
                if (!item.isDonate()) {
                    diffPrice = DecimalMath.subtract2(newPrice, oldPrice);
                    price = DecimalMath.multiply2(diffPrice, DecimalMath.divide2(item.discount, 100.0));
                    money = DecimalMath.add2(money, DecimalMath.multiply2(price, item.quantity));
                }
                item.price = newPrice;
                BillProductHelper.fillAmounts(item);
                viewModel.addProduct(item);
            }
        }
        return money;
    }

    /**
     * Same steps as applyImportantPrice with the general-customer price.
     */
    private double applyGeneralPrice(double money, List<BillProduct> items) {
        double diffPrice, price;
        for (BillProduct item : items) {
            if (item.isSelected) {
                double oldPrice = item.price;
                double newPrice = item.getGeneralCustomerPrice();
                if (!item.isDonate()) {
                    diffPrice = DecimalMath.subtract2(newPrice, oldPrice);
                    price = DecimalMath.multiply2(diffPrice, DecimalMath.divide2(item.discount, 100.0));
                    money = DecimalMath.add2(money, DecimalMath.multiply2(price, item.quantity));
                }
                item.price = newPrice;
                BillProductHelper.fillAmounts(item);
                viewModel.addProduct(item);
            }
        }
        return money;
    }

    /**
     * Same steps as applyImportantPrice with the Weixin customer price.
     */
    private double applyWeixinPrice(double money, List<BillProduct> items) {
        double diffPrice, price;
        for (BillProduct item : items) {
            if (item.isSelected) {
                double oldPrice = item.price;
                double newPrice = item.getWeixinCustomerPrice();
                if (!item.isDonate()) {
                    diffPrice = DecimalMath.subtract2(newPrice, oldPrice);
                    price = DecimalMath.multiply2(diffPrice, DecimalMath.divide2(item.discount, 100.0));
                    money = DecimalMath.add2(money, DecimalMath.multiply2(price, item.quantity));
                }
                item.price = newPrice;
                BillProductHelper.fillAmounts(item);
                viewModel.addProduct(item);
            }
        }
        return money;
    }

    /**
     * Same steps as applyImportantPrice with the reference retail price.
     */
    private double applyReferRetailPrice(double money, List<BillProduct> items) {
        double diffPrice, price;
        for (BillProduct item : items) {
            if (item.isSelected) {
                double oldPrice = item.price;
                double newPrice = item.getReferRetailPrice();
                if (!item.isDonate()) {
                    diffPrice = DecimalMath.subtract2(newPrice, oldPrice);
                    price = DecimalMath.multiply2(diffPrice, DecimalMath.divide2(item.discount, 100.0));
                    money = DecimalMath.add2(money, DecimalMath.multiply2(price, item.quantity));
                }
                item.price = newPrice;
                BillProductHelper.fillAmounts(item);
                viewModel.addProduct(item);
            }
        }
        return money;
    }

    @Override
    protected void loadBillById() {
        super.loadBillById();

        // The parent's load runs first; the fetched bill is then bound through runApplyBill.
        viewModel.fetchBill(getContext(), billId, item -> runApplyBill(item));
    }

    protected void onLeftClick() {
        // In a mode, the left action acts as done: it clears the mode, resets selections and
        // restores the header text, without navigating.
        if (selectMode != -1) {
            selectMode = -1;
            resetSelection();
            binding.headerBinding.setLeftText(AppResources.getString(R.string.reference_bill));
        } else if (!hasMissingBillInfo()) {
            List<BillProduct> products = adapter.getItems();
            if (products != null && products.size() > 0) {
                // 提示清空购物车
                InputDialog.showConfirmDialog(getContext(), R.string.clear_all_product_in_reference, R.string.no, R.string.yes, new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String data) {
                        BillEntity bill = binding.getBill();
                        // The replacement bill keeps only the type, warehouse and customer, so
                        // referencing starts with no products.
                        BillBean newBill = new BillBean();
                        newBill.setBillType(billType);
                        newBill.setWarehouseName(bill.getWarehouseName());
                        newBill.setWarehouseId(bill.getWarehouseId());
                        newBill.setCustomerName(bill.getCustomerName());
                        newBill.setCustomerId(bill.getCustomerId());
                        viewModel.initBill(newBill, item -> postClear(newBill, dialog, item));
                    }

                    private void postClear(BillBean newBill, Dialog dialog, BillBean item) {
                        ThreadUtil.runOnMainThread(() -> clearAndOpenReference(newBill, dialog));
                    }

                    private void clearAndOpenReference(BillBean newBill, Dialog dialog) {
                        binding.setBill(newBill);
                        binding.executePendingBindings();
                        binding.appBar.setExpanded(true);

                        binding.headerBinding.setLeftIcon(null);

                        binding.setCanDonate(false);
                        // Opened after setBill, so the key passed is the fresh bill's.
                        BillReferenceActivity.open(BillSaleFragment.this, binding.getBill().getKey());

                        adapter.setItems(null);
                        adapter.notifyDataSetChanged();

                        DialogHelper.dismissSafely(dialog);
                    }
                });
            } else {
                BillReferenceActivity.open(this, binding.getBill().getKey());
            }
        }
    }

    protected void initBillView() {
        adapter.setSelectedPosition(billType);
        initViewModel();
        binding.headerBinding.setRightText(AppResources.getString(R.string.bill_sale));
        binding.headerBinding.setLeftText(AppResources.getString(R.string.reference_bill));
    }

    @Override
    public void onIndexedItem(int id, BillProduct item) {
        // Returns when the fragment has no context, because one branch below opens an activity.
        if (getContext() == null) return;

        switch (id) {
            case R.id.makeDateTV:
            case R.id.makeDateTitleTV:
            case R.id.validDateTV:
            case R.id.validDateTitleTV:
            case R.id.batchNoLL:
            case R.id.batchLL:
            case R.id.customerTV:
            case R.id.customerTitleTV:
                // A tap on any batch, date or customer field of a row opens the batch screen for
                // that product.
                BatchActivity.openWithTypeTen(this, item);
                break;
            case R.id.selectIV:
                // Selection toggles only while a mode is active; otherwise the tap is ignored
                // rather than passed to the parent.
                if (selectMode != -1) {
                    item.isSelected = !item.isSelected;
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onIndexedItem(id, item);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBillView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightIV:
                // The callback parameter shadows the field, which is why BillSaleFragment.this is
                // used when storing it.
                TopMenuDialog.showTopMenu(getContext(), R.array.bill_sale_top_menu, R.array.bill_sale_top_menu_image, new ValueConsumer<Integer>() {
                    @Override
                    public void accept(Integer selectMode) {
                        if (selectMode != null) {
                            switch (selectMode) {
                                // Price change and discount start with nothing selected. Price
                                // change also pre-checks aRB, which the done handler maps to the
                                // important-customer price.
                                case 0:
                                case 2:
                                    if (selectMode == 0) {
                                        binding.typeGroup.check(R.id.aRB);
                                    }
                                    for (BillProduct item : adapter.getItems()) {
                                        item.isSelected = false;
                                    }

                                    // 更新按钮旁标签
                                    binding.setRightTip(AppResources.getString(R.string.sure));
                                    break;
                                case 1:
                                    // Gift mode starts with the existing gift rows already
                                    // selected.
                                    for (BillProduct item : adapter.getItems()) {
                                        item.isSelected = item.isDonate();
                                    }

                                    // 更新按钮旁标签
                                    binding.setRightTip(AppResources.getString(R.string.gift));
                                    break;
                                case 3:
                                    for (BillProduct item : adapter.getItems()) {
                                        item.isSelected = false;
                                    }

                                    // 更新按钮旁标签
                                    binding.setRightTip(AppResources.getString(R.string.delete));
                                    break;
                            }

                            // Any non-null index is stored and makes the adapter editable; the
                            // header switches to a done label only when the mode is not -1.
                            BillSaleFragment.this.selectMode = selectMode;
                            binding.setStatus(BillSaleFragment.this.selectMode);
                            binding.setSelectVisible(false);

                            adapter.setSelectedProduct(null);
                            adapter.setEditable(BillSaleFragment.this.selectMode != -1);
                            adapter.notifyDataSetChanged();

                            // 更新右上角按钮
                            if (BillSaleFragment.this.selectMode != -1) {
                                binding.headerBinding.setLeftIcon(null);
                                binding.headerBinding.setLeftText(AppResources.getString(R.string.done));
                                binding.executePendingBindings();

                                binding.setDoneVisible(true);
                            }
                        }
                    }
                });
                break;
            case R.id.rightTV:
                // The right text button runs the same action as the left one.
                onLeftClick();
                break;
            case R.id.selectDoneButTV:
                // 更新商品列表
                switch (selectMode) {
                    case 0:// 改价
                        // With no price type checked, a toast is shown and the mode stays open.
                        int checkedId = binding.typeGroup.getCheckedRadioButtonId();
                        if (checkedId == -1) {
                            ToastDialog.showMessageRes(getContext(), R.string.select_price_type);
                            return;
                        }
                        shouldReload = false;
                        double money = DecimalMath.parseDecimal(binding.getBill().totalMoney);
                        List<BillProduct> items = adapter.getItems();
                        // A checked id outside these four leaves money as read, and that value is
                        // still saved.
                        switch (checkedId) {
                            case R.id.aRB:
                                money = applyImportantPrice(money, items);
                                break;
                            case R.id.bRB:
                                money = applyGeneralPrice(money, items);
                                break;
                            case R.id.cRB:
                                money = applyWeixinPrice(money, items);
                                break;
                            case R.id.zeroRB:
                                money = applyReferRetailPrice(money, items);
                                break;
                        }
                        saveTotalMoney(DecimalMath.formatAmount(money));
                        break;
                    case 1: // 赠品
                        applyDonateToggle();
                        break;
                    case 2: // 折扣
                        // An invalid discount returns before onLeftClick, keeping the mode open
                        // for correction.
                        if (applyDiscount()) {
                            return;
                        }
                        break;
                    case 3: // 删除
                        deleteSelectedProducts();
                        break;
                }

                // Because selectMode is still set, this call ends the mode and resets the
                // selection and header.
                onLeftClick();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
