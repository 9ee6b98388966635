/*
 * Edits one settlement bill: keypad input is evaluated through CalculatorViewModel into the bill
 * amount, while dialogs and child screens fill in the charge account, pay account and customer.
 * Submitting first validates and completes the bill through checkBill, then either saves it or,
 * for pay accounts coded 100102 or 100103, opens a collection screen whose result sets tradeNo and
 * re-enters submit(1) to save. After each successful save the bill is replaced by an empty one of
 * the same type, and refreshView redraws everything from it, also seeding the calculator with the
 * stored amount.
 */
package app.settlement2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.settlement.collection.CollectionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bill.BillTypes;
import app.dialog.MenuDialog;
import app.dialog.TopMenuDialog;
import app.settlement.SettlementShareHelper;
import app.binding2.SettlementCreateFragmentBinding;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import net.ResultCallback;

public class SettlementBillFragment extends BaseFragment
	implements View.OnClickListener {

	private static final String TAG = "SETTLEMENT_BILL_TAG";

	/**
	 * The bill being edited; every action reads and writes this field, and it is replaced after a
	 * save, so callbacks have to read the field each time rather than keep a reference.
	 */
	private SettlementBillBean bill;
	private CalculatorViewModel viewModel;
	private SettlementCreateFragmentBinding binding;

	private boolean validate() {
		return checkBill(false);
	}

	/**
	 * Returns true when the bill is blocked, after showing why. The first test groups as type 0,
	 * or type 60/61 with no charge. When the bill passes it is also completed, since comment takes
	 * the date text and the first account takes the parsed amount, so call this right before
	 * saving.
	 */
	private boolean checkBill(boolean isKeyClick) {
		if (bill.settlementType == 0 || (bill.settlementType == 60
			|| bill.settlementType == 61)
			&& TextUtils.isEmpty(bill.chargeId)) {
			showMessageRes(R.string.select_settlement_model);
			return true;
		}
		if (isKeyClick) {
			List<AccountsEntity> accounts = bill.accounts;
			if (accounts == null || accounts.size() == 0) {
				showMessageRes(R.string.select_settlement_way);
				return true;
			}
		}
		if (TextUtils.isEmpty(bill.customerId) && bill.settlementType != 60) {
			showMessageRes(R.string.select_client_please);
			return true;
		}
		// An expression that nets to zero, such as "5 - 5", is rejected here.
		double money = DecimalMath.parseDecimal(bill.amount);
		if (money == 0) {
			showMessageRes(R.string.enter_money);
			return true;
		}
		bill.comment = binding.getDateText();
		List<AccountsEntity> accounts = bill.accounts;
		if (accounts != null && accounts.size() > 0) {
			accounts.get(0).setAmount(DecimalMath.parseAmount(bill.amount));
		}
		return false;
	}

	/**
	 * Observer of resultText: shows the raw expression typed so far.
	 */
	private void updateRemark(String remark) {
		binding.setRemark(remark);
		binding.executePendingBindings();
	}

	/**
	 * Observer of displayText: each evaluation writes the computed total straight into
	 * bill.amount, so the saved amount is always the last evaluated expression.
	 */
	private void setAmountFromInput(String amount) {
		bill.amount = amount;
		binding.setCurrency(amount);
		binding.executePendingBindings();
	}

	/**
	 * Option 0 saves with clearing status 0 and opens the share menu; option 1 saves with status 0
	 * and no share. Neither requires a pay account.
	 */
	private void onMoreOptionSelected(Integer value) {
		if (value == null) {
			return;
		}
		switch (value) {
			case 0:
				if (validate()) {
					return;
				}
				submitBill(0, true);
				break;
			case 1:
				if (validate()) {
					return;
				}
				submit(0);
				break;
		}
	}

	/**
	 * The bill travels as a Serializable argument; a null bill leaves the argument out, and
	 * onCreate then starts a blank bill.
	 */
	public static SettlementBillFragment newInstance(SettlementBillBean bill) {
		SettlementBillFragment fragment = new SettlementBillFragment();
		Bundle bundle = new Bundle();
		if (bill != null) {
			bundle.putSerializable(TAG, bill);
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Lists cash accounts by name; when names repeat, the last account wins but keeps the first
	 * one's menu position.
	 */
	private void chooseCharge(final int settlementType) {
		viewModel.loadAccounts(new ResultCallback<List<AccountsEntity>>() {
			@Override
			public void onSuccess(List<AccountsEntity> data) {
				if (data == null) {
					return;
				}
				Map<String, AccountsEntity> map = new LinkedHashMap<>();
				for (AccountsEntity entity : data) {
					map.put(entity.getName(), entity);
				}
				MenuDialog.showMapMenu(getContext(), map, this::setChargeAccount);
			}

			private void setChargeAccount(AccountsEntity result) {
				// Type, label and charge fields are set even for an entry whose id is blank or
				// "0"; only the bank label is skipped for those.
				bill.settlementType = settlementType;
				binding.setAmountText(BillTypes.billTypeName(settlementType));
				bill.chargeId = result.getId();
				bill.chargeName = result.getName();
				if (TextUtils.isEmpty(bill.chargeId) || "0".equals(bill.chargeId)) {
					return;
				}
				binding.setBankName(bill.chargeName);
				binding.executePendingBindings();
			}

			@Override
			public void onError(String message) {
				showMessage(message);
			}
		});
	}

	/**
	 * Reads from both binding and viewModel, so it runs from onActivityCreated and after saves,
	 * once both exist.
	 */
	private void refreshView() {
		String typeName = BillTypes.billTypeName(bill.settlementType);
		if (TextUtils.isEmpty(typeName)) {
			binding.setAmountText(AppResources.getString(R.string.settlement_bill));
		} else {
			binding.setAmountText(typeName);
		}
		if (!TextUtils.isEmpty(bill.chargeId) && !"0".equals(bill.chargeId)) {
			binding.setBankName(bill.chargeName);
		}
		if (bill.settlementType == 15 || bill.settlementType == 23) {
			binding.footerPanel.setVisibility(View.GONE);
			binding.divider.setVisibility(View.GONE);
		}
		List<AccountsEntity> accounts = bill.accounts;
		if (accounts != null && accounts.size() > 0) {
			AccountsEntity entity = accounts.get(0);
			binding.setBalance(entity.getName());
		} else {
			binding.setBalance("");
		}
		String amount = bill.amount;
		if (TextUtils.isEmpty(amount)) {
			amount = "";
		}
		// The stored amount also goes into the calculator buffer so that further keys continue
		// from it, e.g. 12.50 followed by "+" gives "12.50 + ".
		binding.setCurrency(amount);
		binding.setRemark(amount);
		viewModel.setInput(amount);

		binding.setAccountNo(bill.customerName);
		binding.setDateText(bill.comment);
		binding.setSettled(bill.settlementType != 60);
		binding.executePendingBindings();
	}

	/**
	 * Expects a non-empty account list, which submitBill checks before calling. Code 100102 fills
	 * payType 1 and wxPayMoney, and any other code fills payType 2 and aLiPayMoney. Storing the
	 * number in billNo lets a repeated attempt reuse it instead of fetching another.
	 */
	public void startCollectionPayment(String result) {
		String payCode = bill.accounts.get(0).getCode();
		CollectionBean collection = new CollectionBean();
		if ("100102".equals(payCode)) {
			collection.payType = 1;
			collection.wxPayMoney = bill.amount;
		} else {
			collection.payType = 2;
			collection.aLiPayMoney = bill.amount;
		}
		collection.outTradeNo = result;
		bill.billNo = result;
		collection.shop = bill.customerId;
		CollectionActivity.start(this, collection);
	}

	public void submit(int clearingStatus) {
		submitBill(clearingStatus, false);
	}

	public void submitBill(int clearingStatus, boolean share) {
		// Accounts with codes 100102 and 100103 are collected before the bill is saved
		boolean collection = false;
		// Collection applies only to a settled save (status 1) that has no tradeNo yet and is not
		// being shared.
		if (clearingStatus == 1 && TextUtils.isEmpty(bill.tradeNo) && !share) {
			List<AccountsEntity> accounts = bill.accounts;
			if (accounts != null && accounts.size() > 0) {
				String accountCode = bill.accounts.get(0).getCode();
				if ("100102".equals(accountCode) || "100103".equals(accountCode)) {
					collection = true;
				}
			}
		}
		// Trace: a first settle with account 100103 takes the collection path with status 0 and no
		// save; once the collection screen returns, tradeNo is set, so the second submit(1) saves
		// with status 2. Any status other than 1 saves with 0.
		if (collection || clearingStatus != 1) {
			bill.clearingStatus = 0;
		} else {
			bill.clearingStatus = 2;
		}
		if (collection) {
			if (!TextUtils.isEmpty(bill.billNo)) {
				startCollectionPayment(bill.billNo);
				return;
			}
			viewModel.fetchOutTradeNo(bill.settlementType, new ResultCallback<String>() {
				@Override
				public void onSuccess(String data) {
					startCollectionPayment(data);
				}

				@Override
				public void onError(String message) {
					showMessage(message);
				}
			});
			return;
		}

		viewModel.submitBill(bill, new ResultCallback<SettlementBillDetailResponse>() {
			@Override
			public void onSuccess(SettlementBillDetailResponse data) {
				// A null response leaves the form untouched.
				if (data == null) {
					return;
				}
				if (share) {
					// The saved id and billNo are copied into this bill before it goes to the
					// share menu, which receives this object before the field is replaced below.
					SettlementBillDetailBean item = data.getData();
					if (item != null) {
						bill.id = item.id;
						bill.billNo = item.billNo;
					}
					SettlementShareHelper.showShareMenu(SettlementBillFragment.this, getContext(), bill);
				}
				// After a save (shared or not) the form resets to an empty bill of the same type so
				// the next entry starts clean; the share menu keeps the saved bill.
				int type = bill.settlementType;
				bill = new SettlementBillBean();
				bill.settlementType = type;
				refreshView();
				showMessage(data.getMessage());
			}

			@Override
			public void onError(String message) {
				showMessage(message);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Scoped to this fragment, so the calculator and its expression live as long as the
		// fragment does; refreshView has to follow because it calls setInput on the view model.
		viewModel = new ViewModelProvider(this).get(CalculatorViewModel.class);
		viewModel.getResultText().observe(getViewLifecycleOwner(), this::updateRemark);
		viewModel.getDisplayText().observe(getViewLifecycleOwner(), this::setAmountFromInput);
		refreshView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are told apart by the type of the returned object: a client, a collection
		// result, or anything else for the share helper.
		Serializable result = getResultObject(requestCode, resultCode, data);
		if (result instanceof ClientBean) {
			ClientBean client = (ClientBean) result;
			bill.customerId = client.getId();
			bill.customerName = client.getName();
			binding.setAccountNo(client.getName());
			binding.executePendingBindings();
		} else if (result instanceof CollectionResultBean) {
			CollectionResultBean collectionResult = (CollectionResultBean) result;
			bill.tradeNo = collectionResult.tradeNo;
			// Re-enters submit with tradeNo now set, so this time the bill is saved as settled
			// instead of starting another collection.
			submit(1);
		} else {
			SettlementShareHelper.onShareResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backIV:
				goBack();
				break;
			case R.id.modelLL:
				// A bill opened with no type (the settlement list's "+") becomes a general cost bill
				// (61) once its charge is picked.
				chooseCharge(bill.settlementType == 0 ? 61 : bill.settlementType);
				break;
			case R.id.clientLL:
				ClientActivity.start(this);
				break;
			case R.id.wayLL:
				// Bank accounts are listed after a first entry mapped to a blank AccountsEntity;
				// picking that entry (empty id) clears the pay account.
				viewModel.loadAccountList(new ResultCallback<List<AccountsEntity>>() {
					@Override
					public void onSuccess(List<AccountsEntity> data) {
						if (data == null) {
							return;
						}
						Map<String, AccountsEntity> typeMap = new LinkedHashMap<>();
						typeMap.put("清空", new AccountsEntity());
						for (AccountsEntity entity : data) {
							typeMap.put(entity.getName(), entity);
						}
						MenuDialog.showMapMenu(getContext(), typeMap, this::setPayAccount);
					}

					private void setPayAccount(AccountsEntity accounts) {
						if (!TextUtils.isEmpty(accounts.getId())) {
							// Only id, name and code are copied, into a fresh one-item list; the
							// amount is filled in later by checkBill.
							bill.accounts = new ArrayList<>();
							AccountsEntity account = new AccountsEntity();
							account.setId(accounts.getId());
							account.setName(accounts.getName());
							account.setCode(accounts.getCode());
							bill.accounts.add(account);
							binding.setBalance(accounts.getName());
						} else {
							bill.accounts.clear();
							binding.setBalance("");
						}
						binding.executePendingBindings();
					}

					@Override
					public void onError(String message) {
						showMessage(message);
					}
				});
				break;
			case R.id.rightIV:
				TopMenuDialog.showTopMenu(getContext(),
					R.array.settlement_bill_more_option,
					R.array.settlement_bill_more_option_image,
					this::onMoreOptionSelected);
				break;
			case R.id.keyMoneyTV:
				// The settle key is the only path that requires a pay account.
				if (checkBill(true)) {
					return;
				}
				submit(1);
				break;
			default:
				// Any other id is treated as a keypad key.
				viewModel.onKeyClick(v);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// An argument that is not a bill starts a blank bill.
		if (arguments != null) {
			Serializable object = arguments.getSerializable(TAG);
			if (object instanceof SettlementBillBean) {
				bill = (SettlementBillBean) object;
			} else {
				bill = new SettlementBillBean();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// setClickListener routes the layout's clicks to onClick.
		binding = SettlementCreateFragmentBinding.inflate(inflater, container, false);
		binding.setClickListener(this);
		return binding.getRoot();
	}
}
