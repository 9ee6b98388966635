/*
 * Shows one bill, fetched by the id passed in through newInstance and read back in onCreate.
 * onActivityCreated creates the view model and observes its LiveData through showBill, and
 * onResume reloads the bill each time the screen comes back. Every tap goes through onClick, which
 * reads the bill currently held by the binding and opens a dialog or another screen. Confirming,
 * cancelling and changing freight go through the view model; on success they reload the bill,
 * close the screen, or update the bound bill in place. Four permission flags are filled in
 * onPermissionsLoaded and pushed into the binding once.
 */
package app.billdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.logistics.LogisticsActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;

import app.listener.BillHeaderCallback;

import app.ui.BaseFragment;

import app.binding2.BillOrderDetailBinding;

import app.bill2.AccountDialog;

import app.dialog.InputDialog;
import app.dialog.TopMenuDialog;

import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.MenuPermissionHolder;
import app.util.PhoneUtil;

import net.ResultCallback;

import java.io.Serializable;
import java.util.List;

public class BillDetailFragment extends BaseFragment implements View.OnClickListener {
    private BillOrderDetailBinding binding;
    private BillProductAdapter adapter;
    private BillDetailViewModel viewModel;
    private boolean canConfirm;
    private boolean canChangeFreight;
    private boolean canInvalid;
    private boolean canTurnSale;
    private String billId;

