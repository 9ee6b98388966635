/*
 * Supplies the base list view model with a TransferApi service and an empty TransferParams, and
 * loads each page through loadTransferPage. Each response is split: its statistic goes into a
 * separate LiveData, and the whole response is handed to the base onSuccess. getParams and
 * setParams read and replace the params inside the base request.
 */
package transfer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.TransferApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.bean.transfer.TransferStatistic;

import net.ResultCallback;

/**
 * Paged transfer bills (684) with their totals.
 */
public class TransferViewModel extends BaseListViewModel<TransferBean, TransferApi, TransferParams> {

    private final MutableLiveData<TransferStatistic> statistic = new MutableLiveData<>();

    public TransferViewModel(Application application) {
        super(application);
    }

    @Override
    protected TransferApi createService() {
        return TransferApi.create();
    }

    @Override
    protected TransferParams createParams() {
        return new TransferParams();
    }

    @Override
    protected void fetchPage() {
        service.loadTransferPage(request, new ResultCallback<ResponseStatisticListBean<TransferStatistic, TransferBean>>() {
            @Override
            public void onSuccess(ResponseStatisticListBean<TransferStatistic, TransferBean> data) {
                // The statistic is published before the list is handed on; a null response clears
                // it to null.
                statistic.setValue(data != null ? data.getStatistic() : null);
                // The outer class name is needed to reach the view model's onSuccess rather than
                // the callback's own.
                TransferViewModel.this.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                TransferViewModel.this.onError(message);
            }
        });
    }

    public MutableLiveData<TransferStatistic> getStatistic() {
        return statistic;
    }

    public TransferParams getParams() {
        return request.getParams();
    }

    public void setParams(TransferParams params) {
        request.setParams(params);
    }

    /**
     * Only passes the call through; reloading after a delete is left to the caller.
     */
    public void deleteTransfer(String billId, ResultCallback<String> callback) {
        service.deleteTransfer(billId, callback);
    }
}
