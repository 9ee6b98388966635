/*
 * Loads one product's warehouse detail and turns it into the list of batches the screen shows,
 * optionally keeping only SKUs that have stock. loadProduct fetches the product, keeps a JSON copy
 * of it, publishes the product and builds batches with the filter on. applyStockFilter later
 * rebuilds from a fresh copy of that stored product. Both LiveData fields start as null and change
 * only through these paths.
 */
package warehouse.productdetail;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ToastDialog;

import app.util.DialogHelper;
import app.util.GsonUtils;

import net.ResultCallback;

import app.api.WarehouseProductDetailApi;

public class WarehouseProductDetailViewModel extends AndroidViewModel {
    private WarehouseProductDetailItem product;
    private final WarehouseProductDetailApi repository;
    private final MutableLiveData<WarehouseProductDetailItem> productData;
    private final MutableLiveData<List<WarehouseProductDetailBatchItem>> batchData;

    public WarehouseProductDetailViewModel(@NonNull Application application) {
        super(application);
        repository = WarehouseProductDetailApi.getInstance();
        productData = new MutableLiveData<>();
        batchData = new MutableLiveData<>();

        // Seeding null means observers attached before the load first receive null, which the
        // fragment handles.
        productData.setValue(null);
        batchData.setValue(null);
    }

    /**
     * A SKU counts as stocked when any of its three quantities is nonzero, so a negative value
     * also keeps it.
     */
    private boolean hasStock(SkuEntity skuEntity) {
        return skuEntity.lackQty != 0 || skuEntity.getOpenableStock() != 0 || skuEntity.getStock() != 0;
    }

    private void buildBatches(boolean stockFilter, WarehouseProductDetailItem item) {
        // Batch products publish one entry per batch; other products are wrapped in a single
        // synthetic batch so the same adapter shows them.
        if (item.batch) {
            if (stockFilter) {
                List<WarehouseProductDetailBatchItem> batchItems = new ArrayList<>();

                for (WarehouseProductDetailBatchItem batchItem : item.batchList) {
                    ArrayList<SkuEntity> skuEntityList = new ArrayList<>();

                    // Within each batch, the SKUs that lack stock are removed. For example, a
                    // batch with SKUs (0,0,0) and (0,5,0) keeps only the second, and a batch whose
                    // SKUs are all zero is dropped.
                    if (batchItem.skuList != null && batchItem.skuList.size() > 0) {
                        for (SkuEntity skuEntity : batchItem.skuList) {
                            if (hasStock(skuEntity)) {
                                skuEntityList.add(skuEntity);
                            }
                        }

                        if (skuEntityList.size() > 0) {
                            batchItem.skuList = skuEntityList;

                            batchItems.add(batchItem);
                        }
                    } else {
                        // a batch without SKUs is shown as a single placeholder row carrying the batch totals
                        SkuEntity skuEntity = new SkuEntity();
                        skuEntity.skuShow = "-";
                        skuEntity.setLackQty(batchItem.lackQty);
                        skuEntity.setOpenableStock(batchItem.openableStock);
                        skuEntity.setStock(batchItem.stock);
                        batchItem.skuList = new ArrayList<>();
                        batchItem.skuList.add(skuEntity);

                        // The placeholder batch is kept whatever its totals are, since this path
                        // makes no stock check.
                        batchItems.add(batchItem);
                    }
                }

                // When no batch survives, nothing is published and observers keep the previous
                // list.
                if (batchItems.size() > 0) {
                    batchData.setValue(batchItems);
                }
            } else {
                // Unfiltered batches are published as received, so batches without SKUs get no
                // placeholder row.
                batchData.setValue(item.batchList);
            }
        } else {
            if (item.skuList != null && item.skuList.size() > 0) {
                WarehouseProductDetailBatchItem batchItem = new WarehouseProductDetailBatchItem();

                // The synthetic batch is published even if filtering leaves its SKU list empty;
                // only a missing or empty product SKU list skips publishing.
                if (stockFilter) {
                    batchItem.skuList = new ArrayList<>();
                    for (SkuEntity skuEntity : item.skuList) {
                        if (hasStock(skuEntity)) {
                            batchItem.skuList.add(skuEntity);
                        }
                    }
                } else {
                    batchItem.skuList = item.skuList;
                }

                List<WarehouseProductDetailBatchItem> batchItems = new ArrayList<>();
                batchItems.add(batchItem);

                batchData.setValue(batchItems);
            }
        }
    }

    public void applyStockFilter(boolean stockFilter) {
        if (product != null) {
            // filter a copy so the stored product keeps all its entries
            buildBatches(stockFilter, GsonUtils.cloneViaJson(product, WarehouseProductDetailItem.class));
        }
    }

    public LiveData<List<WarehouseProductDetailBatchItem>> getBatchData() {
        return batchData;
    }

    public LiveData<WarehouseProductDetailItem> getProductData() {
        return productData;
    }

    public void loadProduct(final Context context, String productId, String warehouseId) {
        // The loading dialog is keyed by the repository's request tag and is hidden on both
        // success and error.
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        repository.loadProductDetail(productId, warehouseId, new ResultCallback<WarehouseProductDetailItem>() {
            @Override
            public void onSuccess(WarehouseProductDetailItem result) {
                DialogHelper.hideLoading();

                if (result != null) {
                    // buildBatches replaces skuList on the object it is given, so the stored copy
                    // is taken before that call to keep every SKU.
                    product = GsonUtils.cloneViaJson(result, WarehouseProductDetailItem.class);

                    productData.setValue(result);

                    buildBatches(true, result);
                }
            }

            @Override
            public void onError(String errorMessage) {
                DialogHelper.hideLoading();

                ToastDialog.showMessage(context, errorMessage);
            }
        });
    }
}
