/*
 * Holds the saved printer address and its bill-template rows as LiveData. loadAddress reads the
 * stored address, publishes it and loads the stored bills for its IP and port. When none are
 * stored, it builds one default row for each of the six bill types, saves those rows as templates
 * and publishes them. saveAndLoad persists an address and repeats the bill load for it.
 */
package app.renvemex;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.BillHeaderCallback;
import app.api.RenveMexApi;
import app.bill.BillTypes;

import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.database.repository.RenveMexData;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class RenveMexViewModel extends AndroidViewModel {
    /**
     * These are the same six bill codes that the fragment maps to and from its QR payload.
     */
    private final int[] billTypes = new int[] {
            10,
            11,
            14,
            20,
            21,
            44,
    };
    private final RenveMexData renveMexData = RenveMexData.getInstance();
    private final RenveMexApi remoteRepository = RenveMexApi.create();
    private final MutableLiveData<RenveMexEntity> selectedEntity = new MutableLiveData<>();
    private final MutableLiveData<List<RenveMexEntity>> billsLiveData;

    public RenveMexViewModel(@NonNull Application application) {
        super(application);
        selectedEntity.setValue(null);
        billsLiveData = new MutableLiveData<>();
        billsLiveData.setValue(null);
    }

    private void loadBills(RenveMexEntity entity) {
        renveMexData.getRenveMexBill(entity.getPrinterIp(), entity.getPrinterPort(),
                list -> onBillsLoaded(entity, list));
    }

    private void onBillsLoaded(RenveMexEntity entity, List list) {
        // A null or empty result is replaced by defaults that are saved, so the next load for this
        // address finds stored rows.
        if (list == null || list.size() == 0) {
            list = buildDefaultBills(entity);
        }
        billsLiveData.setValue(list);
    }

    private void onAddressLoaded(RenveMexEntity entity) {
        // A null address publishes nothing, so observers keep the initial null.
        if (entity != null) {
            selectedEntity.setValue(entity);
            loadBills(entity);
        }
    }

    public void deleteAll(BillHeaderCallback callback) {
        renveMexData.deleteAll(callback);
    }

    List<RenveMexEntity> buildDefaultBills(RenveMexEntity entity) {
        final List<RenveMexEntity> bills = new ArrayList<>();
        for (int billType : billTypes) {
            RenveMexEntity model = new RenveMexEntity();
            model.setBillType(billType);
            // The default file name is the bill type's name plus ".fr3", and each row gets the
            // address's IP and port.
            model.setFileName(BillTypes.billTypeName(billType) + ".fr3");
            model.setPrinterIp(entity.getPrinterIp());
            model.setPrinterPort(entity.getPrinterPort());
            bills.add(model);
        }
        renveMexData.saveTemplateData(bills);
        return bills;
    }

    public void queryBills(RenveMexEntity entity, int billType, ResultCallback<List<RenveMexEntity>> callback) {
        remoteRepository.loadPrintTemplates(entity, billType, callback);
    }

    public LiveData<RenveMexEntity> getSelectedEntity() {
        return selectedEntity;
    }

    public LiveData<List<RenveMexEntity>> getBills() {
        return billsLiveData;
    }

    public void loadAddress() {
        renveMexData.getRenveMexAddress(entity -> onAddressLoaded(entity));
    }

    public void saveEntity(RenveMexEntity entity) {
        renveMexData.saveData(entity);
    }

    void saveAndLoad(RenveMexEntity entity) {
        // Saves first and then loads bills for the same IP and port.
        renveMexData.saveData(entity);
        loadBills(entity);
    }
}
