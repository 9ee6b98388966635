/*
 * Shows one bill's details and routes its actions to other screens. The bill id arrives through
 * the arguments read in onCreate. onCreateView builds the binding and product adapter,
 * onActivityCreated creates the view model and observes its bill, and onResume asks it to load the
 * bill, whose result reaches onBillLoaded to fill the binding. Click handlers read the bill back
 * from the binding and, by its bill type, open edit, copy, print, settlement, return or delivery
 * screens, some only after a BillHelper call runs the given callback.
 */
package app.bill2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;

import java.util.List;

import app.dialog.TopMenuDialog;

import app.binding2.BillDetailFragmentBinding;

import app.ui.BaseFragment;

public class BillDetailFragment extends BaseFragment implements View.OnClickListener {
    private BillDetailFragmentBinding binding;
    private BillProductAdapter productAdapter;
    private BillViewModel viewModel;
    private String billId;

    /**
     * The id is stored under BILL_ID_TAG, the key onCreate reads back; without arguments billId
     * stays null and is still passed to loadBill.
     */
    public static BillDetailFragment newInstance(String billId) {
        BillDetailFragment f = new BillDetailFragment();
        Bundle args = new Bundle();
        args.putString("BILL_ID_TAG", billId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BillViewModel.class);
        // The observer is bound to the view lifecycle, and onBillLoaded uses binding and
        // productAdapter, which onCreateView has already set by the time this runs.
        viewModel.getBillLiveData().observe(getViewLifecycleOwner(), bill -> this.onBillLoaded(bill));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            billId = b.getString("BILL_ID_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillDetailFragmentBinding.inflate(inflater, container, false);
        productAdapter = new BillProductAdapter();
        binding.itemList.setAdapter(productAdapter);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from a screen this fragment started, so the
        // bill is fetched again each time; viewModel exists by then because onActivityCreated
        // precedes onResume.
        viewModel.loadBill(getContext(), billId);
    }

    private void onBillLoaded(BillBean bean) {
        // A null bill leaves the current display unchanged.
        if (bean != null) {
            binding.setBill(bean);
            if (bean.status == 0) {
                binding.toolbar.setLeftIcon(getResources().getDrawable(R.drawable.ic_edit_blue, null));
            }

            List<AccountsEntity> accounts = bean.accounts;
            // The title view is hidden when the bill has no accounts, whether the list is null or
            // empty.
            if (accounts == null || accounts.size() == 0) {
                binding.titleView.setVisibility(View.GONE);
            }

            productAdapter.setItems(bean.products);
            // Bill types 20 and 11 hide the tax section.
            if (bean.getBillType() == 20 || bean.getBillType() == 11) {
                binding.taxLayout.setVisibility(View.GONE);
            }
            binding.executePendingBindings();
        }
    }

    @Override
    public void onClick(View v) {
        Context c = getContext();
        if (c == null) {
            return;
        }
        BillBean value = binding.getBill();
        // Until a bill is loaded only back and the print menu (right2IV) get through;
        // onPrintTypeSelected checks for the bill again itself.
        if (value == null && v.getId() != R.id.backIV && v.getId() != R.id.right2IV) {
            return;
        }
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.accountTV:
                if (value != null) {
                    List<AccountsEntity> accounts = value.accounts;
                    if (accounts != null && accounts.size() > 0) {
                        AccountDialog.show(c, value.accounts);
                    }
                }
                break;
            case R.id.rightIV:
                // value is non-null here because of the check above. Types 20, 10 and 44 open
                // their edit screens directly, 11 and 21 go through BillHelper.saveBill with a
                // callback that opens the back-bill screen, and any other type does nothing.
                switch (value.getBillType()) {
                    case 20:
                        BillBuyActivity.openByBill(this, billId);
                        break;
                    case 10:
                        BillSaleActivity.startWithBill(this, billId);
                        break;
                    case 11:
                        BillHelper.saveBill(value, ()->openBackBillForEdit());
                        break;
                    case 21:
                        BillHelper.saveBill(value, () -> openBackBill());
                        break;
                    case 44:
                        BillTransferActivity.startWithBillId(this, billId);
                        break;
                }
                break;
            case R.id.right2IV:
                // The menu's answer, an Integer that may be null, goes to onPrintTypeSelected
                // together with the same context.
                TopMenuDialog.showTopMenu(c, R.array.print_type, 0, (thru)->onPrintTypeSelected(c, thru));
                break;
            case R.id.recordLL:
                viewModel.openWeb(c, value.getId());
                break;
            case R.id.copyLL:
                // Copy follows the same type routing as edit, except that type 20 goes through
                // BillHelper.prepareBill before opening the buy screen.
                switch (value.getBillType()) {
                    case 20:
                        BillHelper.prepareBill(value, ()-> openBuyBill());
                        break;
                    case 10:
                        BillSaleActivity.startWithBill(this, billId);
                        break;
                    case 11:
                        BillHelper.saveBill(value, ()-> openBackBillForCopy());
                        break;
                    case 21:
                        BillHelper.saveBill(value, () -> openBackBillForReturn());
                        break;
                    case 44:
                        BillTransferActivity.startWithBillId(this, billId);
                        break;
                }
                break;
            case R.id.returnLL:
                BillHelper.loadBackReferenceBill(c, value, ()->openBackBillList());
                break;
            case R.id.sendLL:
                BillHelper.loadDeliveryBill(c, value, ()->openDelivery(value));
                break;
            case R.id.doneLL:
                // bill is the same binding value as value; the assignment compiles because
                // BillBean is a BillEntity. Types 10 and 21 open settlement with 15, types 11 and
                // 20 with 23, and other types open nothing.
                BillEntity bill = binding.getBill();
                switch (value.getBillType()) {
                    case 10:
                    case 21:
                        SettlementClientActivity.startWithBill(c, bill.getCustomerId(), 15, billId);
                        break;
                    case 11:
                    case 20:
                        SettlementClientActivity.startWithBill(c, bill.getCustomerId(), 23, billId);
                        break;
                }
                break;
        }
    }

