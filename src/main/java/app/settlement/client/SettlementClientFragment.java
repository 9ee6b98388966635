/*
 * Runs a client settlement screen: arguments give a client id, a bill id and a bill type, reload
 * fetches the client and its uncleared bills, then the payment accounts, whose positive amounts
 * sum into the header's clearingAmount. Row taps, typed amounts and select-all change each bill's
 * clearingAmount and the header's clearingBillsAmount, and updateClearingAmounts spreads account
 * money across bills. The rightTV action checks these totals, then either goes through
 * CollectionActivity when scan-pay money exists or submits directly. The header bean held by the
 * binding is the state every method reads and rewrites.
 */
package app.settlement.client;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.module.settlement.collection.CollectionActivity;

import net.ResultCallback;
import app.binding2.SettlementClientBinding;
import app.bill.BillTypes;
import app.bill.settlement.AccountsAdapter;
import app.bill.settlement.AccountsDialog;
import app.dialog.InputDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 往来结款
 */
public class SettlementClientFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<SettlementClientBillBean> {

    private final SettlementClientBean clientBean = new SettlementClientBean();
    /**
     * Null until the first account load; calculateClearingAmount and selectAccounts iterate it,
     * and setAccounts replaces it with the list edited in the dialog.
     */
    private List<AccountsEntity> accounts;
    private AccountsAdapter accountAdapter;
    private SettlementClientBillAdapter billAdapter;
    private SettlementClientViewModel viewModel;
    private SettlementClientBinding binding;
    private String clientId = null;
    /**
     * Bill to pre-select and move to the top when the bill list arrives; matched against each
     * bean's id.
     */
    private String billId = null;
    /**
     * Stays 0 without arguments; it also picks the sign rules in applyClearingAmount and decides
     * whether the view model posts any bills.
     */
    private int billType = 0;