    /**
     * Observer for the view model's LiveData. It returns early on null, which is the value the
     * view model starts with. A status of 2 or higher puts the delivery icon on the toolbar's left
     * side, and any lower status clears it.
     */
    private void showBill(BillBean bean) {
        if (bean == null) {
            return;
        }
        binding.setBill(bean);
        if (bean.status >= 2) {
            binding.toolbar.setLeftIcon(AppResources.getDrawable(R.drawable.ic_delivery_blue));
        } else {
            binding.toolbar.setLeftIcon(null);
        }
        List<AccountsEntity> accounts = bean.accounts;
        // Only the empty case is handled here: the total view is hidden when the bill has no
        // account lines left after the view model's filtering.
        if (accounts == null || accounts.size() == 0) {
            binding.totalText.setVisibility(View.GONE);
        }
        adapter.setItems(bean.products);
        // Pushes the new bill and product list onto the views now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * The index comes from the print_type menu. Nothing happens when the index is null or no bill
     * is bound yet. Index 0 opens the preview screen from the cloud print package, 1 the Bluetooth
     * print screen and 2 the Bluetooth preview; any other index is ignored.
     */
    private void onPrintTypeSelected(Context context, Integer selected) {
        if (selected == null) {
            return;
        }
        BillBean bean = binding.getBill();
        if (bean == null) {
            return;
        }
        switch (selected) {
            case 0:
                RenveMexPreviewActivity.open(context, bean);
                break;
            case 1:
                BluetoothPrintActivity.launch(context, bean);
                break;
            case 2:
                openPrintPreview();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the bound bill without checking it; its one caller has already checked that the bill
     * is not null.
     */
    private void openPrintPreview() {
        BluetoothPreviewActivity.launch(getContext(), binding.getBill());
    }

    /**
     * The typed text is parsed and reformatted as an amount, so the server and the local bean get
     * the same string. On success the payable amount is worked out locally instead of reloading:
     * amount 100, carriage 8 and change 3 give 105. On error the dialog stays open and the message
     * is shown.
     */
    private void changeFreight(BillBean bean, Dialog dialog, String money) {
        String carriage = DecimalMath.formatAmount(DecimalMath.parseAmount(money));
        viewModel.changeFreight(getContext(), billId, carriage, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                DialogHelper.dismissSafely(dialog);
                // Must be set before the next line, which parses the carriage back out of the
                // bean.
                bean.carriage = carriage;
                bean.setPayableAmount(DecimalMath.subtract2(DecimalMath.add2(bean.getAmount(),
                            DecimalMath.parseAmount(bean.carriage)), bean.getChange()));
                binding.setBill(bean);
                binding.executePendingBindings();
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Closes the dialog before sending the request; the dialog's input text is not used. On
     * success it hands Boolean.TRUE back as the result object and leaves the screen.
     */
    private void cancelBill(Dialog dialog, String s) {
        DialogHelper.dismissSafely(dialog);
        viewModel.invalidBill(getContext(), billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                setResultObject(Boolean.TRUE);
                goBack();
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * On success it reloads the whole bill instead of patching it, so the new status and toolbar
     * icon arrive through showBill.
     */
    private void confirmBill(Dialog dialog, String s) {
        DialogHelper.dismissSafely(dialog);
        viewModel.confirmBill(getContext(), billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                viewModel.loadBill(getContext(), billId);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * The key must match the one read in onCreate; without arguments billId stays null.
     */
    public static BillDetailFragment newInstance(String billId) {
        BillDetailFragment fragment = new BillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BILL_ID_TAG", billId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        super.onPermissionsLoaded(holder);
        this.canConfirm = holder.hasMenu("40011430");
        this.canChangeFreight = holder.hasMenu("40011431");
        this.canInvalid = holder.hasMenu("40011432");
        this.canTurnSale = holder.hasMenu("40011433");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view's lifecycle owner, so the observer goes away when the view is
        // destroyed and is added again with the next view.
        viewModel = new ViewModelProvider(this).get(BillDetailViewModel.class);
        viewModel.getBill().observe(getViewLifecycleOwner(), this::showBill);

        // Reads the flags set in onPermissionsLoaded, so that callback has to run before this point for
        // the permissions to take effect.
        binding.setReadOnly(canConfirm);
        binding.setSelectable(canChangeFreight);
        binding.setEnabled(canInvalid);
        binding.setShowDiscount(canTurnSale);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable object = getResultObject(requestCode, resultCode, data);
        if (object instanceof LogisticsBean) {
            LogisticsBean bean = (LogisticsBean) object;
            BillEntity entity = binding.getBill();
            if (entity != null) {
                entity.expressCompanyCode = bean.expressCompanyCode;
                entity.expressNo = bean.expressNo;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null context means the fragment is detached, so no dialog or screen can be opened.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The bill may still be null before the first load. Branches that read its fields check
        // for it.
        BillBean bean = binding.getBill();
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.turnSaleBillLL:
                if (bean == null) break;
                // The conversion shows a loading dialog. onComplete hides it, opens the sale
                // screen and then closes this one.
                BillTurnHelper.turnToSale(getContext(), billId, bean, new BillHeaderCallback() {
                    @Override
                    public void onComplete() {
                        DialogHelper.hideLoading();
                        BillSaleActivity.startShowBill(BillDetailFragment.this);
                        goBack();
                    }
                });
                break;
            case R.id.right2IV:
                TopMenuDialog.showTopMenu(context, R.array.print_type, 0,
                        selected -> onPrintTypeSelected(context, selected));
                break;
            case R.id.rightIV:
                if (bean == null) break;
                // The logistics screen gets the bill id and the current express fields; its result
                // comes back through onActivityResult.
                LogisticsBean logisticsBean = new LogisticsBean();
                logisticsBean.id = billId;
                logisticsBean.expressNo = bean.expressNo;
                logisticsBean.expressCompanyCode = bean.expressCompanyCode;
                LogisticsActivity.start(this, logisticsBean);
                break;
            case R.id.recordLL:
                if (bean == null) break;
                viewModel.openWebDetail(context, bean.getId());
                break;
            case R.id.accountTV:
                if (bean != null) {
                    List<AccountsEntity> accounts = bean.accounts;
                    // The account dialog opens only when account lines exist. The view model has
                    // already dropped lines whose amount is not positive.
                    if (accounts != null && accounts.size() > 0) {
                        AccountDialog.show(getContext(), bean.accounts);
                    }
                }
                break;
            case R.id.confirmLL:
                if (bean == null) break;
                // The dialog hands its dialog and typed text to confirmBill, which ignores the
                // text.
                InputDialog.showInputWithTitle(getContext(), AppResources.getFormattedString(R.string.are_you_sure_confirm_order_bill, bean.getBillNo()), R.string.sure, this::confirmBill);
                break;
            case R.id.freightLL:
                if (bean == null) break;
                // Prefilled with the current carriage. The lambda keeps hold of this bean, so a
                // successful change updates the very object that was on screen.
                InputDialog.showNumericInput(getContext(), AppResources.getString(R.string.change_freight),
                        "", bean.carriage,
                        AppResources.getString(R.string.enter_please), R.string.sure,
                        (dialog, input) -> changeFreight(bean, dialog, input));
                break;
            case R.id.invalidLL:
                if (bean == null) break;
                InputDialog.showInputWithTitle(getContext(), AppResources.getFormattedString(R.string.are_you_sure_cancel_order_bill, bean.getBillNo()), R.string.sure, this::cancelBill);
                break;
            case R.id.callBuilder:
                // Dials only when there is a bill and it has a non-empty phone number.
                if (bean != null && !TextUtils.isEmpty(bean.phone)) {
                    PhoneUtil.dialPhone(getContext(), bean.phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            billId = arguments.getString("BILL_ID_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillOrderDetailBinding.inflate(inflater, container, false);

        this.adapter = new BillProductAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the logistics or print screens, so the
        // bill is fetched again each time.
        viewModel.loadBill(getContext(), billId);
    }
}
