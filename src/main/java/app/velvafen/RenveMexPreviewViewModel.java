/*
 * Supplies the print entity for the preview screen. loadRenveMexAddress reads the saved address
 * from local data. fetchTemplate then looks up the stored template for that printer's IP, port and
 * bill type, and applyTemplate sets the file name on the address entity and publishes it.
 * queryPrintRecords forwards template lookups to the API.
 */
package app.velvafen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.database.repository.RenveMexData;

import java.util.List;

import app.api.RenveMexApi;
import app.bill.BillTypes;
import app.listener.BillHeaderCallback;
import net.ResultCallback;

public class RenveMexPreviewViewModel extends AndroidViewModel {

    /**
     * Data for print cloud.
     */
    private final RenveMexData renveMexData = RenveMexData.getInstance();

    /**
     * Print cloud api.
     */
    private final RenveMexApi repository = RenveMexApi.create();

    /**
     * Live data of print cloud entity.
     */
    private final MutableLiveData<RenveMexEntity> entityLiveData = new MutableLiveData<>();

    public RenveMexPreviewViewModel(Application application) {
        super(application);
        // Starting at null means observers first receive null before any entity is loaded.
        entityLiveData.setValue(null);
    }

    /**
     * Queries the print templates.
     *
     * @param entity   The fundamental data.
     * @param billType The bill type.
     */
    public void queryPrintRecords(RenveMexEntity entity,
                                  int billType,
                                  ResultCallback<List<RenveMexEntity>> callback) {
        repository.loadPrintTemplates(entity, billType, callback);
    }

    /**
     * Gets the print cloud entity.
     *
     * @return The live data.
     */
    public LiveData<RenveMexEntity> getEntity() {
        return entityLiveData;
    }

    /**
     * Loads the selected print cloud address.
     *
     * @param billType The bill type.
     * @param callback The callback.
     */
    public void loadRenveMexAddress(int billType,
                                      BillHeaderCallback callback) {
        renveMexData.getRenveMexAddress(bean -> fetchTemplate(
                billType, callback, bean));
    }

    private void fetchTemplate(int billType,
                               BillHeaderCallback callback,
                               RenveMexEntity entity) {
        if (entity != null) {
            renveMexData.getTemplateByBillType(entity.getPrinterIp(),
                    entity.getPrinterPort(), billType,
                    result -> applyTemplate(billType, entity, result));
        } else {
            // With no saved address, no entity is published and the caller's completion callback
            // runs instead.
            callback.onComplete();
        }
    }

    private void applyTemplate(int billType,
                               RenveMexEntity printay,
                               RenveMexEntity entity) {
        // printay is the saved address and entity is the stored template. The template's file name
        // wins; otherwise the bill type's name plus .fr3 is used, so a bill whose type name is N
        // and has no stored template prints with N.fr3.
        String fileNameOfBillType = BillTypes.billTypeName(billType) + ".fr3";
        String fileName = entity != null ? entity.getFileName() : fileNameOfBillType;
        printay.setFileName(fileName);
        entityLiveData.setValue(printay);
    }
}