    /**
     * The bill is read from the binding again when the menu answers. 0 opens the cloud preview, 1
     * opens Bluetooth printing and 2 opens the Bluetooth preview; other values do nothing.
     */
    private void onPrintTypeSelected(Context c, Integer type) {
        if (type == null) {
            return;
        }
        BillBean bill = binding.getBill();
        if (bill == null) {
            return;
        }
        switch (type) {
            case 0:
                RenveMexPreviewActivity.open(c, bill);
                break;
            case 1:
                BluetoothPrintActivity.launch(c, bill);
                break;
            case 2:
                printOther();
                break;
        }
    }

    private void printOther() {
        // Uses getContext() rather than the context the menu handler holds.
        BluetoothPreviewActivity.launch(getContext(), binding.getBill());
    }

    private void openBackBill() {
        // openBackBill and the three openers below it make the same call with billId.
        BillBackActivity.startWithClientName(this, billId);
    }

    private void openBackBillForReturn() {
        BillBackActivity.startWithClientName(this, billId);
    }

    private void openBackBillForEdit() {
        BillBackActivity.startWithClientName(this, billId);
    }

    private void openBackBillForCopy() {
        BillBackActivity.startWithClientName(this, billId);
    }

    private void openDelivery(BillBean bean) {
        // Customer id and name come from the bean captured when sendLL was clicked.
        DeliveryActivity.startShowBill(this, bean.getCustomerId(), bean.getCustomerName(), true);
    }

    private void openBuyBill() {
        BillBuyActivity.openByBill(this, billId);
    }

    private void openBackBillList() {
        // The back-bill list opens without a bill id.
        BillBackActivity.startShowBill(this);
    }
}