    /**
     * 根据扫码收款账户的金额生成收款信息
     */
    private CollectionBean createCollectionBean() {
        // Returns null when the scan-pay switch (the binding's loading flag) is off or no accounts
        // are loaded, so startCollection then submits directly.
        if (!binding.isLoading() || accounts == null || accounts.size() <= 0) {
            return null;
        }

        CollectionBean collectionBean = new CollectionBean();

        for (AccountsEntity accountsEntity : accounts) {
            if (accountsEntity.getAmount() <= 0) {
                continue;
            }
            // Only two account codes feed scan pay, each setting payType and a formatted absolute
            // amount; only positive amounts get this far.
            switch (accountsEntity.getCode()) {
                case "100102":
                    collectionBean.payType = 1;
                    collectionBean.wxPayMoney = DecimalMath.formatAmount(Math.abs(accountsEntity.getAmount()));
                    break;
                case "100103":
                    collectionBean.payType = 2;
                    collectionBean.aLiPayMoney = DecimalMath.formatAmount(Math.abs(accountsEntity.getAmount()));
                    break;
                default:
                    break;
            }
        }

        boolean isWXMoneyEmpty = TextUtils.isEmpty(collectionBean.wxPayMoney);
        boolean isAliMoneyEmpty = TextUtils.isEmpty(collectionBean.aLiPayMoney);

        // Example: positive amounts on both codes give payType 3; on one code only, payType stays
        // the 1 or 2 set in the loop.
        if (!isWXMoneyEmpty && !isAliMoneyEmpty) {
            collectionBean.payType = 3;
        }

        if (isWXMoneyEmpty && isAliMoneyEmpty) {
            return null;
        }

        return collectionBean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV: // 左上角返回按钮
                goBack();
                break;
            case R.id.creditBalanceIV: // 信用余额说明
                showMessageRes(R.string.credit_balance_info);
                break;
            case R.id.rightTV:
                // Checks run in order: bills present, at least one selected with a nonzero amount,
                // header loaded, enough money; each failure stops with a message except a missing
                // header, which stops silently.
                List<SettlementClientBillBean> bills = billAdapter.getItems();
                if (bills == null || bills.size() <= 0) { // 未选择结款单据的情况
                    showMessageRes(R.string.select_bill_please);
                    return;
                }

                // 获取勾选且结款金额不为零的行
                List<SettlementClientBillBean> selectedBills = new ArrayList<>();
                for (SettlementClientBillBean bill : bills) {
                    if (!bill.isSelected || bill.clearingAmount == 0) {
                        continue;
                    }
                    selectedBills.add(bill);
                }

                if (selectedBills.size() <= 0) {
                    showMessageRes(R.string.select_bill_money);
                    return;
                }

                SettlementClientBean settlement = binding.getSettlementClient();

                if (settlement == null) { // 单据还未加载成功
                    return;
                }

                // Example: clearingAmount 100 against clearingBillsAmount 120 gives -20 and the
                // settlement is refused; equal totals pass.
                if (DecimalMath.subtract2(settlement.clearingAmount, settlement.clearingBillsAmount) < 0) { // 结款金额不足
                    showMessageRes(R.string.no_enough_money);
                    return;
                }

                startCollection(); // 执行结款流程
                break;
            case R.id.row2LL:
                // 未加载银行账号信息
                if (accounts == null) {
                    viewModel.loadAccounts(new ResultCallback<List<AccountsEntity>>() {
                        @Override
                        public void onSuccess(List<AccountsEntity> data) {
                            accounts = data;
                            selectAccounts(); // 显示选择银行对话框
                        }

                        @Override
                        public void onError(String message) {
                            showMessageWithDismiss(message, dialog -> reload());
                        }
                    });
                } else {
                    selectAccounts(); // 显示选择银行对话框
                }
                break;
            case R.id.scanPayLL: // 打开或关闭扫码支付类型
                // This flag is what createCollectionBean reads to decide whether scan pay applies.
                binding.setLoading(!binding.isLoading());
                binding.executePendingBindings();
                break;
            case R.id.selectAllLL:
                // The refreshing flag records whether all rows are currently selected, so each tap
                // flips between select-all and clear-all.
                boolean checked = !binding.isRefreshing(); // 全选、或取消选择反向状态
                SettlementClientBean settlementClient = binding.getSettlementClient();
                List<SettlementClientBillBean> items = billAdapter.getItems();
                if (items != null && items.size() > 0) {
                    double sumClearingAmount = 0;
                    for (SettlementClientBillBean item : items) {
                        item.isSelected = checked;
                        if (checked) { // 全选时结款金额自动填写
                            sumClearingAmount = DecimalMath.add2(sumClearingAmount, item.payableAmount);
                            item.clearingAmount = item.payableAmount;
                        } else {
                            item.clearingAmount = 0;
                        }
                    }

                    // 更改到上级总金额
                    if (settlementClient != null) {
                        // Header amount and clearingBillsAmount both become the sum of payable
                        // amounts, or zero when clearing; e.g. payables 50 and 30 give 80.
                        double amount = checked ? sumClearingAmount : 0;
                        settlementClient.amount = amount;
                        settlementClient.clearingBillsAmount = amount;
                    }

                    billAdapter.setItems(items); // 更新列表显示
                    billAdapter.notifyDataSetChanged(); // 通知列表更新数据

                    // When account money exists, updateClearingAmounts then overwrites row amounts
                    // and clearingBillsAmount so they fit that money.
                    if (settlementClient != null && settlementClient.clearingAmount > 0 && checked) { // 结款金额大于零，更新修改后的结款金额
                        updateClearingAmounts(items, settlementClient.clearingAmount);
                    }
                }
                binding.setRefreshing(checked);
                binding.setSettlementClient(settlementClient);
                binding.executePendingBindings();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = SettlementClientBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);

        // The adapter's callback is this fragment, so row taps land in onIndexedItem.
        billAdapter = new SettlementClientBillAdapter(this);
        binding.recordList.setAdapter(billAdapter);

        binding.toolbar.setRightText(BillTypes.billTypeName(billType));

        // Starts with no items until calculateClearingAmount fills it; tapping an account row
        // opens a number dialog prefilled with amountShow, whose result goes to
        // applyAccountAmount.
        accountAdapter = new AccountsAdapter(null, (viewId, item) -> {
            if (viewId == R.id.clickLL) { // 输入金额
                NumberDialog.showNumberInput(getContext(), item.getName(),
                        "", item.amountShow, (dialog, content) -> applyAccountAmount(item, dialog, content));
            }
        });
        binding.itemList.setAdapter(accountAdapter);

