/*
 * Supplies paged inventory summaries to InventoryListFragment. The base class keeps a request
 * whose params are InventoryParams. fetchPage asks InventoryApi for a summary page and passes this
 * view model to receive the result. getParams and setParams read and replace the request's params,
 * which is how the filter screen's choice reaches the next fetch.
 */
package inventory2;

import android.app.Application;

import app.api.InventoryApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.inventory.InventoryParams;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.database.repository.BillData;

public class InventoryViewModel
        extends BaseListViewModel<InventorySummaryBean, InventoryApi, InventoryParams> {

    public InventoryViewModel(Application application) {
        super(application);
        BillData.getInstance();
    }

    @Override
    protected void fetchPage() {
        // request and service come from the base class, which builds them from createParams and
        // createService.
        service.loadSummaryPage(request, this);
    }

    @Override
    protected InventoryParams createParams() {
        return new InventoryParams();
    }

    @Override
    protected InventoryApi createService() {
        return InventoryApi.getInstance();
    }

    public InventoryParams getParams() {
        return request.getParams();
    }

    public void setParams(InventoryParams params) {
        request.setParams(params);
    }
}
