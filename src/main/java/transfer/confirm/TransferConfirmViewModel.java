/*
 * Holds the loaded transfer bill for TransferConfirmFragment and forwards load, save and
 * draft-conversion requests to TransferApi. Loaded bills are published through LiveData, while
 * errors and the results of save and conversion go straight to the callbacks the fragment passes
 * in.
 */
package transfer.confirm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.bill.BillBean;

import app.listener.ValueConsumer;

import net.ResultCallback;

import app.api.TransferApi;

public class TransferConfirmViewModel extends AndroidViewModel {
    private final TransferApi repository = TransferApi.create();
    private final MutableLiveData<BillBean> billLiveData = new MutableLiveData<>();

    public TransferConfirmViewModel(Application application) {
        super(application);
    }

    LiveData<BillBean> getBillLiveData() {
        return billLiveData;
    }

    public void loadBill(String id, ValueConsumer<String> consumer) {
        repository.loadTransfer(id, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean billBean) {
                // setValue is used, which LiveData accepts only on the main thread. Load errors
                // never reach the LiveData, so observers see only bills that loaded.
                billLiveData.setValue(billBean);
            }

            @Override
            public void onError(String e) {
                consumer.accept(e);
            }
        });
    }

    void submitBill(BillBean bill, ResultCallback<String> callback){
        repository.saveTransfer(bill, callback);
    }

    void transferBill(String billId, ResultCallback<String> callback) {
        repository.convertToDraft(billId, callback);
    }
}
