/*
 * Adds per-row editing and two selection modes, gift and delete, to the bill product list of
 * BillProductFragment, with billType fixed at 20. The static factories put a client, a bill id or
 * a product into the arguments bundle. Each row edit writes the field onto the BillProduct,
 * redraws that row, clears shouldReload and passes the product to viewModel.addProduct. The two
 * mode flags decide whether the adapter is editable, whether the header shows Done and which
 * action the done button runs. Tapping that button or the right text turns both flags off again.
 */
package app.bill.buy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import app.bill.product.BillProductAdapter;
import app.bill.product.BillProductFragment;
import app.dialog.InputDialog;
import app.dialog.TopMenuDialog;
import app.exec.ThreadUtil;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.product.ProductBean;

public class BillBuyListFragment extends BillProductFragment {
    /**
     * While on, tapping a row's select icon flips its isSelected. Entering this mode preselects
     * every product whose isDonate() is true.
     */
    private boolean donateMode;
    /**
     * Toggles selection the same way, but entering it clears every selection. Each menu entry
     * flips only its own flag, so both modes can be on at once.
     */
    private boolean deleteMode;

    public BillBuyListFragment() {
        // billType is inherited and set in the constructor, so it already holds 20 when
        // onActivityCreated passes it to the adapter.
        this.billType = 20;
    }

    /**
     * Each factory stores one kind of lookup under a plain string key, so these keys must match
     * the ones used where the arguments are read.
     */
    public static BillBuyListFragment newInstanceForClient(String clientId, String clientName) {
        BillBuyListFragment fragment = new BillBuyListFragment();
        Bundle args = new Bundle();
        args.putString("CLIENT_ID_TAG", clientId);
        args.putString("CLIENT_NAME_TAG", clientName);
        fragment.setArguments(args);
        return fragment;
    }

    public static BillBuyListFragment newInstanceForBill(String billId) {
        BillBuyListFragment fragment = new BillBuyListFragment();
        Bundle args = new Bundle();
        args.putString("BILL_ID_TAG", billId);
        fragment.setArguments(args);
        return fragment;
    }

