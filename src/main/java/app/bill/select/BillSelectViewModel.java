/*
 * Backs a screen where the user picks bills, and products and SKUs within them, from a paged
 * server list, then saves that choice to the local bill store. The selection lives in three
 * synchronized maps keyed by bill id, product id and SKU stock id. The constructor seeds them from
 * previously stored bills, the toggle and update methods keep them in step with the UI's
 * isSelected flags, and loadPage uses them to re-mark each freshly loaded page. Marking and saving
 * run on the disk IO thread, and the combined pages are published to billLiveData on the main
 * thread. saveBills prunes unselected products and SKUs and replaces the stored bills.
 */
package app.bill.select;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.delivery.PickParams;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.BillRepository;
import app.api.CustomerApi;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import net.ResultCallback;

public class BillSelectViewModel extends AndroidViewModel {
    
    private final BillData billData = BillData.getInstance();
    private final BillRepository billRepository = BillRepository.create();
    private final CustomerApi clientRepository = CustomerApi.create();
    /**
     * Shared with pageRequest, so changes made through setCustomer and setParams reach the next
     * page request.
     */
    private final PickParams pickParams = new PickParams();
    /**
     * Page number, sort field and sort direction on this request are rewritten by every loadPage
     * call.
     */
    private final ListRequest<PickParams> pageRequest = new ListRequest<>(1, pickParams);
    /**
     * The server's page number from the last successful reply; loadNextPage passes it and loadPage
     * asks for the page after it.
     */
    private int currentPage;
    /**
     * Cleared once the server reports the last page; any first-page load sets it back to true.
     */
    private boolean hasMorePages;

    private final MutableLiveData<List<BillBean>> billLiveData = new MutableLiveData<>();

    /**
     * Synchronized because the background tasks in the constructor and loadPage read these while
     * selection calls from the UI write them; LinkedHashMap keeps insertion order.
     */
    private Map<String, BillBean> selectedBills = Collections.synchronizedMap(new LinkedHashMap<>());
    private Map<String, BillProduct> selectedProducts = Collections.synchronizedMap(new LinkedHashMap<>());
    private Map<String, SkuEntity> selectedSkus = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Holds the stored bills read in the constructor.
     */
    private List<BillBean> billList;

