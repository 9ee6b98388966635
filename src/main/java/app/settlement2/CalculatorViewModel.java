/*
 * Owns the calculator's expression buffer and serves as its result callback, turning each callback
 * into a LiveData update on the main thread: null publishes the raw expression to resultText, and
 * any other value publishes the evaluated amount to displayText. onKeyClick maps keypad view ids
 * to calculator edits, while the remaining methods forward account, bill-number and save requests
 * to the settlement and bill-number APIs.
 */
package app.settlement2;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

import app.api.BillNumberApi;
import app.api.SettlementApi;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import net.ResultCallback;

public class CalculatorViewModel extends AndroidViewModel
	implements ValueConsumer<String> {

	/**
	 * Passed to the calculator by reference, so text placed here by setInput is what later edits
	 * and evaluations work on.
	 */
	private final StringBuilder expression;
	private final Calculator calculator;
	private final SettlementApi billService;
	private final BillNumberApi outTradeService;
	private final MutableLiveData<String> resultText;
	private final MutableLiveData<String> displayText;

	public CalculatorViewModel(Application application) {
		super(application);
		expression = new StringBuilder();
		calculator = new Calculator(expression, this);
		billService = SettlementApi.newInstance();
		outTradeService = BillNumberApi.getInstance();
		resultText = new MutableLiveData<>();
		displayText = new MutableLiveData<>();
	}

	private void postResult(String result) {
		if (result == null) {
			resultText.setValue(expression.toString());
		} else {
			displayText.setValue(result);
		}
	}

	@Override
	public void accept(String result) {
		// Evaluation reaches this from the disk IO thread, and LiveData.setValue may only be
		// called on the main thread, so the post is moved there.
		ThreadUtil.runOnMainThread(() -> postResult(result));
	}

	/**
	 * Replaces the buffer without scheduling an update, so neither LiveData fires; the caller is
	 * expected to show the value itself.
	 */
	void setInput(String input) {
		expression.setLength(0);
		expression.append(input);
	}

	void loadAccounts(ResultCallback<List<AccountsEntity>> callback) {
		billService.loadCashAccounts(callback);
	}

	void loadAccountList(ResultCallback<List<AccountsEntity>> callback) {
		billService.loadBankAccounts(callback);
	}

	void submitBill(SettlementBillBean bill, ResultCallback<SettlementBillDetailResponse> callback) {
		billService.saveBill(bill, callback);
	}

	LiveData<String> getDisplayText() {
		return displayText;
	}

	LiveData<String> getResultText() {
		return resultText;
	}

	/**
	 * Ids not listed here are ignored.
	 */
	public void onKeyClick(View v) {
		switch (v.getId()) {
			case R.id.key0TV:
				calculator.appendInput("0");
				break;
			case R.id.key1TV:
				calculator.appendInput("1");
				break;
			case R.id.key2TV:
				calculator.appendInput("2");
				break;
			case R.id.key3TV:
				calculator.appendInput("3");
				break;
			case R.id.key4TV:
				calculator.appendInput("4");
				break;
			case R.id.key5TV:
				calculator.appendInput("5");
				break;
			case R.id.key6TV:
				calculator.appendInput("6");
				break;
			case R.id.key7TV:
				calculator.appendInput("7");
				break;
			case R.id.key8TV:
				calculator.appendInput("8");
				break;
			case R.id.key9TV:
				calculator.appendInput("9");
				break;
			case R.id.keyPointTV:
				calculator.appendDecimal();
				break;
			case R.id.keyAddTV:
				calculator.addPlus();
				break;
			case R.id.keyDeleteIV:
				calculator.backspace();
				break;
			case R.id.keyMinusTV:
				calculator.addMinus();
				break;
			case R.id.deleteIV:
				calculator.clear();
				break;
		}
	}

	void fetchOutTradeNo(int type, ResultCallback<String> callback) {
		outTradeService.loadBillNumber(type, callback);
	}
}
