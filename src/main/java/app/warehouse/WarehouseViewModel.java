/*
 * Supplies paged warehouse stock rows and their totals to WarehouseListFragment through the list
 * handling inherited from BaseListViewModel. The request params carry the warehouse and filter
 * choices, while setTabType sets the inherited sortField and sortType.
 */
package app.warehouse;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;

import net.ResultCallback;

import app.api.WarehouseStockApi;

import app.base.BaseListViewModel;

public class WarehouseViewModel extends BaseListViewModel<WarehouseProductBean,
        WarehouseStockApi, WarehouseProductParams> {

    protected final MutableLiveData<WarehouseTotalBean> totalLiveData = new MutableLiveData<>();

    public WarehouseViewModel(Application application) {
        super(application);
    }

    @Override
    protected WarehouseStockApi createService() {
        return WarehouseStockApi.getInstance();
    }

    @Override
    protected WarehouseProductParams createParams() {
        return new WarehouseProductParams();
    }

    @Override
    protected void fetchPage() {
        service.loadStockPage(request,
                new ResultCallback<ResponseStatisticListBean<WarehouseTotalBean,
                        WarehouseProductBean>>() {
                    @Override
                    public void onSuccess(ResponseStatisticListBean<WarehouseTotalBean,
                            WarehouseProductBean> data) {
                        if (data != null) {
                            totalLiveData.setValue(data.getStatistic());
                        }
                        WarehouseViewModel.this.onSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        WarehouseViewModel.this.onError(message);
                    }
                });
    }

    public WarehouseProductParams getParams() {
        return request.getParams();
    }

    public LiveData<WarehouseTotalBean> getTotalLiveData() {
        return totalLiveData;
    }

    /**
     * Changes the current params in place, so filter fields already set are kept, then stores them
     * back.
     */
    public void setWarehouse(String id, String name) {
        final WarehouseProductParams params = request.getParams();
        params.warehouseId = id;
        params.ignoreWarehouseName = name;
        request.setParams(params);
    }

    /**
     * Replaces all params, dropping any warehouse set earlier unless the new object carries it.
     */
    public void setParams(WarehouseProductParams params) {
        request.setParams(params);
    }

    /**
     * Codes pair up per field: 1-2 sort by stock, 3-4 by openableStock and 5-6 by lackQty, and any
     * other code keeps the previous field. Even codes 2, 4 and 6 give sortType 0 and all others
     * give 1: code 4 gives openableStock with 0, while code 0 gives sortType 1.
     */
    public void setTabType(int index) {
        switch (index) {
            case 1:
            case 2:
                sortField = "stock";
                break;

            case 3:
            case 4:
                sortField = "openableStock";
                break;

            case 5:
            case 6:
                sortField = "lackQty";
                break;

            default:
                break;
        }
        sortType = (index == 2 || index == 4 || index == 6) ? 0 : 1;
    }
}
