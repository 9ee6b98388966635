/*
 * Shows a dialog for editing the delivery fee of one price row and the quantity that fee covers.
 * The static show method builds a new instance, binds the given PriceBean and this click handler,
 * then shows the dialog. The right button parses both inputs into the bound bean and passes it to
 * the callback. The left button only closes the dialog.
 */
package product.price2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import app.listener.DialogConfirmCallback;

import app.binding2.PriceEditBinding2;

import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;

public class DeliveryPriceDialog extends BaseDialog<PriceEditBinding2> implements View.OnClickListener {

    private DialogConfirmCallback<PriceBean> callback;

    private DeliveryPriceDialog(Context context) {
        super(context, R.layout.product_delivery_price_dialog, true);
    }

    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog showWith(PriceBean r, final DialogConfirmCallback<PriceBean> callback) {
        this.callback = callback;
        binding.setPrice(r);
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    /**
     * Each call inflates a fresh dialog, so no state carries over between calls.
     */
    public static Dialog show(Context c, PriceBean r, final DialogConfirmCallback<PriceBean> callback) {
        return new DeliveryPriceDialog(c).showWith(r, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV: {
                dismissDialog();
                break;
            }

            case R.id.rightTV: {
                PriceBean r = binding.getPrice();

                // 运费
                String fee = binding.costEdit.getText().toString();
                // The parsed fee and quantity are written into the bound bean itself, not into a
                // new object.
                r.setCarriage(DecimalMath.parseAmount(fee));

                // 运费数量
                String num = binding.priceEdit.getText().toString();
                r.setCarriageQty(DecimalMath.parseQuantity(num));

                // The dialog is not dismissed here; the callback receives it and has to close it.
                callback.onConfirm(dialog, r);
                break;
            }
        }
    }
}