        return binding.getRoot();
    }

    /**
     * 更新单据列表
     */
    private void updateBillList(@Nullable List<SettlementClientBillBean> data) {
        // A null LiveData value becomes an empty list, so the adapter is given an empty list
        // instead of null.
        if (data == null) {
            data = new ArrayList<>(); // 防空判断
        }

        // 按指定ID查找相应的账单行
        if (!TextUtils.isEmpty(billId)) {
            for (SettlementClientBillBean bean : data) {
                if (billId.equals(bean.id)) {
                    // The bill is selected only once the header has loaded; otherwise it stays
                    // unselected in its original place. Selection goes through onIndexedItem so
                    // totals change exactly as for a tap.
                    if (binding.getSettlementClient() != null) {
                        // 选中指定的账单行
                        onIndexedItem(R.id.constraint, bean);

                        // 数据排在首行
                        data.remove(bean);
                        data.add(0, bean);
                    }
                    // Breaking right after remove and add keeps the for-each iterator from
                    // advancing over the changed list.
                    break;
                }
            }
        }

        billAdapter.setItems(data);
    }

    @Override
    public void onIndexedItem(int viewId, SettlementClientBillBean item) {
        if (viewId == R.id.enterMoneyLL) {// 点选了输入结款金额
            // The dialog shows the payable and prefills the current clearing amount, both as
            // absolute values; applyClearingAmount restores the sign.
            NumberDialog.showNumberInput(getContext(), BillTypes.billTypeName(item.billType),
                    AppResources.getString(R.string.uncheck_money_colon) +
                            DecimalMath.formatAmount(Math.abs(item.payableAmount)),
                    DecimalMath.formatAmount(Math.abs(item.clearingAmount)),
                    (dialog, content) -> applyClearingAmount(item, dialog, content));
        } else if (viewId == R.id.constraint) { // 账单行选择状态变更
            // 勾选时更新结款金额至结款账单列表
            item.isSelected = !item.isSelected;

            billAdapter.notifyDataSetChanged(); // listView刷新显示

            // The header amount tracks the payables of selected rows, added on select and
            // subtracted on deselect.
            SettlementClientBean settlement = binding.getSettlementClient();

            // 更新应付金额
            if (settlement != null) {
                if (item.isSelected) {
                    settlement.amount = DecimalMath.add2(settlement.amount, item.payableAmount);
                } else {
                    settlement.amount = DecimalMath.subtract2(settlement.amount, item.payableAmount);
                }
            }

            // 更新勾选时结款金额
            if (settlement != null) {
                // With no account money entered, the row's clearing amount is just zeroed and
                // clearingBillsAmount is left alone.
                if (settlement.clearingAmount > 0) {
                    if (item.isSelected) {
                        // Example: clearingAmount 100, clearingBillsAmount 70. Payable 20 gives 90
                        // < 100, so the row clears 20 and the total becomes 90; payable 50 gives
                        // 120, so the row clears 100 - 70 = 30 and the total becomes 100. A sum
                        // exactly 100 takes the second branch with the same result.
                        double billsAmount = DecimalMath.add2(settlement.clearingBillsAmount, item.payableAmount);

                        if (item.payableAmount > 0) {
                            if (billsAmount < settlement.clearingAmount) {
                                // 结款单行应付金额小于等于总结款金额时，结款金额等于应付金额
                                item.clearingAmount = item.payableAmount;
                                settlement.clearingBillsAmount = billsAmount;
                            } else { // 结款单累积数大于结款总金额时，更新结款金额为两金额之差，大于等零
                                item.clearingAmount = DecimalMath.subtract2(settlement.clearingAmount, settlement.clearingBillsAmount);
                                if (item.clearingAmount < 0) {
                                    item.clearingAmount = 0;
                                }
                                settlement.clearingBillsAmount = DecimalMath.add2(settlement.clearingBillsAmount, item.clearingAmount);
                            }
                        } else { // 应付金额不大于零时按应付金额结款
                            // Zero or negative payables are taken in full whatever money is left,
                            // lowering or keeping clearingBillsAmount.
                            item.clearingAmount = item.payableAmount;
                            settlement.clearingBillsAmount = DecimalMath.add2(settlement.clearingBillsAmount, item.payableAmount);
                        }
                    } else {
                        // Deselecting removes the row's current clearing amount, not its payable,
                        // so a partly cleared row gives back exactly what it added.
                        settlement.clearingBillsAmount = DecimalMath.subtract2(settlement.clearingBillsAmount, item.clearingAmount);
                        item.clearingAmount = 0; // 取消时结款金额重置为零
                    }
                } else {
                    item.clearingAmount = 0; // 未填写结款金额为零
                }
            }

            // 刷新结款账单平账金额
            binding.setSettlementClient(settlement);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment; reload starts before the observer is attached, and LiveData
        // still delivers its last bills once observed.
        viewModel = new ViewModelProvider(this).get(SettlementClientViewModel.class);
        reload();

        viewModel.getBills().observe(getViewLifecycleOwner(), this::updateBillList);
    }

    private void reload() {
        // The customer call and the bill load run in parallel; the bills arrive through the
        // LiveData observed in onActivityCreated.
        viewModel.loadSettlement(getContext(), billType, clientId, new ResultCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean data) {
                // A fresh header bean on each reload drops earlier totals and billNo; the account
                // load that follows lets calculateClearingAmount fill clearingAmount into this new
                // bean.
                SettlementClientBean settlementClient = new SettlementClientBean();
                settlementClient.customerId = clientId;
                settlementClient.billType = billType;
                binding.setSettlementClient(settlementClient);
                binding.setClient(data);

                viewModel.loadAccounts(new ResultCallback<List<AccountsEntity>>() {
                    @Override
                    public void onSuccess(List<AccountsEntity> data) {
                        accounts = data;
                        calculateClearingAmount(); // 计算结款总金额
                    }

                    @Override
                    public void onError(final String message) {
                        showMessageWithDismiss(message, dialog -> reload());
                    }
                });
            }

            @Override
            public void onError(final String message) {
                showMessageWithDismiss(message, dialog -> reload());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CollectionResultBean from the collection screen triggers submission; any other
        // result leaves the screen as it is.
        Object result = getResultObject(requestCode, resultCode, data);
        // 成功获得返回数据
        if (result instanceof CollectionResultBean) {
            submitBill();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys must match those written in newInstance; without arguments the ids stay null and
        // the bill type 0.
        Bundle args = getArguments();
        if (args != null) {
            clientId = args.getString("CLIENT_ID_TAG");
            billId = args.getString("BILL_ID_TAG");
            billType = args.getInt("BILL_TYPE_TAG", 0);
        }
    }

    /**
     * 创建流水号成功后执行真正储存
     */
    private void startCollection() {
        CollectionBean collectionBean = createCollectionBean(); // 获得扫码收款信息
        if (collectionBean != null) { // 有扫码收款时，产生唯一的流水号
            // The order number goes both to the collection request as outTradeNo and to the
            // header's billNo, so the saved settlement carries the same number; submission then
            // waits for onActivityResult.
            viewModel.createOrder(billType, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    collectionBean.outTradeNo = data;
                    // 更新流水号
                    SettlementClientBean bean = binding.getSettlementClient();
                    bean.billNo = data;
                    binding.setSettlementClient(bean);

                    CollectionActivity.start(SettlementClientFragment.this, collectionBean);
                }

                @Override
                public void onError(String message) {
                    showMessage(message);
                }
            });
        } else {
            submitBill(); // 提交结款
        }
    }

    /**
     * The billNo parameter is stored under the bill id key and later compared with bill ids in
     * updateBillList.
     */
    public static SettlementClientFragment newInstance(String clientId, int billType, String billNo) {
        SettlementClientFragment fragment = new SettlementClientFragment();

        Bundle args = new Bundle();
        args.putString("CLIENT_ID_TAG", clientId);
        args.putString("BILL_ID_TAG", billNo);
        args.putInt("BILL_TYPE_TAG", billType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 选择银行账号信息
     */
    private void selectAccounts() {
        // 每次提供一份新的列表
        List<AccountsEntity> data = new ArrayList<>();
        // The dialog gets a new list built from each item's copy(); the accounts field takes that
        // list only when the dialog's callback runs setAccounts.
        for (AccountsEntity item : accounts) {
            data.add(item.copy());
        }

        AccountsDialog.show(getContext(), data, () -> setAccounts(data));
    }

    /**
     * 填充新的结款账号
     */
    private void setAccounts(List data) {
        accounts = data;
        recalculateBills();
    }

    /**
     * 重新计算账单金额
     */
    public void recalculateBills() {
        // The header total is refreshed first, even when no bills are selected and the method
        // returns early.
        double clearingAmount = calculateClearingAmount(); // 计算结款总金额

        List<SettlementClientBillBean> bills = billAdapter.getItems();

        // 列表数据不为空
        if (bills == null || bills.size() <= 0) {
            return;
        }

        // 只对勾选的账单重新计算
        final List<SettlementClientBillBean> selectedBills = new ArrayList<>();
        for (SettlementClientBillBean item : bills) {
            if (item.isSelected) {
                selectedBills.add(item);
            }
        }
        if (selectedBills.size() <= 0) {
            return;
        }

        // Row amounts are redistributed only if the user confirms; declining leaves them as they
        // were while clearingAmount already holds the new total.
        InputDialog.showInputWithTitle(getContext(), AppResources.getString(R.string.calculate_all_bill_money),
                R.string.calculate_again,
                new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        DialogHelper.dismissSafely(dialog);
                        updateClearingAmounts(selectedBills, clearingAmount);
                    }
                });
    }

    private void applyAccountAmount(AccountsEntity item, Dialog dialog, String content) {
        // The raw text is kept for redisplay in the account dialog, while the parsed value drives
        // the totals.
        item.amountShow = content;
        item.setAmount(DecimalMath.parseDecimal(content));
        DialogHelper.dismissSafely(dialog);
        recalculateBills();
    }

    /**
     * 提交单据
     */
    private void submitBill() {
        SettlementClientBean bean = binding.getSettlementClient();

        if (bean != null) {
            // Accounts come from the adapter, which holds only accounts with positive amounts or,
            // when none, the first account.
            bean.accounts = accountAdapter.getItems(); // 保存账户信息

            List<SettlementClientBillBean> allBills = billAdapter.getItems();
            bean.products = new ArrayList<>();
            if (allBills != null && allBills.size() > 0) { // 数据不为空
                for (SettlementClientBillBean bill : allBills) {
                    if (!bill.isSelected || bill.clearingAmount == 0) {
                        continue;
                    }
                    // Amounts are made positive on the bill beans themselves, using the same
                    // filter as the rightTV check.
                    bill.clearingAmount = Math.abs(bill.clearingAmount);
                    bean.products.add(bill);
                }
            }
            bean.billType = billType;

            viewModel.saveSettlement(getContext(), bean, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // A successful save reloads client and bills, which rebuilds the header bean
                    // and its totals.
                    reload(); // 结款成功，单据金额变更
                }

                @Override
                public void onError(String message) {
                    showMessage(message);
                }
            });
        }
    }

    /**
     * 计算结款总金额
     */
    private double calculateClearingAmount() {
        // 取大于零的账户金额
        List<AccountsEntity> cloneEntities = new ArrayList<>();
        double sumAmount = 0;
        // Example: account amounts 0, 30 and 20 sum to 50 and show two rows; if no amount is above
        // zero, the sum is 0 and only the first account is shown.
        for (AccountsEntity item : accounts) {
            if (item.getAmount() > 0) {
                sumAmount += item.getAmount();
                cloneEntities.add(item);
            }
        }
        if (cloneEntities.size() == 0 && accounts != null && accounts.size() > 0) {
            cloneEntities.add(accounts.get(0)); // 显示第一个账户
        }
        accountAdapter.setItems(cloneEntities);
        accountAdapter.notifyDataSetChanged();

        SettlementClientBean bean = binding.getSettlementClient();
        // Before the client has loaded there is no header bean, so only the account list and the
        // return value change.
        if (bean != null) { // 数据加载完毕后
            bean.clearingAmount = sumAmount; // 更新账户总金额
            binding.setSettlementClient(bean);
            binding.executePendingBindings();
        }

        return sumAmount;
    }

    /**
     * 更新项目行结款金额
     *
     * @param bills          账单列表
     * @param clearingAmount 需重新计算的金额
     */
    public void updateClearingAmounts(List<SettlementClientBillBean> bills, double clearingAmount) {
        // 根据用户所填的结款金额，重新计算每行结款金额
        SettlementClientBean bean = binding.getSettlementClient();
        double sumClearingAmount = 0;
        // Two passes: negative payables are cleared in full first, lowering the running sum and
        // leaving more room for positive ones; zero payables are never touched.
        for (final SettlementClientBillBean item : bills) {
            if (item.payableAmount < 0) { // 负单据先结算掉
                item.clearingAmount = item.payableAmount;
                sumClearingAmount = DecimalMath.add2(sumClearingAmount, item.payableAmount);
            }
        }

        for (final SettlementClientBillBean item : bills) {
            // Example: payables -20, 50, 80 with clearingAmount 100. Pass one sums -20. Then 50:
            // -20 + 50 = 30 < 100, clear 50, sum 30; 80: 30 + 80 = 110, so clear 100 - 30 = 70 and
            // sum 100. Any later positive bill gets 100 - 100 = 0.
            if (item.payableAmount > 0) { // 正单据按用总结足够金额结款，不足时列表金额结完
                double billsAmount = DecimalMath.add2(sumClearingAmount, item.payableAmount);

                if (billsAmount < clearingAmount) {
                    item.clearingAmount = item.payableAmount;
                    sumClearingAmount = DecimalMath.add2(sumClearingAmount, item.clearingAmount);
                } else {
                    item.clearingAmount = DecimalMath.subtract2(clearingAmount,
                            sumClearingAmount);
                    // A negative remainder, reached when the sum already exceeds the money, is
                    // clamped to zero and the running sum is kept.
                    if (item.clearingAmount < 0) {
                        item.clearingAmount = 0;
                    } else {
                        sumClearingAmount = clearingAmount;
                    }
                    if (bean != null) {
                        // The header total is capped at the money entered when the money runs out;
                        // the final total is written after the loop.
                        bean.clearingBillsAmount = clearingAmount;
                    }
                }
            }
        }

        // clearingBillsAmount ends as the running sum, replacing any value set in the loop.
        if (bean != null) {
            bean.clearingBillsAmount = sumClearingAmount;
        }

        billAdapter.notifyDataSetChanged(); // listView刷新显示

        // 更新平账金额
        binding.setSettlementClient(bean);
        binding.executePendingBindings();
    }

    /**
     * 调整指定单据结款金额
     */
    private void applyClearingAmount(SettlementClientBillBean item, Dialog dialog, String sClearingAmount) {
        SettlementClientBean settlement = binding.getSettlementClient();
        if (settlement == null) { // 单据还未加载成功
            DialogHelper.dismissSafely(dialog);
            return;
        }
        // 避免重复计算，先将原结款金额从单据已结款总额中减去
        if (item.isSelected) {
            settlement.clearingBillsAmount = DecimalMath.subtract2(settlement.clearingBillsAmount, item.clearingAmount);
        }

        // 获取填写的结款数，按单据类型及结款类型确定正负
        switch (item.billType) {
            case 10:
            case 21:
                if (billType == 15) {
                    item.clearingAmount = DecimalMath.parseAmount(sClearingAmount);
                } else {
                    item.clearingAmount = -DecimalMath.parseAmount(sClearingAmount);
                }
                break;
            case 11:
            case 20:
                if (billType == 15) {
                    item.clearingAmount = -DecimalMath.parseAmount(sClearingAmount);
                } else {
                    item.clearingAmount = DecimalMath.parseAmount(sClearingAmount);
                }
                break;
        }

        // Only selected rows count toward clearingBillsAmount, so an unselected row stores the new
        // amount without changing totals.
        if (item.isSelected) {
            // 更新金额
            double newClearingAmount = DecimalMath.add2(settlement.clearingBillsAmount, item.clearingAmount);

            // Example: clearingAmount 100, clearingBillsAmount 80 after the old value was taken
            // out, entering 30 gives 110, so a message shows 30 against the 20 left; the amount is
            // still applied.
            if (item.clearingAmount > 0 && newClearingAmount > settlement.clearingAmount) { // 原结款金额不足时
                String errorMessage = AppResources.getFormattedString(R.string.calculate_note,
                        DecimalMath.formatAmount(item.clearingAmount),
                        DecimalMath.formatAmount(DecimalMath.subtract2(settlement.clearingAmount,
                                settlement.clearingBillsAmount)));
                ToastDialog.showMessage(getContext(), errorMessage);
            }

            settlement.clearingBillsAmount = newClearingAmount;
        }

        billAdapter.notifyDataSetChanged(); // listView刷新显示

        binding.setSettlementClient(settlement);
        binding.executePendingBindings();

        // The dialog is closed last here, and also on the early return when the header is missing.
        DialogHelper.dismissSafely(dialog);
    }

}
