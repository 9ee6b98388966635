/*
 * Shows a dialog listing an OnlineBean's SKUs so their virtual quantities can be edited before the
 * bean is handed back through a confirm callback. The static show builds the dialog, and
 * bindAndShow fills the header, normalizes each SKU's virtual quantity, loads the list into an
 * OnlineSkuAdapter and shows it. Clicks then copy each SKU's stock or openable quantity into its
 * virtual quantity, set one typed value on all SKUs, cancel, or confirm.
 */
package home.product;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.binding2.SummaryBinding2;
import app.dialog.NumberDialog;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ListUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;

import java.util.List;

public class OnlineSkuDialog extends BaseDialog<SummaryBinding2> implements View.OnClickListener {
    private DialogConfirmCallback<OnlineBean> callback;
    private OnlineSkuAdapter skuAdapter;
    private OnlineBean online;

    /**
     * Private, so instances come only from show, which calls bindAndShow before the dialog is
     * visible.
     */
    private OnlineSkuDialog(Context context) {
        super(context, R.layout.online_sku_dialog, true);
    }

    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog bindAndShow(final OnlineBean online, final DialogConfirmCallback<OnlineBean> callback) {
        this.online = online;
        this.callback = callback;
        binding.setCode(online.productName);
        binding.setName(online.skuName);
        binding.setClickListener(this);

        // A fresh adapter on each bind; the click handlers read the items back from it rather than
        // from online.skuList.
        skuAdapter = new OnlineSkuAdapter();
        //标准化数据
        if (ListUtils.isNotEmpty(online.skuList)) {
            for (OnlineSkuBean sku : online.skuList) {
                // Each bean is rewritten in place, so the normalized value is what the rows show
                // and what confirm sends back.
                sku.setVirtualQty(DecimalMath.normalizeQuantity(sku.getVirtualQty()));
            }
        }
        skuAdapter.setItems(online.skuList);
        binding.recyclerView.setAdapter(skuAdapter);
        dialog.show();

        return dialog;
    }

    public static Dialog show(Context context, OnlineBean online, DialogConfirmCallback<OnlineBean> callback) {
        return new OnlineSkuDialog(context).bindAndShow(online, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV:
                dismissDialog();
                break;
            case R.id.rightTV:
                // Writes the adapter's current items back so the confirmed bean carries the edited
                // quantities. The dialog is not dismissed here; the callback receives it and
                // decides, so a failed request can leave it open for another try.
                online.skuList = skuAdapter.getItems();
                callback.onConfirm(dialog, online);
                break;
            case R.id.stockTV://库存
                if (skuAdapter != null) {
                    List<OnlineSkuBean> items = skuAdapter.getItems();
                    if (items != null && items.size() > 0) {
                        for (OnlineSkuBean bean : items) {
                            bean.setVirtualQty(bean.getQty());
                        }
                    }
                    // The beans were changed in place, so a full refresh is needed to redraw every
                    // row.
                    skuAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.openableTV://可开单
                if (skuAdapter != null) {
                    List<OnlineSkuBean> items = skuAdapter.getItems();
                    if (items != null && items.size() > 0) {
                        for (OnlineSkuBean bean : items) {
                            bean.setVirtualQty(bean.getOpenableQty());
                        }
                    }
                    skuAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.virtualQuantityTV://批量设置虚拟库存
                // Opens a separate number dialog with an empty initial value; its confirm applies
                // one normalized quantity to every SKU.
                NumberDialog.showNumberInput(context, AppResources.getString(R.string.all_sku_virtual_stock), AppResources.getString(R.string.setup_same_sku_virtual_stock), "", new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String s) {
                        s = DecimalMath.normalizeQuantity(s);
                        if (skuAdapter != null) {
                            List<OnlineSkuBean> items = skuAdapter.getItems();
                            if (items != null && items.size() > 0) {
                                for (OnlineSkuBean sku : items) {
                                    sku.setVirtualQty(s);
                                }
                            }
                            skuAdapter.notifyDataSetChanged();
                        }
                        // Here dialog is the number-input dialog passed to onConfirm, so only it
                        // closes and the SKU dialog stays open.
                        DialogHelper.dismissSafely(dialog);
                    }
                });
                break;
        }
    }
}
