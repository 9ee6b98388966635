/*
 * Keeps the user's picks of bills, products and SKUs while paging through returnable bills, and
 * writes them to local storage. Three insertion-ordered maps are first filled on a disk thread
 * from the bills BillData already holds. The selection methods then update the maps as checkboxes
 * change. fetchPage uses the maps to re-mark items on every fetched page, and saveSelectedBills
 * prunes, totals and rewrites each selected bill into BillData. Products are keyed by id, which
 * fetchPage copies into originalBillDetailId, and SKUs by skuStockId, copied into
 * originalBillSkuDetailId, so stored and fetched entries share keys.
 */
package app.bill.backref;

import android.app.Application;

import app.api.ReturnsApi;
import app.base.BaseListViewModel;
import app.bill3.BillProductHelper;
import app.listener.ValueConsumer;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import net.ResultCallback;

import app.exec.ThreadUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillSelectViewModel extends BaseListViewModel<BillBean, ReturnsApi, BackReferenceParams> {
    /**
     * The same repository instance serves both the initial load in the constructor and the rewrite
     * in saveSelectedBills.
     */
    private final BillData billData = BillData.getInstance();
    /**
     * Keyed by bill id. saveSelectedBills copies the values in insertion order, so bills are
     * inserted in the order they were first picked or loaded.
     */
    private Map<String, BillBean> selectedBills = new LinkedHashMap<>();
    /**
     * Keyed by product id alone, not by bill, so a put or remove for one id affects a single entry
     * whichever bill it came from.
     */
    private Map<String, BillProduct> selectedProducts = new LinkedHashMap<>();
    /**
     * Keyed by skuStockId, and flattened across all products and bills like selectedProducts.
     */
    private Map<String, SkuEntity> selectedSkus = new LinkedHashMap<>();
    private List<BillBean> billList;


    public BillSelectViewModel(Application application) {
        super(application);
        // Seeds the maps off the main thread. A page fetched before this task ends finds no keys,
        // so fetchPage restores no selection for it.
        ThreadUtil.runOnDiskIo(() -> {
            billList = billData.getAllBill();

            if (null != billList && billList.size() > 0) {
                for (BillBean item : billList) {

                    selectedBills.put(item.getId(), item);

                    List<BillProduct> tmpProductList = item.products;

                    if (null != tmpProductList && tmpProductList.size() > 0) {
                        for (BillProduct product : tmpProductList) {

                            // originalBillDetailId was set to the product id by fetchPage before
                            // the bill was saved, so this key matches the one addSelected and
                            // updateProductSelection use.
                            selectedProducts.put(product.originalBillDetailId, product);

                            List<SkuEntity> tmpSkuList = product.skus;

                            if (null != tmpSkuList && tmpSkuList.size() > 0) {

                                // Any product with a non-empty SKU list is flagged as a SKU
                                // product; every selection path below sets the same flag.
                                product.isSku = true;

                                for (SkuEntity sku : tmpSkuList) {

                                    selectedSkus.put(sku.getOriginalBillSkuDetailId(), sku);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes a bill with each of its products and SKUs from the maps, whatever their own
     * isSelected flags are.
     */
    private void removeSelected(BillBean item) {
        selectedBills.remove(item.getId());
        List<BillProduct> tmpProductList = item.products;
        if (null != tmpProductList && tmpProductList.size() > 0) {
            for (BillProduct product : tmpProductList) {

                selectedProducts.remove(product.id);

                List<SkuEntity> tmpSkuList = product.skus;
                if (null != tmpSkuList && tmpSkuList.size() > 0) {
                    product.isSku = true;
                    for (SkuEntity sku : tmpSkuList) {
                        selectedSkus.remove(sku.getSkuStockId());
                    }
                }
            }
        }
    }

    /**
     * Adds a bill with every product and SKU it carries, ignoring their own flags. Products the
     * user left unselected are dropped later in saveSelectedBills, for bills that take the pruning
     * branch.
     */
    private void addSelected(BillBean item) {
        selectedBills.put(item.getId(), item);
        List<BillProduct> tmpProductList = item.products;
        if (null != tmpProductList && tmpProductList.size() > 0) {
            for (BillProduct product : tmpProductList) {

                selectedProducts.put(product.id, product);

                List<SkuEntity> tmpSkuList = product.skus;
                if (null != tmpSkuList && tmpSkuList.size() > 0) {
                    product.isSku = true;
                    for (SkuEntity sku : tmpSkuList) {
                        this.selectedSkus.put(sku.getSkuStockId(), sku);
                    }
                }
            }
        }
    }

    @Override
    protected ReturnsApi createService() {
        return ReturnsApi.create();
    }

    @Override
    protected BackReferenceParams createParams() {
        return new BackReferenceParams();
    }

    /**
     * Narrows the query to the given bill's customer and warehouse. Bill type 21 maps to query
     * type 1, and every other type to 2.
     */
    public void updateParams(BillBean billBean) {
        BackReferenceParams params = request.getParams();
        params.customerId = billBean.getCustomerId();
        params.warehouseId = billBean.getWarehouseId();
        params.type = billBean.getBillType() == 21 ? 1 : 2;
        request.setParams(params);
    }

    /**
     * Rebuilds the whole local bill store from selectedBills on a disk thread. It sets per-product
     * quantities, amounts and display strings, sums bill totals, deletes every stored bill,
     * inserts the new list, and finally passes an empty string to callback on the main thread.
     */
    public void saveSelectedBills(ValueConsumer<String> callback) {
        ThreadUtil.runOnDiskIo(new Runnable() {
            @Override
            public void run() {
                // The loop runs over a snapshot of the values, but the bill objects are the same
                // ones held in the map, so the edits below change them in place.
                ArrayList<BillBean> billList = new ArrayList<>(selectedBills.values());

                for (BillBean bill : billList) {

                    double billMoney = 0;
                    double billQuantity = 0;

                    // 本地已保存的单据：清空key，保留全部商品
                    if (bill.getKey() != 0L) {
                        bill.setKey(0L);

                        List<BillProduct> productList = bill.products;
                        if (null != productList && productList.size() > 0) {
                            for (BillProduct product : productList) {

                                product.setKey(0L);

                                List<SkuEntity> skuList = product.skus;

                                // A SKU product's quantity is the sum of its SKU quantities, so
                                // SKUs of 2 and 3 give 5. A product without SKUs keeps its own
                                // quantity.
                                double productQuantity = 0;
                                if (null != skuList && skuList.size() > 0) {

                                    if (null != product.skuNamesTemp) {
                                        // Joins skuNamesTemp with slashes and trims the trailing
                                        // one, so [Red, L] becomes "Red/L" and an empty list
                                        // yields an empty title.
                                        StringBuilder skuShow = new StringBuilder();
                                        for (String name : product.skuNamesTemp) {
                                            skuShow.append(name).append("/");
                                        }
                                        if (skuShow.length() > 0) {
                                            skuShow.deleteCharAt(skuShow.length() - 1);
                                        }

                                        product.skuTitle = skuShow.toString();
                                    }

                                    for (SkuEntity sku : skuList) {
                                        // stockShow is stock and openable stock joined by a slash,
                                        // each passed through formatQuantity.
                                        sku.stockShow = DecimalMath.formatQuantity(sku.getStock()) + "/" + DecimalMath.formatQuantity(sku.getOpenableStock());

                                        sku.setKey(0L);
                                        productQuantity = DecimalMath.add2(productQuantity, sku.quantity);
                                    }
                                } else {
                                    productQuantity = product.quantity;
                                }
                                product.quantity = productQuantity;

                                // Runs after quantity holds the SKU sum; the product.amount added
                                // to the bill total is read right after this call.
                                BillProductHelper.fillAmounts(product);

                                product.stockShow = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());

                                // Both totals start at 0 for each bill, so a bill with no products
                                // is saved with zero totals.
                                billMoney = DecimalMath.add2(billMoney, product.amount);
                                billQuantity = DecimalMath.add2(billQuantity, product.quantity);
                            }
                        }

                    } else {// 只保留选中的商品和规格
                        List<BillProduct> productList = bill.products;
                        if (null != productList && productList.size() > 0) {

                            // Unselected products are collected and removed after the loop.
                            // Removing them from productList inside the for-each would throw
                            // ConcurrentModificationException.
                            List<BillProduct> deleteBillList = new ArrayList<>();

                            for (BillProduct product : productList) {

                                if (!product.isSelected) {
                                    deleteBillList.add(product);
                                    continue;
                                }

                                List<SkuEntity> skuList = product.skus;

                                double productQuantity = 0;

                                if (null != skuList && skuList.size() > 0) {

                                    if (null != product.skuNamesTemp) {
                                        StringBuilder skuShow = new StringBuilder();
                                        for (String name : product.skuNamesTemp) {
                                            skuShow.append(name).append("/");
                                        }
                                        if (skuShow.length() > 0) {
                                            skuShow.deleteCharAt(skuShow.length() - 1);
                                        }

                                        product.skuTitle = skuShow.toString();
                                    }

                                    // Same deferred removal for SKUs, for the same iteration
                                    // reason.
                                    List<SkuEntity> deleteSkuList = new ArrayList<>();
                                    for (SkuEntity sku : skuList) {

                                        // Unselected SKUs add nothing to the sum. A selected
                                        // product whose SKUs are all cleared is kept with quantity
                                        // 0 and an empty SKU list.
                                        if (!sku.isSelected) {
                                            deleteSkuList.add(sku);
                                            continue;
                                        }

                                        sku.stockShow = DecimalMath.formatQuantity(sku.getStock()) + "/" + DecimalMath.formatQuantity(sku.getOpenableStock());

                                        productQuantity = DecimalMath.add2(productQuantity, sku.quantity);
                                    }

                                    skuList.removeAll(deleteSkuList);

                                } else {
                                    productQuantity = product.quantity;
                                }
                                product.quantity = productQuantity;

                                product.stockShow = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());

                                BillProductHelper.fillAmounts(product);

                                billMoney = DecimalMath.add2(billMoney, product.amount);
                                billQuantity = DecimalMath.add2(billQuantity, product.quantity);

                            }
                            productList.removeAll(deleteBillList);
                        }
                    }

                    // Totals are stored as formatted strings; fetchPage parses totalQuantity back
                    // to decide whether to re-mark the bill.
                    bill.totalMoney = DecimalMath.formatAmount(billMoney);
                    bill.totalQuantity = DecimalMath.formatQuantity(billQuantity);
                }
                // 移除之前的返单
                billData.deleteAllBillDirectly();

                // 保存返单
                billData.insertBills(billList, () -> finishOnMainThread(callback));

            }

            private void finishWithEmpty(ValueConsumer<String> callback) {
                callback.accept("");

            }

            // The callback goes through runOnMainThread, so callers always receive it on the main
            // thread, whichever thread insertBills completes on.
            private void finishOnMainThread(ValueConsumer<String> callback) {
                ThreadUtil.runOnMainThread(() -> finishWithEmpty(callback));
            }
        });

    }

    /**
     * Replaces the params object wholesale, while updateParams edits fields of the current one.
     */
    public void applyParams(BackReferenceParams params) {
        request.setParams(params);
    }

    /**
     * Follows the bill checkbox: the caller sets isSelected first, then the bill and all its
     * products and SKUs are added or removed together.
     */
    public void updateSelection(BillBean billBean) {
        boolean isSelected = billBean.isSelected;

        if (isSelected) {

            addSelected(billBean);
        } else {
            removeSelected(billBean);
        }
    }

    /**
     * Updates the bill entry from its flag when item is non-null. The product and every one of its
     * SKUs then follow the product's flag, not the SKUs' own flags.
     */
    public void updateProductSelection(BillBean item, BillProduct product) {

        boolean isBillSelected = false;

        if (null != item) {

            isBillSelected = item.isSelected;

            if (isBillSelected) {
                selectedBills.put(item.getId(), item);
            } else {
                selectedBills.remove(item.getId());
            }

        }

        boolean isProductSelected = product.isSelected;

        if (isProductSelected) {

            selectedProducts.put(product.id, product);

            List<SkuEntity> tmpSkuList = product.skus;
            if (null != tmpSkuList && tmpSkuList.size() > 0) {

                product.isSku = true;

                for (SkuEntity skuEntity : tmpSkuList) {
                    selectedSkus.put(skuEntity.getSkuStockId(), skuEntity);
                }
            }

        } else {
            selectedProducts.remove(product.id);

            List<SkuEntity> tmpSkuList = product.skus;
            if (null != tmpSkuList && tmpSkuList.size() > 0) {

                product.isSku = true;

                for (SkuEntity skuEntity : tmpSkuList) {
                    selectedSkus.remove(skuEntity.getSkuStockId());
                }
            }
        }
    }

    /**
     * Finest-grained update: each non-null argument is added or removed by its own isSelected
     * flag, with no cascade. Toggling a SKU therefore leaves its product's entry unchanged.
     */
    public void updateSelectionState(BillBean item, BillProduct product, SkuEntity skuEntity) {
        boolean isBillSelected = false;
        if (null != item) {
            isBillSelected = item.isSelected;

            if (isBillSelected)
                selectedBills.put(item.getId(), item);
            else
                selectedBills.remove(item.getId());
        }

        if (null != product) {
            boolean isProductSelected = product.isSelected;

            if (isProductSelected)
                selectedProducts.put(product.getId(), product);
            else selectedProducts.remove(product.getId());
        }

        if (null != skuEntity) {
            boolean isSkuSelected = skuEntity.isSelected;

            if (isSkuSelected) {
                selectedSkus.put(skuEntity.getSkuStockId(), skuEntity);
            } else {
                selectedSkus.remove(skuEntity.getSkuStockId());
            }
        }
    }

    /**
     * Loads a page and re-applies the saved selections before handing it to the base class. This
     * lets checkboxes and quantities survive paging and reloads.
     */
    @Override
    protected void fetchPage() {
        service.loadReturnsPage(request, new ResultCallback<ResponseListBean<BillBean>>() {
            private void dispatchSuccess(ResponseListBean<BillBean> response) {
                BillSelectViewModel.this.onSuccess(response);
            }

            @Override
            public void onSuccess(ResponseListBean<BillBean> response) {
                if (response != null) {
                    List<BillBean> result = response.getList();

                    if (null != result && result.size() > 0) {
                        for (BillBean item : result) {

                            // Every fetched bill starts at total 0. Only a saved bill whose parsed
                            // totalQuantity is above 0 is re-marked selected and gets its total
                            // back.
                            item.totalQuantity = "0";

                            boolean idExisted = selectedBills.containsKey(item.getId());

                            if (idExisted) {

                                BillBean tmpBill = selectedBills.get(item.getId());
                                if (null != tmpBill && DecimalMath.parseQuantity(tmpBill.totalQuantity) > 0) {
                                    item.isSelected = true;
                                    item.totalQuantity = tmpBill.totalQuantity;
                                }
                            }

                            List<BillProduct> productList = item.products;
                            if (null != productList && productList.size() > 0) {
                                for (BillProduct product : productList) {

                                    // Copying the id here means that once this bill is saved and
                                    // later read back by the constructor, its products are keyed
                                    // the same way as in this lookup.
                                    product.originalBillDetailId = product.getId();

                                    boolean productIdExisted = selectedProducts.containsKey(product.getId());

                                    // A product is restored only if its bill was also found and
                                    // the saved quantity is positive; a stored product with
                                    // quantity 0 stays unselected.
                                    if (idExisted && productIdExisted) {
                                        BillProduct tmpProduct = selectedProducts.get(product.getId());

                                        if (null != tmpProduct && tmpProduct.quantity > 0) {
                                            product.isSelected = true;
                                            product.quantity = tmpProduct.quantity;
                                        }
                                    }

                                    List<SkuEntity> skuList = product.skus;

                                    if (null != skuList && skuList.size() > 0) {

                                        product.isSku = true;

                                        for (SkuEntity sku : skuList) {
                                            sku.setOriginalBillSkuDetailId(sku.getSkuStockId());

                                            boolean skuIdExisted = selectedSkus.containsKey(sku.getSkuStockId());

                                            // A SKU is restored only when its bill, product and
                                            // SKU keys are all present and its saved quantity is
                                            // positive.
                                            if (idExisted && productIdExisted && skuIdExisted) {
                                                SkuEntity tmpSku = selectedSkus.get(sku.getSkuStockId());
                                                if (null != tmpSku && tmpSku.quantity > 0) {
                                                    sku.isSelected = true;
                                                    sku.quantity = tmpSku.quantity;
                                                }
                                            }
                                        }
                                    }

                                }
                            }


                        }
                    }
                }
                // The adjusted response, even a null one, is forwarded to the view model's own
                // onSuccess on the main thread.
                ThreadUtil.runOnMainThread(() -> dispatchSuccess(response));
            }

            @Override
            public void onError(String error) {
                // Errors skip all selection handling and go straight to the base onError.
                BillSelectViewModel.this.onError(error);
            }
        });
    }

    public BackReferenceParams currentParams() {
        return request.getParams();
    }
}