    public static BillBuyListFragment newInstanceForProduct(ProductBean product) {
        BillBuyListFragment fragment = new BillBuyListFragment();
        Bundle args = new Bundle();
        // putSerializable accepts the product only because ProductBean is Serializable.
        args.putSerializable("PRODUCT_TAG", product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadBillById() {
        // super runs first, then needsTotalRecalc is set before the fetch. The callback is wrapped
        // in runOnMainThread, so hiding the loading dialog and onBillLoaded run on the main thread
        // whichever thread delivers the bill.
        super.loadBillById();
        needsTotalRecalc = true;
        viewModel.fetchBill(getContext(), billId, item -> ThreadUtil.runOnMainThread(() -> {
            DialogHelper.hideLoading();
            onBillLoaded(item);
        }));
    }

    @Override
    public void onIndexedItem(int action, BillProduct product) {
        // getContext() is null when the fragment is detached, and every dialog below needs a
        // context, so the event is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // action is the id of the tapped row view. The value and title ids of each date open the
        // same picker, and any other id goes to the base class.
        switch (action) {
        case R.id.batchNoLL:
            InputDialog.showFilteredInput(context, R.string.batch, product.batchNo, R.string.enter_please,
                                          R.string.sure, (dialog, input) -> onBatchNoEntered(product, dialog, input));
            break;
        case R.id.makeDateTV:
        case R.id.makeDateTitleTV:
            DialogHelper.showDatePicker(context, (datePicker, year, month, dayOfMonth) -> onMakeDateSelected(product, datePicker, year, month, dayOfMonth));
            break;
        case R.id.selectIV:
            // Outside both modes the select icon does nothing. Inside a mode, notifyDataSetChanged
            // redraws every row, not just the tapped one.
            if (this.donateMode || this.deleteMode) {
                product.isSelected = !product.isSelected;
                this.adapter.notifyDataSetChanged();
                break;
            }
            break;
        case R.id.validDateTV:
        case R.id.validDateTitleTV:
            DialogHelper.showDatePicker(context, (datePicker, year, month, dayOfMonth) -> onValidDateSelected(product, datePicker, year, month, dayOfMonth));
            break;
        default:
            super.onIndexedItem(action, product);
            break;
        }
    }

    /**
     * The row is found with adapter.indexOf(product), so only it is redrawn. As in the other two
     * edit handlers, shouldReload is cleared before the product goes to viewModel.addProduct.
     */
    private void onMakeDateSelected(BillProduct product, DatePicker datePicker, int year, int month, int dayOfMonth) {
        product.produceDate = DateUtil.formatDate(year, month, dayOfMonth);
        this.adapter.notifyItemChanged(this.adapter.indexOf(product));
        shouldReload = false;
        this.viewModel.addProduct(product);
    }

    private void onValidDateSelected(BillProduct product, DatePicker datePicker, int year, int month,
                                     int dayOfMonth) {
        product.validDate = DateUtil.formatDate(year, month, dayOfMonth);
        this.adapter.notifyItemChanged(this.adapter.indexOf(product));
        shouldReload = false;
        this.viewModel.addProduct(product);
    }

    /**
     * batchNo is stored exactly as the dialog passes it. The dialog closes only after the row has
     * been updated.
     */
    private void onBatchNoEntered(BillProduct product, Dialog dialog, String batchNo) {
        product.batchNo = batchNo;
        this.adapter.notifyItemChanged(this.adapter.indexOf(product));
        dialog.dismiss();
        shouldReload = false;
        this.viewModel.addProduct(product);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // adapter is used only after super.onActivityCreated returns. Its selected position is set
        // to billType, which is 20.
        this.adapter.setSelectedPosition(billType);
        initViewModel();
        this.binding.headerBinding.setRightText(AppResources.getString(R.string.bill_buy));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.rightIV:
            // Labels and images come from two parallel arrays, and the callback gets the chosen
            // index or null. An index other than 0 or 1 flips no flag but still runs the refresh
            // below.
            TopMenuDialog.showTopMenu(getContext(), R.array.bill_buy_top_menu, R.array
                .bill_buy_top_menu_image, new ValueConsumer<Integer>() {
                @Override
                public void accept(Integer input) {
                    if (input != null) {
                        // Menu index 0 toggles gift mode, index 1 toggles delete mode
                        switch (input) {
                        case 0:
                            donateMode = !donateMode;
                            break;
                        case 1:
                            deleteMode = !deleteMode;
                            break;
                        }
                        // The current selected product is cleared on every menu choice. The
                        // adapter is editable exactly while at least one flag is on.
                        adapter.setSelectedProduct(null);
                        adapter.setEditable(donateMode || deleteMode);
                        adapter.notifyDataSetChanged();
                        // The toolbar switches to Done only while a mode is on. Turning the last
                        // mode off here resets the selection state.
                        if (donateMode || deleteMode) {
                            binding.headerBinding.setLeftIcon(null);
                            binding.headerBinding.setLeftText(AppResources.getString(R.string.done));
                            binding.executePendingBindings();
                            binding.setDoneVisible(true);
                        } else {
                            resetSelection();
                        }
                        // If both modes are on, the delete loop runs last. For example, two
                        // products, one a gift, end up both unselected and the tip reads the
                        // delete text.
                        if (donateMode) {
                            for (BillProduct product : adapter.getItems()) {
                                product.isSelected = product.isDonate();
                            }
                            binding.setRightTip(AppResources.getString(R.string.gift));
                        }
                        if (deleteMode) {
                            for (BillProduct product : adapter.getItems()) {
                                product.isSelected = false;
                            }
                            binding.setRightTip(AppResources.getString(R.string.delete));
                        }
                    }
                }
            });
            break;
        case R.id.rightTV:
            // Cancels any active mode without deleting or applying gifts.
            if (donateMode || deleteMode) {
                donateMode = false;
                deleteMode = false;
                resetSelection();
            }
            break;
        case R.id.selectDoneButTV:
            // Delete is checked first, matching the button label, so with both modes on only the
            // deletion is applied. Both modes are then cleared.
            if (deleteMode) {
                deleteSelectedProducts();
            } else if (donateMode) {
                applyDonateToggle();
            }
            if (donateMode || deleteMode) {
                donateMode = false;
                deleteMode = false;
                resetSelection();
            }
            break;
        default:
            // Ids not handled here, including the left header button, fall through to the base
            // class.
            super.onClick(view);
            break;
        }
    }
}
