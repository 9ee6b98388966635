/*
 * Other choice of the unit-change dialog: it applies the picked unit with saveAsNewProduct false.
 * The line keeps its price and discount, while unit, rate, stock display and totals follow the new
 * unit, then the dialog closes.
 */
package app.inventory.create;

import android.app.Dialog;

import com.welbelor.jdxs.bean.bill.product.UnitsBean;

import app.listener.DialogConfirmCallback;
import app.util.DialogHelper;

class KeepPriceConfirm implements DialogConfirmCallback<String> {

    final UnitPickListener pickListener;
    final UnitsBean unit;

    KeepPriceConfirm(final UnitPickListener unitPickListener,
                     final UnitsBean unit) {
        this.pickListener = unitPickListener;
        this.unit = unit;
    }

    @Override
    public void onConfirm(final Dialog dialog, final String content) {
        this.pickListener.fragment.applyUnit(false, this.unit, this.pickListener.product);
        DialogHelper.dismissSafely(dialog);
    }
}
