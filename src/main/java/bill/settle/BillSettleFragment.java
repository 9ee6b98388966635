/*
 * Settles one bill on screen. onCreate takes the BillBean from the arguments. onCreateView creates
 * both APIs, the binding and the adapter. onActivityCreated then runs bindBill, which fills the
 * figures and loads the bill's accounts from the bill or from AccountListApi. The displayed
 * figures live as strings in the binding (warehouse, operator, billType, customer, remark, date);
 * recalcTotals and updateAmounts derive them from one another whenever an input changes. save
 * parses those strings back into the bill, adds products through BillViewModel and sends it with
 * ReturnsApi, returning the saved bill as the fragment result.
 */
package bill.settle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.AccountResponse;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;

import app.binding2.BillBackSettlementFragmentBinding;

import app.api.AccountListApi;
import app.api.ReturnsApi;

import app.bill.settlement.AccountsDialog;

import app.dialog.NumberDialog;
import app.dialog.ToastDialog;

import app.listener.BillHeaderCallback;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;

import app.ui.BaseFragment;

import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;

import net.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillSettleFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<AccountsEntity> {

    /**
     * Parsed once from the bill; recalcTotals subtracts the warehouse value from it.
     */
    private double totalMoney;
    /**
     * When true, this bill's remaining debt is added to arrears and subtracted from creditBalance
     * in the remark and date figures; the swipeInclude views toggle it and save stores it.
     */
    private boolean countBefore;
    /**
     * arrears and creditBalance are read from the bill only and never changed here, so toggling
     * countBefore recomputes from the same baseline without drift.
     */
    private double arrears;
    private double creditBalance;



    private BillBackSettlementFragmentBinding binding;

    private BillViewModel viewModel;

    private AccountAdapter accountAdapter;

    /**
     * The full account list, which is null until loaded; the adapter shows only the subset picked
     * by updateAmounts. editAccounts swaps this list for edited copies.
     */
    private List<AccountsEntity> accounts;

    private BillBean bill;

    /**
     * Both services are created in onCreateView, before bindBill first uses billService.
     */
    private AccountListApi billService;
    private ReturnsApi billRepository;

    /**
     * A null or empty list is stored but updateAmounts is skipped, so the figures from
     * recalcTotals stay. A null list makes row2LL fetch the accounts again.
     */
    private void loadAccounts(List<AccountsEntity> accounts) {
        this.accounts = accounts;
        if (accounts != null && accounts.size() > 0) {
            for (AccountsEntity accountsEntity : this.accounts) {
                // Fills each account's text form, which the number dialog later shows as its
                // starting value.
                accountsEntity.amountShow = DecimalMath.formatAmount(accountsEntity.getAmount());
            }
            updateAmounts();
        }
    }

    private void bindBill(BillBean bill) {
        if (bill != null) {
            // These fields are set before recalcTotals, because that method reads totalMoney,
            // arrears and creditBalance.
            totalMoney = DecimalMath.parseDecimal(bill.totalMoney);
            arrears = bill.getArrears();
            creditBalance = bill.getCreditBalance();

            binding.setBill(bill);

            countBefore = bill.isCountBefore();
            binding.setShowAdd(countBefore);

            binding.setWarehouse(DecimalMath.formatAmount(bill.getChange()));

            binding.setOperator(DecimalMath.formatAmount(bill.getClearingAmount()));
            binding.setBillType(DecimalMath.formatAmount(bill.getDebtAmount()));

            binding.setCustomer(DecimalMath.formatAmount(bill.getPayableAmount()));

            // This replaces the customer value just set from the bill with totalMoney minus
            // warehouse. For example, 100 - 5 = 95, and with operator 0 the billType becomes 95.
            recalcTotals();

            List<AccountsEntity> accounts = bill.accounts;
            if (accounts != null && accounts.size() > 0) {
                loadAccounts(bill.accounts);
            } else {
                // The bill carries no accounts, so they are fetched by bill type; on error only a
                // toast is shown and accounts stays null.
                billService.loadAccounts(bill.getBillType(), null, null, new ResultCallback<AccountResponse>() {
                    @Override
                    public void onSuccess(AccountResponse accountResponse) {
                        loadAccounts(accountResponse.getData());
                    }

                    @Override
                    public void onError(String error) {
                        ToastDialog.showMessage(getContext(), error);
                    }
                });
            }
        } else {
            // Without a bill there is nothing to settle.
            goBack();
        }

    }

    public static BillSettleFragment newInstance(BillBean billBean) {
        BillSettleFragment fragment = new BillSettleFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putSerializable("BILL_TAG", billBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs accounts to be non-null; row2LL ensures this before calling. The dialog edits copies,
     * so nothing changes unless onComplete runs, and only then are the copies adopted and the
     * totals recomputed.
     */
    private void editAccounts() {
        List<AccountsEntity> copies = new ArrayList<>();
        for (AccountsEntity accounts : accounts) {
            copies.add(accounts.copy());
        }
        AccountsDialog.show(getContext(), copies, new BillHeaderCallback() {
            @Override
            public void onComplete() {
                accounts = copies;
                updateAmounts();
            }
        });
    }

    @Override
    public void onIndexedItem(int id, AccountsEntity item) {
        // Only taps on the row's clickLL view open the amount dialog; other ids are ignored.
        if (id == R.id.clickLL) {
            NumberDialog.showNumberInput(getContext(), item.getName(), "", item.amountShow, new DialogConfirmCallback<String>() {
                @Override
                public void onConfirm(Dialog dialog, String key) {
                    // item is the same object held in accounts, so the edit reaches the totals.
                    // Entering 0 drops it from the shown rows unless no account has an amount, in
                    // which case the first account is shown.
                    item.amountShow = key;
                    item.setAmount(DecimalMath.parseDecimal(key));
                    updateAmounts();
                    DialogHelper.dismissSafely(dialog);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. bindBill runs here because it needs the
        // binding made in onCreateView.
        viewModel = new ViewModelProvider(this).get(BillViewModel.class);
        bindBill(bill);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV: {
                goBack();
                break;
            }
            case R.id.swipeIncludeTV:
            case R.id.swipeIncludeTitleTV: {
                // Only flips the flag and recomputes; arrears and creditBalance themselves stay
                // unchanged.
                countBefore = !countBefore;
                binding.setShowAdd(countBefore);
                recalcTotals();
                break;
            }
            case R.id.deleteLL: {
                NumberDialog.showNumberInput(getContext(), AppResources.getString(R.string.delete_money), "", binding.getWarehouse(), new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String key) {
                        // The raw input is stored as text; recalcTotals parses it again.
                        binding.setWarehouse(key);
                        recalcTotals();
                        DialogHelper.dismissSafely(dialog);
                    }
                });
                break;
            }
            case R.id.row2LL: {
                // Accounts are not loaded yet, so any pending account request is cancelled and a
                // fresh one is sent under a loading dialog tagged with that request. The editor
                // opens once the data arrives; if the binding has no bill, nothing happens.
                if (accounts == null) {
                    billService.cancelRequests();
                    BillEntity billEntity = binding.getBill();
                    if (billEntity != null) {
                        DialogHelper.showLoadingText(getContext(), billService.getRequestTag());
                        billService.loadAccounts(billEntity.getBillType(), null, null, new ResultCallback<AccountResponse>() {
                            @Override
                            public void onSuccess(AccountResponse accountResponse) {
                                accounts = accountResponse.getData();
                                DialogHelper.hideLoading();
                                editAccounts();
                            }

                            @Override
                            public void onError(String error) {
                                DialogHelper.hideLoading();
                                ToastDialog.showMessage(getContext(), error);
                            }
                        });
                    }
                } else {
                    editAccounts();
                }
                break;
            }
            case R.id.draftTV: {
                save(true);
                break;
            }
            case R.id.sureTV: {
                save(false);
                break;
            }
        }
    }

    private void save(boolean draft) {
        BillBean billBean = binding.getBill();
        if (draft) {
            // Status 0 marks a draft and 2 a confirmed bill.
            billBean.status = 0;
        } else {
            billBean.status = 2;
        }
        // The values are parsed from the displayed strings, so the saved amounts are exactly what
        // the screen shows.
        billBean.setChange(DecimalMath.parseDecimal(binding.getWarehouse()));
        billBean.setClearingAmount(DecimalMath.parseDecimal(binding.getOperator()));
        billBean.setDebtAmount(DecimalMath.parseDecimal(binding.getBillType()));
        billBean.setPayableAmount(DecimalMath.parseDecimal(binding.getCustomer()));
        billBean.setCountBefore(countBefore);

        billBean.accounts = accounts;

        // The save request is sent only after BillViewModel invokes the consumer, which it skips
        // when no stored bills exist.
        viewModel.collectProducts(billBean, new ValueConsumer<BillBean>() {
            @Override
            public void accept(BillBean bill) {
                billRepository.saveReturn(getContext(), bill, new ResultCallback<BillBean>() {
                    @Override
                    public void onSuccess(BillBean data) {
                        // Returns the bill as saved by the server to the caller before leaving.
                        setResultObject(data);
                        goBack();
                    }

                    @Override
                    public void onError(String error) {
                        ToastDialog.showMessage(getContext(), error);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("BILL_TAG");
            if(serializable instanceof BillBean) {
                bill = (BillBean) serializable;
            }
        }
        // A missing or wrongly typed argument leaves the screen at once.
        if(bill == null) {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        billService = AccountListApi.create();
        billRepository = ReturnsApi.create();

        binding = BillBackSettlementFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        // The adapter starts empty; updateAmounts supplies its items through setItems.
        accountAdapter = new AccountAdapter(null, this);
        binding.rvList.setAdapter(accountAdapter);
        return binding.getRoot();
    }

    /**
     * Sums the accounts with a positive amount, for example 30 + 30 = 60 paid. Debt is payable
     * minus paid: 95 - 60 = 35. With countBefore on and arrears of 20, the arrears become 55 and a
     * credit balance (the limit less the arrears) of 100 leaves 65.
     */
    private void updateAmounts() {
        // Only accounts with an amount are listed; if none has one, the first account is shown
        List<AccountsEntity> showAccounts = new ArrayList<>();
        double amount = 0;
        // accounts must be non-null here, because the loop runs before the null check below.
        for (AccountsEntity accounts : accounts) {
            if (accounts.getAmount() > 0) {
                amount += accounts.getAmount();
                showAccounts.add(accounts);
            }
        }
        if (showAccounts.size() == 0 && accounts != null) {
            if (accounts.size() > 0) {
                showAccounts.add(accounts.get(0));
            }
        }
        accountAdapter.setItems(showAccounts);
        accountAdapter.notifyDataSetChanged();

        // The payable value is read before operator is overwritten with the new paid sum.
        String value = binding.getCustomer();
        binding.setOperator(DecimalMath.formatAmount(amount));
        double charge = DecimalMath.parseDecimal(value) - amount;
        binding.setBillType(DecimalMath.formatAmount(charge));
        if (countBefore) {
            binding.setRemark(DecimalMath.formatAmount(arrears + charge));
            binding.setDate(DecimalMath.formatAmount(creditBalance - charge));
        } else {
            binding.setRemark(DecimalMath.formatAmount(arrears));
            binding.setDate(DecimalMath.formatAmount(creditBalance));
        }
        refreshView();
    }

    /**
     * Shares updateAmounts' remark and date rules but keeps the displayed operator. For example,
     * totalMoney 200 and warehouse 10 give customer 190; operator 150 leaves billType 40; with
     * countBefore, arrears 0 and creditBalance 500, remark is 40 and date 460.
     */
    private void recalcTotals() {
        double amounts = totalMoney - DecimalMath.parseDecimal(binding.getWarehouse());
        binding.setCustomer(DecimalMath.formatAmount(amounts));
        double disposeAmount = amounts - DecimalMath.parseDecimal(binding.getOperator());
        binding.setBillType(DecimalMath.formatAmount(disposeAmount));
        if (countBefore) {
            binding.setRemark(DecimalMath.formatAmount(arrears + disposeAmount));
            binding.setDate(DecimalMath.formatAmount(creditBalance - disposeAmount));
        } else {
            binding.setRemark(DecimalMath.formatAmount(arrears));
            binding.setDate(DecimalMath.formatAmount(creditBalance));
        }
        refreshView();
    }

    /**
     * Applies the new bindings now, then relayouts and redraws clContainer so figures whose text
     * width changed are measured again.
     */
    private void refreshView() {
        binding.executePendingBindings();
        binding.clContainer.requestLayout();
        binding.clContainer.invalidate();
    }


}
