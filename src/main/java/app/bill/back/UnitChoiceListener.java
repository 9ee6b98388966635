/*
 * After a unit is chosen from a line's unit menu, asks whether the price should change with it.
 * The first dialog callback applies the unit and keeps the price, and the second applies it and
 * reprices, both through BackProductFragment.applyUnit, which also moves the totals.
 */
package app.bill.back;

import android.app.Dialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;

import app.dialog.InputDialog;
import app.listener.DialogConfirmCallback;
import app.listener.ValueConsumer;
import app.util.DialogHelper;

/**
 * Keeps the fragment, line and bill from the tap so the dialog answer can update them later.
 */
class UnitChoiceListener implements ValueConsumer<UnitsBean> {
    final BackProductFragment fragment;
    final BillProduct product;
    final BillBean billBean;

    UnitChoiceListener(BackProductFragment fragment, BillProduct product, BillBean billBean) {
        this.fragment = fragment;
        this.product = product;
        this.billBean = billBean;
    }

    @Override
    public void accept(UnitsBean unit) {
        InputDialog.showTwoButtonDialog(fragment.getContext(), R.string.change_unit_price, R.string.no, R.string.yes, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String entity) {
                fragment.applyUnit(false, unit, product, billBean);
                DialogHelper.dismissSafely(dialog);
            }
        }, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String entity) {
                fragment.applyUnit(true, unit, product, billBean);
                DialogHelper.dismissSafely(dialog);
            }
        });
    }
}
