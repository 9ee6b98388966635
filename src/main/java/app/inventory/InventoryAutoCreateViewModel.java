/*
 * Keeps the stocktake bills of the current warehouse in LiveData and sends the requests that
 * create and delete them. applySummary sets the bill and warehouse ids that the later calls read,
 * so it needs to come before any load or create. A successful delete reloads the list for the same
 * warehouse.
 */
package app.inventory;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.InventoryApi;
import app.api.InventoryRecordApi;
import app.dialog.ToastDialog;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.inventory.InventoryAutoCreateBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.List;

import net.ResultCallback;

/**
 * Stocktake bills of one warehouse: loads them (690), creates them automatically (688) and
 * deletes one (691).
 */
public class InventoryAutoCreateViewModel extends AndroidViewModel {

    private final MutableLiveData<List<InventoryBillBean>> bills = new MutableLiveData<>();

    /**
     * Starts as an empty bean; a null passed to applySummary makes the next request throw when it
     * reads the ids.
     */
    private InventorySummaryBean summary = new InventorySummaryBean();

    public InventoryAutoCreateViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<InventoryBillBean>> getBills() {
        return bills;
    }

    public void applySummary(InventorySummaryBean summary) {
        this.summary = summary;
    }

    public void loadBillsForWarehouse(Context context) {
        InventoryRecordApi.getInstance().loadRecordsByWarehouse(summary.warehouseId,
                new ResultCallback<List<InventoryBillBean>>() {
                    @Override
                    public void onSuccess(List<InventoryBillBean> data) {
                        // Replaces the whole list, and observers receive the new value.
                        bills.setValue(data);
                    }

                    @Override
                    public void onError(String error) {
                        // On error the previous list stays and the message is shown as a toast.
                        ToastDialog.showMessage(context, error);
                    }
                });
    }

    public void autoCreate(Context context, boolean confirm, Boolean stockAsQty,
                           ResultCallback<ResponseBean> callback) {
        InventoryAutoCreateBean bean = new InventoryAutoCreateBean();
        bean.billId = summary.billId;
        bean.warehouseId = summary.warehouseId;
        bean.confirm = confirm;
        // A null stockAsQty counts as false; only Boolean.TRUE gives true.
        bean.stockAsQty = Boolean.TRUE.equals(stockAsQty);
        DialogHelper.showLoading(context);
        // The response goes straight to the caller's callback; this method does nothing further
        // with it.
        InventoryApi.getInstance().autoCreateBatch(bean, callback);
    }

    public void confirmBill(Context context, InventoryBillBean bill) {
        DialogHelper.showLoading(context);
        // Sends the delete request with the bill's id; both outcomes hide the loading dialog
        // first.
        InventoryApi.getInstance().deleteInventory(bill.id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                DialogHelper.hideLoading();
                // After a success the list for the same warehouse is loaded again.
                loadBillsForWarehouse(context);
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, error);
            }
        });
    }
}
