package app.inventory.product;

import android.app.Application;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexParams;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.repository.BillData;

import app.api.InventoryApi;
import app.base.BaseListViewModel;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;

import net.ResultCallback;

import java.util.List;

/**
 * Backs the product picker. It pages the inventory product index for the current request, loads
 * single product details, and writes chosen rows to the local bill store. loadBill must run first:
 * it records the bill key used by saveProducts and copies the bill's warehouse and id into the
 * request parameters that later queries and detail loads read.
 */
public class InventoryProductSelectViewModel extends BaseListViewModel<InventoryProductIndexBean, InventoryApi, InventoryProductIndexParams> {
    public InventoryProductSelectViewModel(Application application) {
        super(application);
    }

    /**
     * Set by loadBill and used by saveProducts; until loadBill runs it is 0.
     */
    private long billKey;
    private final BillData billData = BillData.getInstance();

    public void loadProductDetail(InventoryProductIndexBean inData, ValueConsumer<InventoryProductDetail> consumer) {
        InventoryApi service = this.service;
        // The detail is fetched for the warehouse currently in the request parameters. On failure,
        // the message goes to the base error callback and the consumer is never called.
        service.loadProductDetailById(inData.id, request.getParams().warehouseId, new ResultCallback<InventoryProductDetail>() {
            @Override
            public void onSuccess(InventoryProductDetail inventoryProductDetail) {
                consumer.accept(inventoryProductDetail);
            }

            @Override
            public void onError(String msg) {
                callback.accept(msg);
            }
        });
    }

    public void setParams(InventoryProductIndexParams params) {
        request.setParams(params);
    }

    public void saveProducts(List<BillProduct> productList) {
        if (productList != null) {
            // A null list is ignored. Otherwise the rows are inserted under the bill key recorded
            // by loadBill.
            billData.insertProduct(billKey, productList);
        }
    }

    @Override
    protected void fetchPage() {
        // Passes the whole request, including the keyword, warehouse and bill id, with this view
        // model as the result callback.
        service.loadProductIndex(request, this);
    }

    public InventoryProductIndexParams getParams() {
        // Returns the live parameters object, so a caller's edits reach the request even before
        // setParams is called.
        return request.getParams();
    }

    @Override
    protected InventoryProductIndexParams createParams() {
        return new InventoryProductIndexParams();
    }

    @Override
    protected InventoryApi createService() {
        return InventoryApi.getInstance();
    }

    public void loadBill(long billKey, ValueConsumer<BillEntity> consumer) {
        // The key is stored before the header lookup, so saveProducts targets this bill even while
        // the lookup is still running.
        this.billKey = billKey;
        BillData billData = this.billData;
        billData.getBillHeader(billKey, new ValueConsumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) {
                fetchBillParams(consumer, billEntity);
            }
        });
    }

    // copies the bill's warehouse and id into the query before handing the bill on
    private void fetchBillParams(ValueConsumer<BillEntity> consumer, BillEntity billEntity) {
        // Mutates the existing request parameters in place, so the next page fetch and detail load
        // use this bill's warehouse.
        InventoryProductIndexParams params = request.getParams();
        params.warehouseId = billEntity.getWarehouseId();
        params.billId = billEntity.getId();

        // The bill is delivered through ThreadUtil.runOnMainThread, so the fragment's callback,
        // which opens the scanner or refreshes the list, runs there.
        ThreadUtil.runOnMainThread(() -> deliverBillEntity(consumer, billEntity));
    }

    private static void deliverBillEntity(ValueConsumer<BillEntity> consumer, BillEntity billEntity) {
        consumer.accept(billEntity);
    }
}
