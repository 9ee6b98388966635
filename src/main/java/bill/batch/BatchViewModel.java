/*
 * Loads a bill product's stock batches and writes the user's batch split back into the stored
 * bill. loadBill must come first: it keeps the product and, through its callback, the bill header
 * whose warehouse id loadBatchList needs. loadBatchList formats stock per batch, fits the
 * product's skus into each batch and prefills quantities. It then sums them, reports the total and
 * posts the list to the batches LiveData the fragment observes. submitBatches, on the disk I/O
 * thread, inserts one bill product per batch with a positive quantity and then deletes the product
 * stored under the original key.
 */
package bill.batch;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ProductBatchApi;
import app.bill.BillProductHelper;
import app.listener.BillHeaderCallback;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import net.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BatchViewModel extends AndroidViewModel {
    private final BillData billData;
    private final ProductBatchApi repository;
    /**
     * Starts as null, which the fragment treats as no batches.
     */
    private final MutableLiveData<List<BatchBean>> batches;
    private BillProduct product;
    private BillEntity bill;

    public BatchViewModel(Application application) {
        super(application);
        this.billData = BillData.getInstance();
        this.repository = app.api.ProductBatchApi.create();
        this.batches = new MutableLiveData<>();
        batches.setValue(null);
    }

    /**
     * Keeps the header for loadBatchList and runs the completion on the main thread.
     */
    private void onBillLoaded(BillHeaderCallback callback, BillEntity bill) {
        this.bill = bill;
        ThreadUtil.runOnMainThread(callback::onComplete);
    }

    void loadBatchList(Context context, ValueConsumer<String> onError, ValueConsumer<Double> onQuantity) {
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        repository.loadProductBatches(product.getProductId(), bill.getWarehouseId(), new ResultCallback<List<BatchBean>>() {
            @Override
            public void onSuccess(List<BatchBean> batchBean) {
                DialogHelper.hideLoading();
                if (batchBean != null) {
                    // An empty list skips all processing and the total callback but is still
                    // posted.
                    if (batchBean.size() > 0) {
                        // Stays true only when no batch matches the product's current batch, and
                        // only then are quantities prefilled from the lacking amounts.
                        boolean createNew=true;
                        // A unitRate below 1 is raised to 1, so the stock divided by it is never
                        // divided by zero and never exceeds the raw stock.
                        if (product.unitRate < 1) product.unitRate = 1;
                        for (BatchBean bean : batchBean) {
                            boolean sameBatch = BillProductHelper.isSameBatch(bean, product);
                            if (sameBatch) createNew = false;
                            // The stock is shown in product units. Stock 24 and openable 12 with
                            // unitRate 12 show 2 and 1, separated by a slash.
                            double stock = DecimalMath.divide2(bean.getStock(), product.unitRate);
                            double openable = DecimalMath.divide2(bean.getOpenableStock(), product.unitRate);
                            bean.stockShow = DecimalMath.formatQuantity(stock) + "/" + DecimalMath.formatQuantity(openable);
                            if (product.isSku) {
                                bean.skuTitle = product.skuTitle;
                                // For each batch this builds a map from sku id to skuEntity.copy()
                                // of each of the product's skus, in product order.
                                final Map<String, SkuEntity> skuEntityMap = new LinkedHashMap<>();
                                if (product.isSku) {
                                    if (product.skus != null && product.skus.size() > 0) {
                                        for (SkuEntity skuEntity : product.skus) {
                                            skuEntityMap.put(skuEntity.getSkuId(), skuEntity.copy());
                                        }
                                    }
                                }
                                // Records the ids found both in the product and in this batch, and
                                // copies the batch's stock text and sku stock id onto the
                                // product's sku.
                                final ArrayList<String> skuIdList = new ArrayList<>();
                                List<SkuEntity> skuMarginList = bean.getSkuMarginStockList();
                                if (skuMarginList != null && skuMarginList.size() > 0) {
                                    for (SkuEntity skuEntity : skuMarginList) {
                                        SkuEntity skuEntity1 = skuEntityMap.get(skuEntity.getSkuId());
                                        if (skuEntity1 != null) {
                                            skuIdList.add(skuEntity.getSkuId());
                                            stock = DecimalMath.divide2(skuEntity.getStock(), product.unitRate);
                                            openable = DecimalMath.divide2(skuEntity.getOpenableStock(), product.unitRate);
                                            skuEntity1.stockShow = DecimalMath.formatQuantity(stock)
                                                    + "/" + DecimalMath.formatQuantity(openable);
                                            skuEntity1.setSkuId(skuEntity.getSkuId());
                                            skuEntity1.setSkuStockId(skuEntity.getSkuStockId());
                                        }
                                    }
                                }
                                // Keeps the product's skus that have an orderId or appear in this
                                // batch, in product order; the others are dropped.
                                List<SkuEntity> skuEntities = new ArrayList<>();
                                for (SkuEntity skuEntity : skuEntityMap.values()) {
                                    if (!TextUtils.isEmpty(skuEntity.orderId) || skuIdList.contains(skuEntity.getSkuId()))
                                        skuEntities.add(skuEntity);
                                }

                                // only the batch already chosen for the product keeps its sku quantities
                                if (!sameBatch) {
                                    for (SkuEntity entity : skuEntities) {
                                        entity.quantity = 0;
                                    }
                                }


                                // The batch's own sku list is replaced by these product-based
                                // entries.
                                bean.setSkuMarginStockList(skuEntities);
                            }
                        }
                        if (createNew) {
                            // spread the lacking quantity of ordered skus over the batches' stock
                            Double lack;
                            final Map<String, Double> skuLackMap = new LinkedHashMap<>();
                            List<SkuEntity> skus = product.skus;
                            if (skus != null && skus.size() > 0) {
                                for (SkuEntity skuEntity : skus) {
                                    // Only ordered skus are counted; a null or non-positive
                                    // lackQty is skipped later by the lack check.
                                    if (!TextUtils.isEmpty(skuEntity.orderId)) {
                                        skuLackMap.put(skuEntity.getSkuId(), skuEntity.lackQty);
                                    }
                                }
                                for (BatchBean bean : batchBean) {
                                    List<SkuEntity> skuMarginList = bean.getSkuMarginStockList();
                                    if (skuMarginList != null && skuMarginList.size() > 0) {
                                        for (SkuEntity skuEntity : skuMarginList) {
                                            String skuId = skuEntity.getSkuId();
                                            if (skuLackMap.containsKey(skuId)) {
                                                lack = skuLackMap.get(skuId);
                                                if (lack != null && lack > 0) {
                                                    double skuStock = DecimalMath.divide2(skuEntity.getStock(), product.unitRate);
                                                    // Batches are walked in list order, and each sku
                                                    // takes the smaller of its stock in product units
                                                    // and the remaining lack. With lack 5 and stocks 3
                                                    // then 4, the first batch gets 3 and leaves 2, and
                                                    // the second gets 2. When the stock equals the lack,
                                                    // the else branch stores 0, which is then skipped by
                                                    // the lack > 0 check.
                                                    if (skuStock > lack) {
                                                        skuEntity.quantity = lack;
                                                        skuLackMap.remove(skuId);
                                                    } else {
                                                        skuEntity.quantity = skuStock;
                                                        skuLackMap.put(skuId, lack - skuEntity.quantity);
                                                    }
                                                }
                                            }
                                            // Stops once every ordered sku is covered, leaving
                                            // later batches at their current quantities.
                                            if (skuLackMap.size() == 0) break;
                                        }
                                    }
                                    if (skuLackMap.size() == 0) break;
                                }
                            }
                        }
                        List<SkuEntity> skuEntities;
                        double total = 0;
                        double itemQuantity;
                        // A batch with skus gets the sum of its sku quantities, for example 2 and
                        // 3 give 5. A batch without skus keeps its own quantity and adds nothing
                        // to the total.
                        for (BatchBean bean : batchBean) {
                            itemQuantity = 0;
                            skuEntities = bean.getSkuMarginStockList();
                            if (skuEntities != null && skuEntities.size() > 0) {
                                for (SkuEntity entity : skuEntities) {
                                    total += entity.quantity;
                                    itemQuantity += entity.quantity;
                                }
                                bean.setQuantity(itemQuantity);
                            }
                        }
                        // The total goes to the fragment, which adds it to the title.
                        onQuantity.accept(total);
                    }
                    batches.setValue(batchBean);
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                onError.accept(msg);
            }
        });
    }

    void submitBatches(Context context, BillProduct product, List<BatchBean> batchList, ResultCallback<String> result) {
        ThreadUtil.runOnDiskIo(new Runnable() {
            private static void notifySuccess(ResultCallback<String> resultCallback) {
                resultCallback.onSuccess("");
            }

            private static void notifyError(ResultCallback<String> resultCallback) {
                resultCallback.onError(AppResources.getString(R.string.enter_please_quantity));
            }

            @Override
            public void run() {
                // Submission needs at least one batch with a positive quantity; otherwise a
                // message asking for a quantity is sent on the main thread.
                boolean hasQuantity = false;
                if (batchList != null && batchList.size() > 0) {
                    for (BatchBean batchBean : batchList) {
                        if (batchBean.getQuantity() > 0) {
                            hasQuantity = true;
                            break;
                        }
                    }
                }
                if (hasQuantity) {
                    DialogHelper.showLoadingText(context, "");
                    // The original key is kept so its row can be deleted after all batch rows are
                    // inserted.
                    long oldKey = product.getKey();
                    for (BatchBean bean : batchList) {
                        if (bean.getQuantity() > 0) {
                            // The same product object is reused for every batch, with its key set
                            // to 0 and the batch fields overwritten before each insert.
                            product.setKey(0);
                            product.batchNo = bean.getBatchNo();
                            product.validDate = bean.getValidDate();
                            product.produceDate = bean.getProduceDate();
                            product.customerId = bean.getCustomerId();
                            product.customerName = bean.getCustomerName();
                            product.stockShow = bean.stockShow;
                            product.quantity = bean.getQuantity();
                            product.prices = bean.getSalePrices();
                            List<SkuEntity> skuMarginList = bean.getSkuMarginStockList();
                            if (skuMarginList != null && skuMarginList.size() > 0) {
                                // The batch's skus by id; when ids repeat, the last entry wins.
                                Map<String, SkuEntity> newSkuMap = new LinkedHashMap<>();
                                for (SkuEntity skuEntity : skuMarginList) {
                                    newSkuMap.put(skuEntity.getSkuId(), skuEntity);
                                }
                                double price = 0;
                                double quantity = 0;
                                List<SkuEntity> skuEntities = product.skus;
                                if (skuEntities != null && skuEntities.size() > 0) {
                                    SkuEntity skuEntity1;
                                    // Product skus present in the batch take its quantity, stock
                                    // and price. Absent ones are zeroed and lose their stock id,
                                    // and their stock text is built before the stock values are
                                    // cleared.
                                    for (SkuEntity skuEntity : skuEntities) {
                                        String skuId = skuEntity.getSkuId();
                                        if (newSkuMap.containsKey(skuId)) {
                                            skuEntity1 = newSkuMap.get(skuId);
                                            if (skuEntity1 != null) {
                                                skuEntity.quantity = skuEntity1.quantity;
                                                skuEntity.stockShow = skuEntity1.stockShow;
                                                skuEntity.setSkuStockId(skuEntity1.getSkuStockId());
                                                skuEntity.setOpenableStock(skuEntity1.getOpenableStock());
                                                skuEntity.setStock(skuEntity1.getStock());
                                                skuEntity.setSkuId(skuEntity1.getSkuId());
                                                skuEntity.setPrice(skuEntity1.price);
                                                // Skus of 2 at 10 and 3 at 20 sum to quantity 5 and
                                                // amount 80, which gives a price of 16.
                                                quantity = DecimalMath.add2(quantity, skuEntity.quantity);
                                                price = DecimalMath.add2(price, DecimalMath.multiply2(skuEntity.getPrice(), skuEntity.quantity));
                                            }
                                        } else {
                                            skuEntity.quantity = 0.0;
                                            skuEntity.stockShow = skuEntity.getStock() + "/" + skuEntity.getOpenableStock();
                                            skuEntity.setSkuStockId("");
                                            skuEntity.setOpenableStock(0);
                                            skuEntity.setStock(0);
                                        }
                                    }
                                }
                                // Price is the summed sku amounts (price × quantity) divided by the
                                // summed quantity; amount is that summed amount.
                                product.price = DecimalMath.divide2(price, quantity);
                                product.amount = price;
                                product.quantity = quantity;
                            }
                            app.bill3.BillProductHelper.fillAmounts(product);
                            billData.insertProductNew(product);
                        }
                    }
                    // Runs only after every positive batch has been inserted.
                    billData.deleteProductByKeyNow(oldKey);
                    ThreadUtil.runOnMainThread(() -> notifySuccess(result));
                } else {
                    ThreadUtil.runOnMainThread(() -> notifyError(result));
                }
            }
        });
    }

    LiveData<List<BatchBean>> getBatches() {
        return batches;
    }

    public void loadBill(BillProduct product, BillHeaderCallback callback) {
        // The product is stored now because loadBatchList later reads its id, unit rate and skus.
        this.product = product;
        billData.getBillHeader(product.getBillKey(), (bill) -> onBillLoaded(callback, bill));
    }
}
