/*
 * Paged view model for the bill item list that also publishes the bill's statistic object.
 * fetchPage calls loadMergeList with the shared request. On success it first publishes the
 * statistic, or an empty bill when there is none, to billLiveData, then hands the same response to
 * the base onSuccess to merge the page. saveBill goes straight to the API's submitMerge with the
 * caller's own callback and leaves the list state untouched.
 */
package app.valrozo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ValroZoApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.inventory.ValroZoBean;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;
import com.welbelor.jdxs.bean.inventory.ValroZoParams;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import net.ResultCallback;

public class ValroZoViewModel extends BaseListViewModel<ValroZoBean, ValroZoApi, ValroZoParams> {

    private final MutableLiveData<ValroZoBillBean> billLiveData = new MutableLiveData<>();

    public ValroZoViewModel(Application application) {
        super(application);
    }

    @Override
    protected ValroZoApi createService() {
        return ValroZoApi.getInstance();
    }

    @Override
    protected ValroZoParams createParams() {
        return new ValroZoParams();
    }

    @Override
    protected void fetchPage() {
        service.loadMergeList(request, new ResultCallback<ResponseStatisticListBean<ValroZoBillBean, ValroZoBean>>() {
            @Override
            public void onSuccess(ResponseStatisticListBean<ValroZoBillBean, ValroZoBean> data) {
                ValroZoBillBean billBean = data.getStatistic();
                // An empty bill replaces a missing statistic, so the fragment's showBill always
                // receives an object it can write warehouseName into.
                if (billBean == null) {
                    billBean = new ValroZoBillBean();
                }

                // The bill is published before the list, so the header updates before the rows do.
                billLiveData.setValue(billBean);

                // This compiles only because ResponseStatisticListBean is a ResponseListBean, so
                // the base class applies its usual paging and merging.
                ValroZoViewModel.this.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                ValroZoViewModel.this.onError(message);
            }
        });
    }

    public ValroZoParams getParams() {
        return request.getParams();
    }

    public void setParams(ValroZoParams params) {
        request.setParams(params);
    }

    public MutableLiveData<ValroZoBillBean> getBillLiveData() {
        return billLiveData;
    }

    public void setBillId(String billId) {
        ValroZoParams params = request.getParams();
        // Edits the existing params in place, so a searchValue that is already set is kept.
        params.billId = billId;

        request.setParams(params);
    }

    public void saveBill(String billId, String comment, boolean merge, ResultCallback<String> callback) {
        // The merge flag is passed through unchanged; the fragment sends false for save and true
        // for merge.
        service.submitMerge(billId, comment, merge, callback);
    }

}
