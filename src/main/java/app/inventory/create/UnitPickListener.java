/*
 * Receives the unit picked from the fragment's unit menu and asks whether to change the price. The
 * no button runs KeepPriceConfirm and the yes button runs ChangePriceConfirm. Both call back into
 * the fragment's applyUnit for the product held here.
 */
package app.inventory.create;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;

import app.dialog.InputDialog;
import app.listener.ValueConsumer;

class UnitPickListener implements ValueConsumer<UnitsBean> {
    final InventoryBillFragment fragment;
    final BillProduct product;

    UnitPickListener(final InventoryBillFragment fragment, final BillProduct product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void accept(final UnitsBean input) {
        InputDialog.showTwoButtonDialog(fragment.getContext(), R.string.change_unit_price,
                R.string.no, R.string.yes, new KeepPriceConfirm(this, input), new ChangePriceConfirm(this, input));
    }
}
