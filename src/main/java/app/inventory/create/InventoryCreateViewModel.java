/*
 * Backs the inventory-create screen: a paged list of count records loaded from InventoryApi, plus
 * a local draft bill kept in the BillData repository. billLiveData mirrors the repository's bill,
 * and fetchPage uses the number of products already in that bill to continue the row numbering of
 * fetched records. Most product and SKU methods skip null input and a key of 0 before calling
 * BillData. totalQtyLiveData carries the statistic total from the first page.
 */
package app.inventory.create;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.api.InventoryApi;
import app.base.BaseListViewModel;
import app.listener.ValueConsumer;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryCreateParams;
import com.welbelor.jdxs.bean.inventory.InventoryCreateStatisticBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class InventoryCreateViewModel extends BaseListViewModel<BillProduct
        , InventoryApi, InventoryCreateParams> {

    /**
     * Shared repository instance; the draft bill and its products are held there, not in this view
     * model.
     */
    private final BillData billData = BillData.getInstance();

    private final MediatorLiveData<Double> totalQtyLiveData;

    private final MediatorLiveData<BillBean> billLiveData;

    public InventoryCreateViewModel(@NonNull Application application) {
        super(application);
        this.totalQtyLiveData = new MediatorLiveData<>();
        this.billLiveData = new MediatorLiveData<>();
        LiveData<BillBean> billLiveData = billData.getBillLiveData();
        // Forwards each value of the repository's bill into a mediator owned here, so observers of
        // getBillLiveData see repository updates.
        this.billLiveData.addSource(billLiveData, this.billLiveData::setValue);
    }

    @Override
    protected InventoryCreateParams createParams() {
        return new InventoryCreateParams();
    }

    @Override
    protected InventoryApi createService() {
        return InventoryApi.getInstance();
    }

    /**
     * A bill with a non-empty id also sets recordId in the request params, so later page requests
     * carry that id; the stored bill is then deleted and initialised from the given one, with the
     * result passed to consumer.
     */
    public void saveBill(@Nullable BillBean bill, ValueConsumer<BillBean> consumer) {
        if (bill != null && !TextUtils.isEmpty(bill.getId())) {
            this.request.getParams().recordId = bill.getId();
        }
        billData.deleteAndInitBill(bill, consumer);
    }

    /**
     * Ignored for a null list or a bill key of 0.
     */
    public void insertProducts(long billKey, List<BillProduct> products) {
        if (products == null || billKey == 0) {
            return;
        }
        billData.insertProduct(billKey, products);
    }

    /**
     * Only calls the service; the local bill is not changed here.
     */
    public void submitBill(BillBean bill, ResultCallback<String> callback) {
        service.createInventoryBill(bill, callback);
    }


    public void setParams(InventoryCreateParams params) {
        this.request.setParams(params);
    }

    /**
     * Null products and products with key 0 are ignored, as in the update and delete methods.
     */
    public void insertProduct(@Nullable BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }
        this.billData.insertProduct(product);
    }

    public void updateProductPrice(@Nullable BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }
        this.billData.updateProductPrice(product);
    }

    public void updateProductQuantity(@Nullable BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }
        this.billData.updateProductQuantity(product);
    }

    public void updateProductSku(@Nullable SkuEntity sku) {
        if (sku == null || sku.getKey() == 0) {
            return;
        }
        this.billData.updateProductSku(sku);
    }

    void updateTotal(BillBean billDataEntity) {
        billData.updateTotal(billDataEntity);
    }

    @Override
    protected void fetchPage() {
        service.loadCreateRecords(request, new ResultCallback<ResponseStatisticListBean<InventoryCreateStatisticBean
                , BillProduct>>() {
            @Override
            public void onSuccess(ResponseStatisticListBean<InventoryCreateStatisticBean
                    , BillProduct> bean) {
                // A missing response or statistic falls back to a new
                // InventoryCreateStatisticBean, so a first-page load publishes a total even when
                // the response is null.
                InventoryCreateStatisticBean statistic = null;
                if (bean != null) {
                    statistic = bean.getStatistic();
                }
                if (statistic == null) {
                    statistic = new InventoryCreateStatisticBean();
                }
                // The statistic total is published only for the first page.
                if (request.getCurrentPage() == 1) {
                    totalQtyLiveData.setValue(statistic.totalQty);
                }
                // 先删除旧数据
                liveData.setValue(new ArrayList<>());
                // The list is read only when bean is not null.
                List<BillProduct> list = bean != null ? bean.getList() : null;
                // Fetched rows are numbered after the products already in the local bill: with 3
                // local products the first fetched record gets index 4, the next 5.
                int index = 1;
                BillBean billBean = billLiveData.getValue();
                if (billBean != null) {
                    List<BillProduct> products = billBean.getProducts();
                    if (products != null) {
                        index += products.size();
                    }
                }
                if (list != null) {
                    for (BillProduct product : list) {
                        product.index = index++;
                    }
                }
                // The response, possibly null, reaches the base class only after the indexes are
                // set, so the products it receives already carry them.
                InventoryCreateViewModel.this.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                InventoryCreateViewModel.this.onError(message);
            }
        });
    }

    public void deleteBill() {
        this.billData.deleteBill();
    }

    void deleteProduct(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }
        this.billData.deleteProduct(product);
    }

    /**
     * Package-private: only classes in this package observe the mirrored bill.
     */
    LiveData<BillBean> getBillLiveData() {
        return billLiveData;
    }

    public MediatorLiveData<Double> getTotalQtyLiveData() {
        return totalQtyLiveData;
    }

    public InventoryCreateParams getParams() {
        return request.getParams();
    }
}
