/*
 * Connects the settlement screen to the customer and bill-number services and to the local bill
 * store. Bill loading, money updates and account storage go to the store. Customer and number
 * lookups go to the remote APIs, and each result goes to the caller's callback.
 */
package app.bill.settlement;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.repository.BillData;

import java.util.List;

import net.ResultCallback;

import app.api.BillNumberApi;
import app.api.CustomerApi;

import app.listener.ValueConsumer;

public class BillSettlementViewModel extends AndroidViewModel {
    private final CustomerApi clientRepository;
    private final BillData billData;
    private final BillNumberApi numberRepository;

    public BillSettlementViewModel(Application application) {
        super(application);
        clientRepository = CustomerApi.create();
        billData = BillData.getInstance();
        numberRepository = BillNumberApi.getInstance();
    }

    void generateBillNo(int type, ResultCallback<String> callback) {
        numberRepository.loadBillNumber(type, callback);
    }

    public void loadClient(String customerId, ValueConsumer<ClientBean> callback) {
        clientRepository.getCustomer(customerId, new ResultCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean data) {
                // Only a successful lookup reaches the callback; on an error the caller's state
                // stays as it was.
                callback.accept(data);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    void loadBill(long key, ValueConsumer<BillBean> callback) {
        billData.getBill(key, callback);
    }

    /**
     * Deletes the stored accounts for the bill first and inserts the new list only in the delete's
     * completion callback, so the delete cannot remove the new rows. A null or empty list skips
     * both steps and leaves any stored rows in place.
     */
    void replaceAccounts(final long billKey, final List<AccountsEntity> accounts) {
        if (accounts != null && accounts.size() > 0) {
            billData.deleteAccount(billKey, () -> attachBillKey(accounts, billKey));
        }
    }

    void updateBill(BillBean bill) {
        billData.updateMoney(bill);
    }

    void updateMoney(final BillBean bill) {
        billData.updateMoney(bill);
    }

    /**
     * Stamps each entity with the bill key before inserting, so the stored rows belong to this
     * bill.
     */
    private void attachBillKey(List<AccountsEntity> items, long billKey) {
        for (AccountsEntity entity : items) {
            entity.setBillKey(billKey);
        }
        billData.insertAccount(items);
    }

}
