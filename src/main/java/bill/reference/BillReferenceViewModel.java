/*
 * Supplies the paged order-header list for the reference screen through the base list view model,
 * using the sale order API and a request whose parameters carry the customer, the date range and
 * the sort. loadBillHeader reads the bill, copies its customer id into the request and hands the
 * bill to the caller on the main thread. setSortMode and setDateRange adjust the request before
 * the screen triggers a reload.
 */
package bill.reference;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseListViewModel;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;

import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderParams;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.repository.BillData;

import app.api.SaleOrderApi;

public class BillReferenceViewModel extends BaseListViewModel<BillOrderHeaderBean,
        SaleOrderApi, BillOrderHeaderParams> {

    private final BillData billData;

    public BillReferenceViewModel(@NonNull Application application) {
        super(application);
        billData = BillData.getInstance();
    }

    @NonNull
    @Override
    protected SaleOrderApi createService() {
        return SaleOrderApi.create();
    }

    @NonNull
    @Override
    protected BillOrderHeaderParams createParams() {
        return new BillOrderHeaderParams();
    }

    @Override
    protected void fetchPage() {
        // Sends the shared request, with the parameters set by the methods below, to the sale
        // order API and passes this view model along with it.
        service.loadSaleOrderPage(request, this);
    }

    public void loadBillHeader(long id, ValueConsumer<BillEntity> callback) {
        billData.getBillHeader(id, entity -> applyCustomerAndDeliver(callback, entity));
    }

        private void applyCustomerAndDeliver(ValueConsumer<BillEntity> callback, BillEntity entity) {
        // The customer id is written before the callback is posted, so any refresh the callback
        // starts already filters by it.
        request.getParams().customerId = entity.getCustomerId();
        // The callback fills the screen, so it is handed back to the main thread.
        ThreadUtil.runOnMainThread(() -> deliverEntity(callback, entity));
    }


       private static void deliverEntity(ValueConsumer<BillEntity> callback, BillEntity entity) {
        callback.accept(entity);
    }



    public void setSortMode(int orderType) {
        // Values outside 1 to 6 leave sortField unchanged but still set sortType to 1.
        switch (orderType) {
            case 1:
            case 2:
                sortField = "qty";
                break;
            case 3:
            case 4:
                sortField = "amount";
                break;
            case 5:
            case 6:
                sortField = "billNo";
                break;
        }

        // modes 2, 4 and 6 use sort type 0, all others 1
        sortType = orderType == 2
                || orderType == 4
                || orderType == 6
                ? 0 : 1;
    }

    public void setDateRange(String dateRange) {
        String[] split = dateRange.split("\n");
        // A string without exactly one line break leaves both dates unchanged.
        if (split.length == 2) {
            BillOrderHeaderParams params = request.getParams();
            params.dateBegin = split[0];
            params.dateEnd = split[1];
        }
    }
}
