/*
 * Wraps four API objects for the settlement fragment (client lookup, uncleared bills with saving,
 * bank accounts, bill numbers) and answers through ResultCallback. Uncleared bills go to a
 * LiveData instead of the callback, so the fragment observes them while getCustomer answers the
 * callback directly. Loading and saving show a loading dialog tagged with the clearing API's
 * request tag, hidden when the bill or save request answers.
 */
package app.settlement.client;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.List;

import app.api.BillNumberApi;
import app.api.CustomerApi;
import app.api.SettlementApi;
import app.api.SettlementClearingApi;
import app.util.AppResources;
import app.util.DialogHelper;

import net.ResultCallback;

public class SettlementClientViewModel extends AndroidViewModel {
    private final CustomerApi clientRepository;
    private final SettlementClearingApi settlementRepository;
    private final SettlementApi accountsRepository;
    private final BillNumberApi billRepository;
    private final MutableLiveData<List<SettlementClientBillBean>> billsLiveData;

    public SettlementClientViewModel(@NonNull Application application) {
        super(application);

        clientRepository = CustomerApi.create();
        settlementRepository = SettlementClearingApi.create();
        accountsRepository = SettlementApi.newInstance();
        billRepository = BillNumberApi.getInstance();
        // Holds the latest uncleared bills; written only by loadSettlement with setValue, which
        // LiveData requires on the main thread.
        billsLiveData = new MutableLiveData<>();
    }

    /**
     * 获取精确的流水号
     */
    void createOrder(int billType, ResultCallback<String> callback) {
        // Pending bill-number requests are cancelled before each new one; an empty number is
        // turned into an error message, so onSuccess never receives an empty string.
        billRepository.cancelAll();
        billRepository.loadBillNumber(billType, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    callback.onError(AppResources.getString(R.string.null_bill_number));
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @NonNull
    LiveData<List<SettlementClientBillBean>> getBills() {
        return billsLiveData;
    }

    void loadAccounts(ResultCallback<List<AccountsEntity>> callBack) {
        // A null or empty account list calls neither callback, so the caller gets no answer at
        // all.
        accountsRepository.cancelAll();
        accountsRepository.loadBankAccounts(new ResultCallback<List<AccountsEntity>>() {
            @Override
            public void onSuccess(List<AccountsEntity> data) {
                if (data == null || data.size() <= 0) {
                    return;
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                callBack.onError(message);
            }
        });
    }

    void loadSettlement(Context context, int billType, String clientId, final ResultCallback<ClientBean> callBack) {
        DialogHelper.showLoadingText(context, settlementRepository.getRequestTag());

        // The customer request answers callBack directly and does not touch the loading dialog,
        // which is hidden only when the bill list answers.
        clientRepository.getCustomer(clientId, callBack);
        settlementRepository.getNotClearingList(clientId, new ResultCallback<List<SettlementClientBillBean>>() {
            @Override
            public void onSuccess(List<SettlementClientBillBean> data) {
                DialogHelper.hideLoading();
                // Bills are posted only for billType 15, as sent, and 23, with payableAmount
                // negated (40 becomes -40); for any other type nothing is posted and the list
                // keeps its previous value.
                switch (billType) {
                    case 15:
                        billsLiveData.setValue(data);
                        break;
                    case 23:
                        if (data != null && data.size() > 0) {
                            for (SettlementClientBillBean bean : data) {// 应付金额取反
                                bean.payableAmount = -bean.payableAmount;
                            }
                        }
                        billsLiveData.setValue(data);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                // A bill error goes to the same callback as the customer request, so the caller's
                // onError can be reached from either request.
                callBack.onError(message);
            }
        });
    }

    void saveSettlement(Context context, SettlementClientBean bean, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, settlementRepository.getRequestTag());
        settlementRepository.submitClearing(bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The loading dialog is hidden before the caller's callback runs, on success and
                // on error alike.
                DialogHelper.hideLoading();
                callback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                callback.onError(message);
            }
        });
    }

}
