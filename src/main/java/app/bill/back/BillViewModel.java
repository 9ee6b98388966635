/*
 * Exposes the stored bill list to the UI and forwards edits of bills, products and SKUs to the
 * BillData store. getBills returns a MediatorLiveData that mirrors the store's LiveData only while
 * observeBills has attached it. loadBills detaches that list, then runs a chain of tasks:
 * LoadBillsTask fetches details on the network thread, InsertBillsTask replaces the stored bills,
 * and RefreshBillsTask or ErrorTask reattach the list on the main thread and notify the caller.
 * The package-private billData and billRepository fields are what those task classes reach through
 * their view model reference.
 */
package app.bill.back;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.api.BillApi;
import app.exec.ThreadUtil;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import java.util.List;

import net.ResultCallback;

public class BillViewModel extends AndroidViewModel {
    /**
     * Holds whatever the UI observes; it only follows allBills while allBills is attached as a
     * source.
     */
    private final MediatorLiveData<List<BillBean>> billsLiveData;
    private final LiveData<List<BillBean>> allBills;

    final BillData billData;
    final BillApi billRepository;

    public BillViewModel(@NonNull Application application) {
        super(application);
        billsLiveData = new MediatorLiveData<>();
        billData = BillData.getInstance();
        billRepository = BillApi.create();
        allBills = billData.getAllBillLiveData();
        // Attaching here means an observer of getBills sees the stored bills without calling
        // loadBills first.
        observeBills();
    }

    /**
     * 清空所有单据。
     */
    public void deleteAllBills() {
        billData.deleteBill();
    }

    @SuppressWarnings("WeakerAccess")
    void clearBills() {
        billData.deleteBill();
    }

    @SuppressWarnings("WeakerAccess")
    void deleteBill(final BillBean bill) {
        // A null bill or one whose key is 0 is ignored and nothing is scheduled; the product and
        // SKU methods below use the same guard.
        if (bill == null || bill.getKey() == 0) {
            return;
        }

        // The delete runs off the main thread through removeBill, which calls deleteBillDirectly.
        ThreadUtil.runOnNetwork(() -> removeBill(bill));
    }

    @SuppressWarnings("WeakerAccess")
    void deleteProduct(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.deleteProduct(product);
    }

    @SuppressWarnings("WeakerAccess")
    LiveData<List<BillBean>> getBills() {
        return billsLiveData;
    }

    @SuppressWarnings("WeakerAccess")
    void loadBills(ResultCallback<BillBean> callback) {
        // Detaching first keeps observers from seeing the delete-all and re-insert done by
        // InsertBillsTask; RefreshBillsTask or ErrorTask reattach the list when the load ends.
        refreshBills();

        ThreadUtil.runOnNetwork(new LoadBillsTask(this, callback));
    }

    public void refreshBills() {
        // Despite the name this only detaches: the list keeps its last value until observeBills
        // runs again.
        billsLiveData.removeSource(allBills);
    }

    /**
     * 订阅单据列表的变化。
     */
    public void observeBills() {
        // A new lambda is made on each call, so any earlier attachment of allBills is
        // removed before it is attached again.
        billsLiveData.removeSource(allBills);
        // setValue must run on the main thread; ErrorTask and RefreshBillsTask call this through
        // runOnMainThread.
        billsLiveData.addSource(allBills, billEntities -> billsLiveData.setValue(billEntities));
    }

    public void addProduct(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.insertProduct(product);
    }

    private void removeBill(BillBean bill) {
        billData.deleteBillDirectly(bill);
    }

    void updateComment(BillBean bill) {
        billData.updateComment(bill);
    }

    public void updateProductQuantity(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.updateProductQuantity(product);
    }

    public void updateProductSku(SkuEntity skuEntity) {
        if (skuEntity == null || skuEntity.getKey() == 0) {
            return;
        }

        billData.updateProductSku(skuEntity);
    }

    void updateTotal(BillBean bill) {
        billData.updateTotal(bill);
    }

    void updateWarehouse(BillBean bill) {
        billData.updateWarehouse(bill);
    }

}