    public BillSelectViewModel(@NonNull Application application) {
        super(application);

        // Reads the stored bills off the main thread and registers each bill, each of its products
        // and each of their SKUs as selected.
        ThreadUtil.runOnDiskIo(new Runnable() {
            @Override
            public void run() {
                //先获取缓存的数据。
                billList = billData.getAllBill();

                if (billList != null && billList.size() > 0) {
                    for (BillBean billBean : billList) {
                        selectedBills.put(billBean.getId(), billBean);
                        if (billBean.products != null && billBean.products.size() > 0) {
                            for (BillProduct billProduct : billBean.products) {
                                selectedProducts.put(billProduct.id, billProduct);
                                if (billProduct.skus != null && billProduct.skus.size() > 0) {
                                    // A product with at least one SKU is flagged isSku wherever
                                    // the maps are filled.
                                    billProduct.isSku = true;
                                    for (SkuEntity sku : billProduct.skus) {
                                        selectedSkus.put(sku.getSkuStockId(), sku);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    LiveData<List<BillBean>> getBillLiveData() {
        return billLiveData;
    }

    public PickParams getPickParams() {
        return pickParams;
    }

    /**
     * customerId is always replaced, even by null; product id and name are set only when both are
     * non-empty, otherwise the previous product filter stays.
     */
    public void setCustomer(String clientId, String productId, String name) {
        pickParams.customerId = clientId;
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(productId)) {
            pickParams.productId = productId;
            pickParams.productName = name;
        }
    }

    public void loadFirstPage(int sortType, ValueConsumer<String> onError) {
        // Page 0 means a fresh load: it re-enables paging and asks the server for page 1.
        loadPage(0, sortType, onError);
    }

    public void loadNextPage(int sortType, ValueConsumer<String> onError) {
        // Passes the last page the server returned; loadPage requests the page after it.
        loadPage(currentPage, sortType, onError);
    }

    public void saveBills(int type, ResultCallback<String> resultCallback) {
        ThreadUtil.runOnDiskIo(() -> saveSelection(type, resultCallback));
    }

    /**
     * Reads isSelected as already set by the caller and only mirrors it into the maps, cascading
     * to every product and every SKU of the bill.
     */
    public void toggleBill(BillBean bill) {
        if (bill.isSelected) {
            addSelection(bill);
        } else {
            removeSelection(bill);
        }
    }

    /**
     * The bill may be null, the product may not. The product's SKUs follow the product's flag, and
     * the bill's own entry follows the bill's flag.
     */
    public void updateProductSelection(BillBean bill, BillProduct product) {
        if (bill != null) {
            if (bill.isSelected) {
                selectedBills.put(bill.getId(), bill);
            } else {
                selectedBills.remove(bill.getId());
            }
        }

        if (product.isSelected) {
            selectedProducts.put(product.id, product);
            if (product.skus != null && product.skus.size() > 0) {
                product.isSku = true;
                for (SkuEntity sku : product.skus) {
                    selectedSkus.put(sku.getSkuStockId(), sku);
                }
            }
        } else {
            selectedProducts.remove(product.id);
            if (product.skus != null && product.skus.size() > 0) {
                product.isSku = true;
                for (SkuEntity sku : product.skus) {
                    selectedSkus.remove(sku.getSkuStockId());
                }
            }
        }
    }

    /**
     * Bill, product and SKU may each be null and are then skipped; each non-null one enters or
     * leaves its map by its own flag, with no cascade.
     */
    public void updateSkuSelection(BillBean bill, BillProduct product, SkuEntity sku) {
        if (bill != null) {
            if (bill.isSelected) {
                selectedBills.put(bill.getId(), bill);
            } else {
                selectedBills.remove(bill.getId());
            }
        }

        if (product != null) {
            if (product.isSelected) {
                selectedProducts.put(product.getId(), product);
            } else {
                selectedProducts.remove(product.getId());
            }
        }

        if (sku != null) {
            if (sku.isSelected) {
                selectedSkus.put(sku.getSkuStockId(), sku);
            } else {
                selectedSkus.remove(sku.getSkuStockId());
            }
        }
    }

    public void setParams(PickParams params) {
        // Copies into the existing object so pageRequest keeps pointing at the current parameters.
        pickParams.copy(params);
    }


    /**
     * The callback runs only on success; an error is dropped without any report to the caller.
     */
    public void loadAbcClassification(String customerId, ValueConsumer<Integer> onSuccess) {
        clientRepository.getCustomer(customerId, new ResultCallback<ClientBean>() {
            @Override
            public void onSuccess(@NonNull ClientBean data) {
                onSuccess.accept(data.getAbcClassification());
            }

            @Override
            public void onError(@NonNull String message) {
            }
        });
    }

    private void loadPage(int pageNumber, int sortType, ValueConsumer<String> onError) {
        // Example: a call with 0 requests page 1; if the reply says page 1 of 3, loadNextPage then
        // passes 1 and page 2 is requested; after a reply of page 3 of 3 the next call returns at
        // once.
        if (pageNumber == 0) {
            hasMorePages = true;
        } else if (!hasMorePages) {
            // Hides the loading indicator here, since no request follows that would hide it.
            DialogHelper.hideLoading();
            return;
        }

        pageRequest.setCurrentPage(pageNumber + 1);
        String sortField = "";
        // Sort types 1 and 2 sort by lackQty, 3 and 4 by date, and 2 and 4 are descending; any
        // other value sends an empty field in ascending order.
        if (sortType == 1 || sortType == 2) { sortField = "lackQty"; }
        if (sortType == 3 || sortType == 4) { sortField = "date"; }
        pageRequest.setSortField(sortField);
        pageRequest.setSortType(sortType == 2 || sortType == 4 ? "desc" : "asc");

        billRepository.getSendBillList(pageRequest, new ResultCallback<ResponseListBean<BillBean>>() {
                        @Override
                        public void onSuccess(ResponseListBean<BillBean> data) {
                            // Marking a page walks the selection maps, so it is moved to the disk
                            // IO thread.
                            ThreadUtil.runOnDiskIo(new Runnable() {
                                @Override
                                public void run() {
                                    if (data != null) {
                                        // The server's page number replaces the requested one and
                                        // feeds the next loadNextPage call.
                                        currentPage = data.getCurrentPage();
                                        int allPage = data.getTotalPage();
                                        pageRequest.setCurrentPage(currentPage);
                                        if (allPage <= currentPage) {
                                            hasMorePages = false;
                                        }
                                        List<BillBean> billBeans = data.getList();
                                        if (billBeans != null) {
                                            for (BillBean bean : billBeans) {
                                                // Quantity starts at "0" and is carried over only
                                                // from a stored selection whose quantity is above
                                                // zero.
                                                bean.totalQuantity = "0";
                                                //订单选中
                                                boolean isBillContain = selectedBills.containsKey(bean.getId());
                                                if (isBillContain) {
                                                    BillBean selected = selectedBills.get(bean.getId());
                                                    // A bill stays unselected when its stored
                                                    // totalQuantity parses to zero or less.
                                                    if (selected != null && DecimalMath.parseQuantity(selected.totalQuantity) > 0) {
                                                        bean.isSelected = true;
                                                        bean.totalQuantity = selected.totalQuantity;
                                                    }
                                                }
                                                //处理商品选中
                                                List<BillProduct> products = bean.products;
                                                if (products != null && products.size() > 0) {
                                                    for (BillProduct product : products) {
                                                        boolean isProductContain = selectedProducts.containsKey(product.getId());
                                                        // A product is restored only when its bill id is
                                                        // also in the map, even if that bill stayed
                                                        // unselected for a zero quantity, and only with a
                                                        // stored quantity above zero.
                                                        if (isBillContain && isProductContain) {
                                                            BillProduct selectedProduct = selectedProducts.get(product.getId());
                                                            if (selectedProduct != null && selectedProduct.quantity > 0) {
                                                                product.isSelected = true;
                                                                product.quantity = selectedProduct.quantity;
                                                            }
                                                        }
                                                        //处理sku选中
                                                        List<SkuEntity> skus = product.skus;
                                                        if (skus != null && skus.size() > 0) {
                                                            product.isSku = true;
                                                            for (SkuEntity sku : skus) {
                                                                boolean isSkuContain = selectedSkus.containsKey(sku.getSkuStockId());
                                                                // An SKU needs bill, product and SKU ids all present
                                                                // in the maps, plus a positive stored quantity.
                                                                if (isBillContain && isProductContain && isSkuContain) {
                                                                    SkuEntity selectedSku = selectedSkus.get(sku.getSkuStockId());
                                                                    if (selectedSku != null && selectedSku.quantity > 0) {
                                                                        sku.isSelected = true;
                                                                        sku.quantity = selectedSku.quantity;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Read off the main thread to build the combined list.
                                            List<BillBean> sourceData = billLiveData.getValue();
                                            // Later pages go after everything already shown, e.g.
                                            // page 2's bills follow page 1's; a reply for page 1
                                            // replaces the list.
                                            if (sourceData != null && currentPage != 1) {
                                                billBeans.addAll(0, sourceData);
                                            }
                                            // LiveData.setValue must run on the main thread.
                                            ThreadUtil.runOnMainThread(() -> billLiveData.setValue(billBeans));
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(@NonNull String message) {
                            // Failures go to the caller's handler; hasMorePages and currentPage
                            // stay unchanged.
                            onError.accept(message);
                        }
                    });
    }

    private void saveSelection(int type, ResultCallback<String> resultCallback) {
        // Distinct bill numbers, counted to enforce the single-bill rule for type 3.
        List<String> selectedBillNo = new ArrayList<>();
        // Iterates a copy of the map's values rather than the live map.
        List<BillBean> billList = new ArrayList<>(selectedBills.values());
        for (BillBean selectedBill : billList) {
            if (!selectedBillNo.contains(selectedBill.getBillNo())) {
                selectedBillNo.add(selectedBill.getBillNo());
            }
            // Bills with a nonzero key have the key reset to 0 on the bill, every product and
            // every SKU, and keep all their products unpruned.
            if (selectedBill.getKey() != 0L) {
                selectedBill.setKey(0L);
                List<BillProduct> products = selectedBill.products;
                if (products != null && products.size() > 0) {
                    for (BillProduct product : products) {
                        product.setKey(0L);
                        List<SkuEntity> skus = product.skus;
                        if (skus != null && skus.size() > 0) {
                            for (SkuEntity sku : skus) {
                                sku.setKey(0L);
                            }
                        }
                    }
                }
            } else {
                // Bills with key 0 lose their unselected products and, inside each selected
                // product, their unselected SKUs; collecting removals first avoids changing a list
                // while iterating it.
                List<BillProduct> products = selectedBill.products;
                if (products != null && products.size() > 0) {
                    List<BillProduct> removeProducts = new ArrayList<>();
                    for (BillProduct product : products) {
                        if (product.isSelected) {
                            List<SkuEntity> skus = product.skus;
                            if (skus != null && skus.size() > 0) {
                                List<SkuEntity> removeSkus = new ArrayList<>();
                                for (SkuEntity sku : skus) {
                                    if (!sku.isSelected) {
                                        removeSkus.add(sku);
                                    }
                                }
                                skus.removeAll(removeSkus);
                            }
                        } else {
                            removeProducts.add(product);
                        }
                    }
                    products.removeAll(removeProducts);
                }
            }
        }

        // Type 3 accepts only one bill number: two selected bills with different numbers give the
        // warning and nothing is written.
        if (type == 3 && selectedBillNo.size() > 1) {
            ThreadUtil.runOnMainThread(() -> showSingleBillWarning(resultCallback));
        } else {
            // The store is emptied and the whole selection written again; the callback then runs
            // on the main thread once insertion finishes.
            billData.deleteAllBillDirectly();
            billData.insertBills(billList, () -> notifyEmptyResultLater(resultCallback));
        }
    }

    private static void showSingleBillWarning(ResultCallback<String> resultCallback) {
        resultCallback.onError(AppResources.getString(R.string.only_one_bill_selected));
    }

    private static void notifyEmptyResultLater(ResultCallback<String> resultCallback) {
        ThreadUtil.runOnMainThread(() -> notifyEmptyResult(resultCallback));
    }

    private static void notifyEmptyResult(ResultCallback<String> resultCallback) {
        // Success carries an empty string as its result value.
        resultCallback.onSuccess("");
    }

    private void addSelection(BillBean bill) {
        selectedBills.put(bill.getId(), bill);
        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                selectedProducts.put(product.id, product);
                //处理sku选中
                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    product.isSku = true;
                    for (SkuEntity sku : skus) {
                        selectedSkus.put(sku.getSkuStockId(), sku);
                    }
                }
            }
        }
    }

    private void removeSelection(BillBean bill) {
        selectedBills.remove(bill.getId());
        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                selectedProducts.remove(product.id);
                //处理sku选中
                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    product.isSku = true;
                    for (SkuEntity sku : skus) {
                        selectedSkus.remove(sku.getSkuStockId());
                    }
                }
            }
        }
    }

}
