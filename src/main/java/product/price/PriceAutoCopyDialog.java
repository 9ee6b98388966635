/*
 * Shows a dialog for entering one barcode and a set of prices that are then applied to many rows
 * at once. create builds the dialog for a host fragment and shows it at once, bound to the given
 * PriceBean. The confirm button hands the bound bean and the dialog to the callback, which must
 * dismiss it. The scan buttons open the scanner from the host, and the host sends the code back
 * through applyScannedCode while the dialog is showing.
 */
package product.price;

import android.app.Dialog;
import android.view.View;

import app.binding2.BasePriceBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;
import app.ui.BaseFragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.module.scan.CaptureActivity;

/**
 * 批量录入
 * */
public class PriceAutoCopyDialog extends BaseDialog<BasePriceBinding> implements View.OnClickListener {
    private BaseFragment host;
    private DialogConfirmCallback<PriceBean> confirmCallback;

    private PriceAutoCopyDialog(BaseFragment fragment) {
        super(fragment.getContext(), R.layout.price_auto_copy_dialog, true);
        host = fragment;
    }

    private void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog show(PriceBean price, DialogConfirmCallback<PriceBean> onConfirm) {
        confirmCallback = onConfirm;
        binding.setPrice(price);
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    public static PriceAutoCopyDialog create(BaseFragment host, PriceBean price, DialogConfirmCallback<PriceBean> onConfirm) {
        PriceAutoCopyDialog dialog = new PriceAutoCopyDialog(host);
        dialog.show(price, onConfirm);
        return dialog;
    }

    public boolean isShowing() {
        if (null != dialog) {
            return dialog.isShowing();
        }
        return false;
    }

    public void applyScannedCode(String barcode) {
        PriceBean price = binding.getPrice();
        // Writes into the same bean that the confirm button later hands out. It then rebinds and
        // flushes so the barcode field shows the code at once.
        price.setBarCode(barcode);
        binding.setPrice(price);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.leftTV) {
            hide();

        } else if (viewId == R.id.rightTV) {
            PriceBean price = binding.getPrice();
            confirmCallback.onConfirm(dialog, price);

        } else if (viewId == R.id.scanIV || viewId == R.id.scanTV) {
            CaptureActivity.open(host);
        }
    }
}
