/*
 * Fetches the tracking steps of a delivery and turns them into the list the trace screen shows.
 * queryTraces shows a loading dialog and asks the repository by express number and company code,
 * hiding the dialog on either outcome. Errors become a toast. Results are reordered, marked at
 * both ends and topped with a row for the consignee address before being published through traces.
 */
package app.delivery2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.DeliveryRepository;
import app.dialog.ToastDialog;
import app.util.DialogHelper;
import net.ResultCallback;

public class DeliveryTraceViewModel extends AndroidViewModel {

    /**
     * Repository for data handling.
     */
    private final DeliveryRepository repository = DeliveryRepository.create();

    /**
     * Observable live data to contain the delivery traces.
     */
    private final MutableLiveData<List<DeliveryProcessTraceBean>> traces
            = new MutableLiveData<>();

    /**
     * Constructor.
     *
     * @param application The application.
     */
    public DeliveryTraceViewModel(Application application) {
        super(application);
    }

    /**
     * Gets the delivery traces.
     *
     * @return The mutable live data of delivery traces.
     */
    public MutableLiveData<List<DeliveryProcessTraceBean>> getTraces() {
        return traces;
    }

    /**
     * Queries the delivery traces.
     *
     * @param context      The context.
     * @param manage       The manage used to query.
     */
    public void queryTraces(Context context, DeliveryManageBean manage) {
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        repository.getDeliveryTraces(manage.expressNo,
                manage.expressCompanyCode, new ResultCallback<List<DeliveryProcessTraceBean>>() {

                    @Override
                    public void onSuccess(List<DeliveryProcessTraceBean> traces) {
                        DialogHelper.hideLoading();
                        // A null result is treated as an empty list, so the address row is still
                        // shown.
                        if (traces == null) {
                            traces = new ArrayList<>();
                        }
                        // Reverse the order, mark both ends and put the consignee address on top.
                        Collections.reverse(traces);
                        int size = traces.size();
                        // Traces [t1, t2, t3], once reversed, become [t3, t2, t1], with t3 typed 2
                        // and t1 typed 1. A single trace gets 2 and then 1, so it ends as type 1.
                        if (size > 0) {
                            traces.get(0).type = 2;
                            traces.get(traces.size() - 1).type = 1;
                        }
                        DeliveryProcessTraceBean deliverAddress = new DeliveryProcessTraceBean();
                        deliverAddress.type = 3;
                        deliverAddress.acceptStation = manage.consigneeProvince + manage.consigneeCity +
                                manage.consigneeArea + manage.consigneeAddress;
                        // The type-3 row built from the consignee fields always sits at index 0,
                        // above the traces.
                        traces.add(0, deliverAddress);
                        // The outer class name is needed because the parameter named traces hides
                        // the live-data field.
                        DeliveryTraceViewModel.this.traces.setValue(traces);
                    }

                    @Override
                    public void onError(String error) {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(context, error);
                    }
                });
    }
}
