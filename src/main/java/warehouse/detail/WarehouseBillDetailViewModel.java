/*
 * Loads pages of warehouse bill entries through WarehouseBillApi and exposes the summary totals
 * that come with each response. applyProductFilter and setDateRange change the query params held
 * by the base request, so the next fetchPage sends the current ids and dates. Totals go to their
 * own LiveData, while the list and any error go to the base class handlers.
 */
package warehouse.detail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailParams;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

import app.base.BaseListViewModel;

import net.ResultCallback;

import app.api.WarehouseBillApi;

public class WarehouseBillDetailViewModel extends
        BaseListViewModel<WarehouseBillDetailItem, WarehouseBillApi, WarehouseBillDetailParams> {

    protected final MutableLiveData<WarehouseBillDetailTotalBean> totalData = new MutableLiveData<>();

    public WarehouseBillDetailViewModel(Application application) {
        super(application);
    }

    @Override
    protected void fetchPage() {
        // Totals are posted before the base onSuccess handles the list. A null response leaves the
        // previous totals in place and is still passed on.
        this.service.loadWarehouseBills(request,
                new ResultCallback<ResponseStatisticListBean<WarehouseBillDetailTotalBean,WarehouseBillDetailItem>>() {
                    @Override
                    public void onSuccess(ResponseStatisticListBean<WarehouseBillDetailTotalBean,WarehouseBillDetailItem> bean) {
                        if (bean != null) {
                            totalData.setValue(bean.getStatistic());
                        }
                        WarehouseBillDetailViewModel.this.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        WarehouseBillDetailViewModel.this.onError(message);
                    }
                });
    }
    public WarehouseBillDetailParams getQueryParams() {
        return request.getParams();
    }

    public LiveData<WarehouseBillDetailTotalBean> getTotalData() {
        return totalData;
    }

    @Override
    protected WarehouseBillDetailParams createParams() {
        return new WarehouseBillDetailParams();
    }

    @Override
    protected WarehouseBillApi createService() {
        return WarehouseBillApi.create();
    }

    /**
     * Writes both ids into the current params and stores them back on the request; either id may
     * be null.
     */
    public void applyProductFilter(String productId, String warehouseId) {
        WarehouseBillDetailParams data = request.getParams();
        data.productId = productId;
        data.warehouseId = warehouseId;
        request.setParams(data);
    }

    /**
     * 设置日期
     */
    public void setDateRange(String dateRange) {
        // Expects exactly a start and an end separated by one newline; "A\nB" gives dateBegin A
        // and dateEnd B. Any other shape leaves both dates unchanged.
        String[] dates = dateRange.split("\n");
        if (dates.length == 2) {
            WarehouseBillDetailParams data = request.getParams();
            data.dateBegin = dates[0];
            data.dateEnd = dates[1];
        }
    }
}
