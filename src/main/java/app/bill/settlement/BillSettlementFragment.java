/*
 * Settles one bill: loads it by the key in the fragment arguments, shows its totals and payment
 * accounts, and saves the result locally and to the server. onCreate reads the key, onCreateView
 * builds the services, binding and adapter, and onActivityCreated creates the view model and loads
 * the bill into bindBill, which needs all of them. recalcTotals and refreshAccounts turn the money
 * fields, the account list and the binding's texts into the shown payable, clearing, debt and
 * arrears figures. Confirming submits the bill, or with scan pay selected and a positive debt
 * first runs a collection whose result fills an account amount.
 */
package app.bill.settlement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.AccountResponse;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.module.settlement.collection.CollectionActivity;

import app.listener.DialogConfirmCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.NumberDialog;
import app.dialog.ToastDialog;

import app.util.DialogHelper;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.SpeechPlayer;

import app.binding2.BillSettlementFragmentBinding;

import app.api.AccountListApi;
import app.api.BillApi;

import net.ResultCallback;

import app.listener.IndexedItemCallback;

import app.settlement.SettlementShareHelper;

import app.ui.BaseFragment;

public class BillSettlementFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<AccountsEntity> {
    private BillSettlementFragmentBinding binding;
    private AccountsAdapter adapter;
    private BillSettlementViewModel viewModel;
    private BillApi billService;
    private AccountListApi billRepository;
    /**
     * Money figures from the bill or the customer record; recalcTotals and refreshAccounts combine
     * them with the change and clearing texts held in the binding.
     */
    private double totalMoney, arrears, creditBalance;
    private boolean countBefore;
    private long billKey;
    /**
     * Working account list; it starts empty so that loops over it before any load do nothing.
     */
    private List<AccountsEntity> accounts = new ArrayList<>();

    /**
     * Starts the speech player that bindBill uses; onDestroy releases it.
     */
    public BillSettlementFragment() {
        SpeechPlayer.init();
    }

    /**
     * A null bill closes the screen. Otherwise the bill's figures and flags go into fields and the
     * binding, recalcTotals derives payable and debt, and the accounts come from the bill itself
     * or, when it has none, from the account service.
     */
    private void bindBill(BillBean bill) {
        if (bill != null) {
            totalMoney = DecimalMath.parseDecimal(bill.totalMoney);
            arrears = bill.getArrears();
            // Zero arrears triggers a customer lookup; its result replaces arrears and credit
            // balance and recomputes the totals.
            if (arrears == 0) {
                viewModel.loadClient(bill.getCustomerId(), this::applyClient);
            }
            creditBalance = bill.getCreditBalance();
            binding.setBill(bill);
            countBefore = bill.isCountBefore();
            binding.setChecked(countBefore);
            binding.setChange(DecimalMath.formatAmount(bill.getChange()));
            binding.setClearingAmount(DecimalMath.formatAmount(bill.getClearingAmount()));
            binding.setDebtAmount(DecimalMath.formatAmount(bill.getDebtAmount()));
            binding.setPayableAmount(DecimalMath.formatAmount(bill.getPayableAmount()));
            recalcTotals();
            if (bill.accounts != null && bill.accounts.size() > 0) {
                setAccounts(bill.accounts);
            } else {
                billRepository.loadAccounts(bill.getBillType(), bill.getCustomerId(), bill.getOrderId(), new ResultCallback<AccountResponse>() {
                    @Override
                    public void onSuccess(AccountResponse data) {
                        // applyBalance runs before setAccounts, so the balance note and any capped
                        // amount exist before the display texts are formatted.
                        applyBalance(data, bill);
                        setAccounts(data.getData());
                    }

                    @Override
                    public void onError(String error) {
                        ToastDialog.showMessage(getContext(), error);
                    }
                });
            }
            // Spoken text uses the current payable amount, which recalcTotals has just set.
            SpeechPlayer.speak("应收合计" + binding.getPayableAmount() + "元");
        } else {
            goBack();
        }
    }

    /**
     * Overwrites both figures from the customer record; recalcTotals then redraws debt, arrears
     * total and credit balance with them.
     */
    private void applyClient(ClientBean client) {
        arrears = client.getArrears();
        creditBalance = DecimalMath.parseAmount(client.getCreditBalance());
        recalcTotals();
    }

