/*
 * Runs a modal dialog for entering one new batch. The batch bean is bound to the layout. The date
 * rows open a date picker that writes a formatted date back into the bean. The customer row opens
 * the client list from the hosting fragment, and the picked client arrives later through
 * setCustomer. Confirm passes the bound batch and the dialog to the callback, which closes it;
 * cancel only dismisses. Each edit rebinds the bean so the view shows the change at once.
 */
package app.inventory.batch;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import app.binding2.BatchBindingBase;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.main.client.ClientActivity;

public class BatchDialog extends BaseDialog<BatchBindingBase> implements View.OnClickListener {

    private BaseFragment fragment;
    private DialogConfirmCallback<BatchBean> callback;
    /**
     * The batch being edited. It is re-read from the binding before each edit so that the field
     * and the binding point at the same bean.
     */
    private BatchBean currentBatch;

    private BatchDialog(Context mContext, int layoutRes) {
        super(mContext, layoutRes, true);
    }

    private Dialog showDialog(BaseFragment fragment, BatchBean bean,
                              DialogConfirmCallback<BatchBean> callBack) {
        this.fragment = fragment;
        // A null bean starts an empty batch; show always passes null, so each dialog begins blank.
        if (bean == null) {
            currentBatch = new BatchBean();
        } else {
            currentBatch = bean;
        }
        this.callback = callBack;

        binding.setBatch(currentBatch);
        binding.setClickListener(this);
        dialog.show();
        return dialog;
    }

    private static BatchDialog create(BaseFragment fragment, BatchBean bean,
                                      DialogConfirmCallback<BatchBean> callback) {

        BatchDialog batchDialog = new BatchDialog(fragment.getContext(), R.layout.inventory_batch_dialog);
        batchDialog.showDialog(fragment, bean, callback);
        return batchDialog;
    }

    public static BatchDialog show(BaseFragment fragment,
                                   DialogConfirmCallback<BatchBean> callback) {
        return create(fragment, null, callback);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the customer id and name into the bound batch; a null client or an unbound batch
     * leaves everything unchanged.
     */
    public void setCustomer(ClientBean clientBean) {
        BatchBean bean = binding.getBatch();
        currentBatch = bean;
        if (bean != null && clientBean != null) {
            bean.setCustomerId(clientBean.getId());
            bean.setCustomerName(clientBean.getName());
            refreshBinding();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV:
                dismiss();
                break;
            case R.id.rightTV:
                callback.onConfirm(dialog, binding.getBatch());
                break;
            case R.id.makeDateTV:
            case R.id.makeDateTitleTV:
                DialogHelper.showDatePicker(context, this::onProduceDateSet);
                break;
            case R.id.validDateTV:
            case R.id.validDateTitleTV:
                DialogHelper.showDatePicker(context, this::onValidDateSet);
                break;
            case R.id.customerTV:
            case R.id.customerTitleTV:
                // The client list is started from the fragment, which needs a context.
                // BatchFragment.onActivityResult then forwards a chosen client to setCustomer.
                if (fragment != null && fragment.getContext() != null) {
                    ClientActivity.startWithId(fragment, 50);
                }
                break;
        }
    }

    private void onProduceDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        currentBatch = binding.getBatch();
        currentBatch.setProduceDate(DateUtil.formatDate(year, month, dayOfMonth));
        refreshBinding();
    }

    private void onValidDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        currentBatch = binding.getBatch();
        currentBatch.setValidDate(DateUtil.formatDate(year, month, dayOfMonth));
        refreshBinding();
    }

    /**
     * Rebinds the batch and runs pending bindings at once so the edited fields show immediately.
     */
    private void refreshBinding() {
        binding.setBatch(currentBatch);
        binding.executePendingBindings();
    }
}
