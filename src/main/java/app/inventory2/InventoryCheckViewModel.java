/*
 * Loads the products of one inventory record and reshapes them for the done-product list. Each
 * page response carries a statistic and raw bill products. The statistic's total quantity goes to
 * its own LiveData, and each product is copied into an InventoryDoneProduct whose batch list is
 * built from its SKU and batch data. The record id and search value live in the request params,
 * set through setRecordId and updateParams before a refresh.
 */
package app.inventory2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.InventoryApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryCreateParams;
import com.welbelor.jdxs.bean.inventory.InventoryCreateStatisticBean;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class InventoryCheckViewModel extends BaseListViewModel<InventoryDoneProduct, InventoryApi, InventoryCreateParams> {
    private final MutableLiveData<Double> totalQty = new MutableLiveData<>();

    public InventoryCheckViewModel(Application application) {
        super(application);
    }

    @Override
    protected void fetchPage() {
        service.loadCreateRecords(request, new ResultCallback<ResponseStatisticListBean<InventoryCreateStatisticBean, BillProduct>>() {
            @Override
            public void onSuccess(ResponseStatisticListBean<InventoryCreateStatisticBean, BillProduct> response) {
                InventoryCreateStatisticBean statistic = response != null ? response.getStatistic() : null;
                if (statistic == null) statistic = new InventoryCreateStatisticBean(); // empty statistic when none was returned
                // The total is published before the list, even when the response is null.
                totalQty.setValue(statistic.totalQty);

                ResponseListBean<InventoryDoneProduct> result = new ResponseListBean<>();
                // A null response only publishes the total; the base onSuccess is not called for
                // it.
                if (response != null) {
                    result.setCurrentPage(response.getCurrentPage());
                    result.setTotalPage(response.getTotalPage());
                    List<InventoryDoneProduct> products = new ArrayList<>();
                    List<BillProduct> items = response.getList();
                    // A null or empty product list still yields an empty page carrying the
                    // response's page numbers.
                    if (items != null && items.size() > 0) {
                        for (BillProduct item : items) {
                            InventoryDoneProduct product = new InventoryDoneProduct();
                            product.barcode = item.barcode;
                            product.model = item.model;
                            product.standard = item.standard;
                            product.name = item.getName();
                            product.price = item.price;
                            product.unitName = item.unitName;
                            product.quantity = item.quantity;
                            product.stock = item.getStock();
                            product.amount = item.amount;
                            List<String> tempSkus = item.skuNamesTemp;
                            // Products with SKU names are flagged as SKU and get a title joined
                            // with slashes. For example, the names Red and L build Red/L/, and
                            // removing the trailing slash gives Red/L.
                            if (tempSkus != null && tempSkus.size() > 0) {
                                product.isSku = true;
                                StringBuilder skuName = new StringBuilder();
                                for (String sku : tempSkus) {
                                    skuName.append(sku).append("/");
                                }
                                if (skuName.length() > 0) skuName.deleteCharAt(skuName.length() - 1);
                                product.skuTitle = skuName.toString();
                            }

                            product.batch = item.isBatch();
                            // A batch product gets a one-entry batch list, preselected, holding
                            // its batch number, stock, customer, dates and quantity. The SKU title
                            // and SKU stock list are added only when it is also a SKU product;
                            // otherwise the SKU list is set to null.
                            if (item.isBatch()) {
                                List<BatchBean> batchList = new ArrayList<>();
                                BatchBean batch = new BatchBean();
                                batch.isSelected = true;
                                batch.setBatchNo(item.batchNo);
                                batch.setStock(item.getStock());
                                batch.setCustomerId(item.customerId);
                                batch.setCustomerName(item.customerName);
                                batch.setProduceDate(item.produceDate);
                                batch.setValidDate(item.validDate);
                                batch.setQuantity(item.quantity);

                                if (product.isSku) {
                                    batch.skuTitle = product.skuTitle;
                                    batch.setSkuMarginStockList(item.skus);
                                } else {
                                    batch.setSkuMarginStockList(null);
                                }

                                batchList.add(batch);
                                product.batchList = batchList;
                            } else if (product.isSku) {
                                List<BatchBean> batchList = new ArrayList<>();
                                BatchBean batch = new BatchBean();
                                batch.isSelected = false;
                                batch.skuTitle = product.skuTitle;
                                batch.setSkuMarginStockList(item.skus);
                                batchList.add(batch);
                                product.batchList = batchList;
                            }

                            // Products with neither SKU names nor a batch keep a null batchList.
                            products.add(product);
                        }
                    }
                    result.setList(products);
                    InventoryCheckViewModel.this.onSuccess(result);
                }
            }

            @Override
            public void onError(String message) {
                InventoryCheckViewModel.this.onError(message);
            }
        });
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
     * Exposed as mutable, though the fragment only observes it.
     */
    public MutableLiveData<Double> getTotalQty() {
        return totalQty;
    }

    public void setRecordId(String recordId) {
        // Reads, sets and writes back the params so the next fetch asks for this record.
        InventoryCreateParams params = request.getParams();
        params.recordId = recordId;
        request.setParams(params);
    }

    public InventoryCreateParams currentParams() {
        return request.getParams();
    }

    public void updateParams(InventoryCreateParams params) {
        // Used by the search dialog after it changes searchValue on the object returned by
        // currentParams.
        request.setParams(params);
    }
}
