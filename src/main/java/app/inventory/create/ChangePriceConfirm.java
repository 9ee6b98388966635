/*
 * Confirm action of the unit-change dialog: it applies the picked unit through the fragment with
 * saveAsNewProduct true. The unit's own price and discount then replace the line's, and the dialog
 * closes.
 */
package app.inventory.create;

import android.app.Dialog;

import com.welbelor.jdxs.bean.bill.product.UnitsBean;

import app.listener.DialogConfirmCallback;
import app.util.DialogHelper;

class ChangePriceConfirm implements DialogConfirmCallback<String> {

    final UnitPickListener pickListener;
    final UnitsBean unit;

    ChangePriceConfirm(final UnitPickListener unitPickListener, final UnitsBean unit) {
        this.pickListener = unitPickListener;
        this.unit = unit;
    }

    @Override
    public void onConfirm(final Dialog dialog, final String content) {
        this.pickListener.fragment.applyUnit(true, this.unit, this.pickListener.product);
        DialogHelper.dismissSafely(dialog);
    }
}