    /**
     * The change text is stored first because recalcTotals reads it back from the binding.
     */
    private void applyChange(Dialog dialog, String value) {
        binding.setChange(value);
        recalcTotals();
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Takes the confirmed copies from the accounts dialog as the new working list, then redraws
     * rows and totals.
     */
    private void onAccountsSelected(List data) {
        accounts = data;
        refreshAccounts();
    }

    // Only the first account with code "2203" gets the balance note
    private void applyBalance(AccountResponse response, BillBean bill) {
        List<AccountsEntity> data = response.getData();
        if (data != null) {
            for (AccountsEntity entity : data) {
                if ("2203".equals(entity.getCode())) {
                    if (!TextUtils.isEmpty(bill.getOrderId())) {
                        // With an order, the amount is capped at the bill amount: bill 80 and
                        // balance 120 gives 80, while balance 50 stays 50.
                        double target = bill.getAmount();
                        double value = entity.getAmount();
                        entity.setName(entity.getName() + "(本单可用¥" + DecimalMath.formatAmount(value) + ")");
                        if (target < value) {
                            entity.setAmount(target);
                        }
                    } else {
                        // Without an order the balance is only shown in the name and the amount
                        // starts at zero.
                        entity.setName(entity.getName() + "(余额¥" + DecimalMath.formatAmount(entity.getAmount()) + ")");
                        entity.setAmount(0);
                    }
                    break;
                }
            }
        }
    }

    private void setAccounts(List<AccountsEntity> accounts) {
        // An empty or null list still replaces the field but skips refreshAccounts, so the rows
        // and clearing total keep their earlier values.
        this.accounts = accounts != null ? accounts : new ArrayList<>();
        if (accounts != null && accounts.size() > 0) {
            for (AccountsEntity entity : this.accounts) {
                entity.amountShow = DecimalMath.formatAmount(entity.getAmount());
            }
            refreshAccounts();
        }
    }

    public static BillSettlementFragment newInstance(long billKey) {
        BillSettlementFragment fragment = new BillSettlementFragment();
        Bundle args = new Bundle();
        args.putLong("BILL_KEY_TAG", billKey);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Hands the dialog copies so edits there change nothing here unless confirmed; confirming
     * swaps the copied list in through onAccountsSelected.
     */
    private void openAccountsDialog() {
        List<AccountsEntity> data = new ArrayList<>();
        for (AccountsEntity origin : accounts) {
            data.add(origin.copy());
        }
        AccountsDialog.show(getContext(), data, () -> onAccountsSelected(data));
    }

    private void refreshLayout() {
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    /**
     * Status 0 marks a draft and 2 a submitted bill. The amounts are parsed back from the
     * binding's display texts, so the saved bill matches what is on screen.
     */
    private void submitBill(boolean isDraft) {
        final BillBean bill = binding.getBill();
        if (isDraft) {
            bill.status = 0;
        } else {
            bill.status = 2;
        }
        bill.setChange(DecimalMath.parseDecimal(binding.getChange()));
        bill.setClearingAmount(DecimalMath.parseDecimal(binding.getClearingAmount()));
        bill.setDebtAmount(DecimalMath.parseDecimal(binding.getDebtAmount()));
        bill.setPayableAmount(DecimalMath.parseDecimal(binding.getPayableAmount()));
        bill.setCountBefore(countBefore);
        // The bill sent to the server lists only accounts with a positive amount, while
        // replaceAccounts stores the full list locally.
        bill.accounts = new ArrayList<>();
        for (AccountsEntity entity : accounts) {
            if (entity.getAmount() > 0) {
                bill.accounts.add(entity);
            }
        }
        viewModel.updateMoney(bill);
        viewModel.replaceAccounts(billKey, accounts);
        // Only a successful save returns the saved bill as this screen's result and closes it; on
        // error a message shows and the screen stays open.
        billService.saveBill(getContext(), bill, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean data) {
                setResultObject(data);
                goBack();
            }

            @Override
            public void onError(String error) {
                ToastDialog.showMessage(getContext(), error);
            }
        });
    }

    /**
     * Shows only accounts with a positive amount and sums them into the clearing amount.
     */
    private void refreshAccounts() {
        List<AccountsEntity> data = new ArrayList<>();
        double clearing = 0d;
        for (AccountsEntity entity : this.accounts) {
            if (entity.getAmount() > 0) {
                clearing += entity.getAmount();
                data.add(entity);
            }
        }
        // With no positive amounts the first account is still shown, so the list keeps a row to
        // tap.
        if (data.size() == 0) {
            if (this.accounts != null && this.accounts.size() > 0) {
                data.add(this.accounts.get(0));
            }
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();

        // Payable is read from the binding, so recalcTotals must have set it before this runs.
        final String payable = binding.getPayableAmount();
        binding.setClearingAmount(DecimalMath.formatAmount(clearing));
        // Remainder is payable minus clearing, e.g. payable 100 and clearing 70 gives 30.
        clearing = DecimalMath.parseDecimal(payable) - clearing;
        binding.setDebtAmount(DecimalMath.formatAmount(clearing));
        // With count-before checked the arrears total adds the remaining debt, e.g. debt 30 and
        // arrears 20 gives 50; otherwise only the prior arrears show.
        if (countBefore) {//勾选了计算前欠
            binding.setArrearsTotal(DecimalMath.formatAmount(clearing + arrears));
            binding.setCreditBalance(DecimalMath.formatAmount(creditBalance));
        } else {
            binding.setArrearsTotal(DecimalMath.formatAmount(arrears));
            binding.setCreditBalance(DecimalMath.formatAmount(creditBalance));
        }
        refreshLayout();
    }

    /**
     * Recomputes payable from the stored total and the change text, then debt by taking off the
     * clearing text, then the arrears total the same way refreshAccounts does.
     */
    private void recalcTotals() {
        // Amount is totalMoney minus the change, e.g. 100 - 5 = 95, and then
        // minus the clearing amount.
        double amount = totalMoney - DecimalMath.parseDecimal(binding.getChange());
        binding.setPayableAmount(DecimalMath.formatAmount(amount));

        amount -= DecimalMath.parseDecimal(binding.getClearingAmount());
        binding.setDebtAmount(DecimalMath.formatAmount(amount));
        if (countBefore) {//勾选了计算前欠
            binding.setArrearsTotal(DecimalMath.formatAmount(amount + arrears));
            binding.setCreditBalance(DecimalMath.formatAmount(creditBalance));
        } else {
            binding.setArrearsTotal(DecimalMath.formatAmount(arrears));
            binding.setCreditBalance(DecimalMath.formatAmount(creditBalance));
        }

        refreshLayout();
    }

    /**
     * Builds a scan-pay request from the accounts currently shown in the adapter and opens the
     * collection screen; with no shown accounts nothing happens.
     */
    public void startCollection(BillBean bill, String tag) {
        List<AccountsEntity> accounts = adapter.getItems();
        if (accounts != null && accounts.size() > 0) {
            CollectionBean data = new CollectionBean();
            data.payType = 3;
            for (AccountsEntity entity : accounts) {
                String code = entity.getCode();
                if ("100102".equals(code)) {//微信支付
                    data.wxPayMoney = DecimalMath.formatAmount(entity.getAmount());
                } else if ("100103".equals(code)) {//支付宝支付
                    data.aLiPayMoney = DecimalMath.formatAmount(entity.getAmount());
                }
            }
            // A channel with no shown account amount falls back to tag, which the confirm button
            // passes as the debt text.
            if (TextUtils.isEmpty(data.wxPayMoney)) {
                data.wxPayMoney = tag;
            }
            if (TextUtils.isEmpty(data.aLiPayMoney)) {
                data.aLiPayMoney = tag;
            }
            // The bill number becomes the trade number, which is why the confirm path first makes
            // sure the bill has one.
            data.outTradeNo = bill.getBillNo();
            data.shop = bill.getCustomerId();
            CollectionActivity.start(this, data);
        }
    }

    @Override
    public void onIndexedItem(int id, AccountsEntity item) {
        if (id == R.id.clickLL) {
            NumberDialog.showNumberInput(getContext(), item.getName(), "", item.amountShow, new DialogConfirmCallback<String>() {
                @Override
                public void onConfirm(Dialog dialog, String data) {
                    item.amountShow = data;
                    item.setAmount(DecimalMath.parseAmount(data));
                    refreshAccounts();
                    DialogHelper.dismissSafely(dialog);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(BillSettlementViewModel.class);
        viewModel.loadBill(billKey, this::bindBill);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = getResultObject(requestCode, resultCode, data);
        // A collection result records the trade number and puts the collected total on the
        // matching channel account, then submits the bill as final even if no account matched.
        if (result instanceof CollectionResultBean) {
            CollectionResultBean resultBean = (CollectionResultBean) result;
            BillBean bill = binding.getBill();
            bill.payTradeNo = resultBean.tradeNo;
            // paySuccessType 1 maps to the first channel code; any other value maps to the second.
            String code = resultBean.paySuccessType == 1 ? "100102" : "100103";
            for (AccountsEntity entity : accounts) {
                if (code.equals(entity.getCode())) {
                    entity.amountShow = resultBean.totalAmount;
                    entity.setAmount(DecimalMath.parseAmount(resultBean.totalAmount));
                    refreshAccounts();
                    break;
                }
            }
            submitBill(false);
        } else {
            // Any other result goes to the share helper.
            SettlementShareHelper.onShareResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.row2LL:
                // With no accounts loaded yet, pending account requests are cancelled, a loading
                // indicator is shown under the request tag, and the dialog opens only once the
                // list arrives.
                if (accounts == null || accounts.size() < 1) {
                    billRepository.cancelRequests();
                    BillBean bill = binding.getBill();
                    if (bill != null) {
                        DialogHelper.showLoadingText(getContext(), billRepository.getRequestTag());
                        billRepository.loadAccounts(bill.getBillType(), bill.getCustomerId(), bill.getOrderId(), new ResultCallback<AccountResponse>() {
                            @Override
                            public void onSuccess(AccountResponse data) {
                                applyBalance(data, bill);
                                // A null list becomes empty so that openAccountsDialog can iterate
                                // it.
                                accounts = data.getData() != null ? data.getData() : new ArrayList<>();
                                DialogHelper.hideLoading();
                                openAccountsDialog();
                            }

                            @Override
                            public void onError(String error) {
                                DialogHelper.hideLoading();
                                ToastDialog.showMessage(getContext(), error);
                            }
                        });
                    }
                } else {
                    openAccountsDialog();
                }
                break;
            case R.id.deleteLL:
                // The entered change goes through applyChange, which recomputes payable and debt.
                NumberDialog.showNumberInput(getContext(), AppResources.getString(R.string.delete_money),
                        "", binding.getChange(), (dialog, data) -> applyChange(dialog, data));
                break;
            case R.id.creditLimitIV:
                ToastDialog.showMessageRes(getContext(), R.string.credit_limit_info);
                break;
            case R.id.infoClientIV:
                ToastDialog.showMessageRes(getContext(), R.string.info_client);
                break;
            case R.id.swipeIncludeTitleTV:
            case R.id.swipeIncludeTV:
                // Both views toggle count-before; recalcTotals then switches how the arrears total
                // is built.
                countBefore = !countBefore;
                binding.setChecked(countBefore);
                recalcTotals();
                break;
            case R.id.draftTV:
                submitBill(true);
                break;
            case R.id.sureTV: {
                BillBean bill = binding.getBill();
                String debt = binding.getDebtAmount();
                double value = DecimalMath.parseAmount(debt);
                // Scan pay runs only when it is selected and the debt is positive; otherwise the
                // bill is submitted directly.
                if (!(binding.isSelected() && value > 0)) {
                    submitBill(false);
                } else {
                    // A bill without a number gets one from the server first; it is stored on the
                    // bill and saved locally before collection starts.
                    if (TextUtils.isEmpty(bill.getBillNo())) {
                        viewModel.generateBillNo(bill.getBillType(), new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String billNo) {
                                bill.setBillNo(billNo);
                                binding.setBill(bill);
                                viewModel.updateBill(bill);
                                startCollection(bill, debt);
                            }

                            @Override
                            public void onError(String error) {
                                showMessage(error);
                            }
                        });
                    } else {
                        startCollection(bill, debt);
                    }
                }
                break;
            }
            case R.id.scanPayLL: {
                // Flips the scan-pay flag that the confirm button reads.
                boolean selected = !binding.isSelected();
                binding.setSelected(selected);
                binding.executePendingBindings();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            billKey = args.getLong("BILL_KEY_TAG");
        }
        // A missing or zero key leaves no bill to load, so the screen closes.
        if (billKey == 0) {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The services, binding and adapter are created here, before onActivityCreated loads the
        // bill that bindBill writes into them.
        billRepository = AccountListApi.create();
        billService = BillApi.create();
        binding = BillSettlementFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // Passing this fragment as the item callback makes rows tap-to-edit through onIndexedItem.
        adapter = new AccountsAdapter(null, this);
        binding.listView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechPlayer.release();
    }

}
