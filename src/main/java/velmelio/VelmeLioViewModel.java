/*
 * Loads the single VelmeLioBean from the VelmeLioData singleton and publishes it with three switch
 * lists through LiveData. load hands onBluetoothLoaded to the repository. That callback
 * substitutes and saves a new bean when none is stored, builds header and body switches from
 * string arrays and the bean's bit masks, then builds bold switches over both title lists, and
 * sets the bean last. Because it uses setValue, the repository callback has to arrive on the main
 * thread.
 */
package velmelio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.bean.print.VelmeLioSwitchBean;
import com.welbelor.jdxs.database.repository.VelmeLioData;

import java.util.ArrayList;
import java.util.List;

import app.bill.BitUtils;

import app.util.AppResources;

public class VelmeLioViewModel extends AndroidViewModel {

    private final VelmeLioData repository = VelmeLioData.getInstance();
    private final MutableLiveData<VelmeLioBean> bluetoothLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<VelmeLioSwitchBean>> headerItemsLiveData, bodyItemsLiveData, boldItemsLiveData;

    public VelmeLioViewModel(@NonNull Application application) {
        super(application);

        // Observers registered before load therefore receive null first.
        bluetoothLiveData.setValue(null);

        this.headerItemsLiveData = new MutableLiveData<>();
        headerItemsLiveData.setValue(null);

        this.bodyItemsLiveData = new MutableLiveData<>();
        bodyItemsLiveData.setValue(null);

        this.boldItemsLiveData = new MutableLiveData<>();
        boldItemsLiveData.setValue(null);
    }

    public LiveData<VelmeLioBean> getBluetooth() {
        return bluetoothLiveData;
    }
    public LiveData<List<VelmeLioSwitchBean>> getHeaderItems() {
        return headerItemsLiveData;
    }
    public LiveData<List<VelmeLioSwitchBean>> getBodyItems() {
        return bodyItemsLiveData;
    }
    public LiveData<List<VelmeLioSwitchBean>> getBoldItems() {
        return boldItemsLiveData;
    }

    public void load() {
        repository.getVelmeLio(this::onBluetoothLoaded);
    }

    /**
     * Package-private for the fragment; a null bean is ignored.
     */
    void saveBluetooth(VelmeLioBean bean) {
        if (bean != null) {
            repository.saveData(bean);
        }
    }

    private void onBluetoothLoaded(VelmeLioBean bean) {
        if (bean == null) {
            bean = new VelmeLioBean();
            // Saved at once so the next load finds a stored bean.
            saveBluetooth(bean);
        }

        ArrayList<String> headerTitles = buildHeaderSwitches(bean);
        ArrayList<String> bodyTitles = buildBodySwitches(bean);

        buildBoldSwitches(bean, headerTitles, bodyTitles);
        // Published after the three lists, so the bean's observer runs last.
        bluetoothLiveData.setValue(bean);
    }

    private ArrayList<String> buildHeaderSwitches(VelmeLioBean bean) {
        int headerBits = bean.showDataHeader;

        ArrayList<String> headerTitles = AppResources.getStringList(R.array.print_bluetooth_header_string);
        List<VelmeLioSwitchBean> headerItems = new ArrayList<>();
        int index = 0;
        for (String title : headerTitles) {
            // Tag 1 marks header rows; index is both the list position and the bit read from
            // showDataHeader.
            headerItems.add(new VelmeLioSwitchBean(1, index, title, BitUtils.testBit(headerBits, index)));
            ++index;
        }
        headerItemsLiveData.setValue(headerItems);

        // The titles are returned so the bold list can reuse them.
        return headerTitles;
    }

    private ArrayList<String> buildBodySwitches(VelmeLioBean bean) {
        int bodyBits = bean.showDataBody;
        ArrayList<String> bodyTitles = AppResources.getStringList(R.array.print_bluetooth_body_string);

        List<VelmeLioSwitchBean> bodyItems = new ArrayList<>();
        int index = 0;
        for (String title : bodyTitles) {
            // Tag 2 marks body rows, indexed from 0 like the header rows, so body and header
            // indices overlap and only the tag separates them.
            bodyItems.add(new VelmeLioSwitchBean(2, index, title, BitUtils.testBit(bodyBits, index)));
            ++index;
        }
        bodyItemsLiveData.setValue(bodyItems);

        return bodyTitles;
    }

    // bold switches cover the header titles followed by the body titles
    private void buildBoldSwitches(
            VelmeLioBean bean,
            ArrayList<String> headerTitles,
            ArrayList<String> bodyTitles
    ) {
        long boldBits = bean.showDataBold;
        ArrayList<String> boldTitles = new ArrayList<>();
        boldTitles.addAll(headerTitles);
        boldTitles.addAll(bodyTitles);
        List<VelmeLioSwitchBean> boldItems = new ArrayList<>();
        int index = 0;
        for (String title : boldTitles) {
            // With 3 header and 4 body titles, bold index 4 is the second body title and reads bit
            // 4 of showDataBold.
            boldItems.add(new VelmeLioSwitchBean(3, index, title, BitUtils.testBitLong(boldBits, index)));
            ++index;
        }
        boldItemsLiveData.setValue(boldItems);
    }
}
