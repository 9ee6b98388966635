/*
 * Loads one bill's header, copies its customer and warehouse into the request parameter objects,
 * then serves a paged product index and product details for that bill. loadBill has to finish
 * first, because it sets billType, which selects both the index request and the detail-loading
 * path. refreshProducts and loadMoreProducts share currentPage, hasMore and listRequest. Pages
 * collect in the productList LiveData: page 1 replaces it, and each later page is appended after
 * the rows already loaded. Details for bill types 10 and 44 are built by SaleProductBuilder, and
 * for type 20 they are fetched with a comma-joined string of product ids.
 */
package app.bill3;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ProductListApi;
import app.bill.sale.SaleProductBuilder;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.bill.BillProductDetailParams;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductParams;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailParams;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.repository.BillData;

import net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class BillProductViewModel extends AndroidViewModel {

    private final BillData billData;
    private final ProductListApi productRepository;
    private final BillProductParams productParams;
    private final BillProductSaleDetailParams saleDetailParams;
    private final BillProductDetailParams detailParams;
    /**
     * Page number last reported by the server; loadMoreProducts passes it on, and loadProductPage
     * asks for the page after it.
     */
    private int currentPage;
    /**
     * Set to true on every refresh and cleared once the reported page reaches the total page
     * count; while false, loadMoreProducts sends nothing.
     */
    private boolean hasMore;
    /**
     * Built with productParams and page 1; later searches change productParams and the page on
     * this same object instead of building a new request.
     */
    private final ListRequest<BillProductParams> listRequest;
    /**
     * Stays 0 until a bill header arrives, and with 0 neither branch of loadProductDetails runs.
     */
    private int billType;
    private final MutableLiveData<List<BillProductIndexBean>> productList;

    public BillProductViewModel(@NonNull Application application) {
        super(application);
        billData = BillData.getInstance();
        productRepository = ProductListApi.create();
        productParams = new BillProductParams();
        detailParams = new BillProductDetailParams();
        saleDetailParams = new BillProductSaleDetailParams();
        listRequest = new ListRequest<>(1, productParams);
        productList = new MutableLiveData<>();
        // Starting at null means the first successful page is stored as it is, not merged with
        // earlier rows.
        productList.setValue(null);
    }

    LiveData<List<BillProductIndexBean>> getProductList() {
        return productList;
    }

    /**
     * The header is read through BillData and comes back through onBillHeaderLoaded, so callback
     * runs only after the parameter objects hold this bill's customer and warehouse.
     */
    public void loadBill(long billId, ValueConsumer<BillEntity> callback) {
        billData.getBillHeader(billId, entity -> onBillHeaderLoaded(callback, entity));
    }

    /**
     * entity is used without a null check. Types other than 10, 44 and 20 set only productParams.
     */
    private void onBillHeaderLoaded(ValueConsumer callback, BillEntity entity) {
        billType = entity.getBillType();
        String warehouseId = entity.getWarehouseId();
        String customerId = entity.getCustomerId();

        productParams.setCustomerId(customerId);
        productParams.setWarehouseId(warehouseId);

        switch (billType) {
            case 10:
            case 44:
                saleDetailParams.setCustomerId(customerId);
                saleDetailParams.setWarehouseId(warehouseId);
                break;
            case 20:
                detailParams.setCustomerId(customerId);
                detailParams.setWarehouseId(warehouseId);
                break;
        }

        // The consumer is posted to the main thread so it can update views. It runs after billType
        // is set, so product loads started from it use the right type.
        ThreadUtil.runOnMainThread(() -> deliverBill(callback, entity));
    }


    private static void deliverBill(ValueConsumer callback, BillEntity entity) {
        callback.accept(entity);
    }

    /**
     * Bill types other than 10, 44 and 20 do nothing here, and callback is never called.
     */
    void loadProductDetails(Context context, List<BillProductIndexBean> selectedList, ValueConsumer<List<BillProduct>> callback) {
        // bill types 10 and 44 use the sale detail params, type 20 loads details by product ids
        switch (billType) {
            case 10:
            case 44:
                SaleProductBuilder.buildSaleProducts(
                        context, billType, productRepository, saleDetailParams,
                        selectedList, callback);
                break;
            case 20:
                // Ids are gathered in the order of the selected list.
                List<String> ids = new ArrayList<>();
                for (BillProductIndexBean bean : selectedList) {
                    ids.add(bean.getId());
                }
                fetchProductDetailsByIds(context, ids, callback);
                break;
        }
    }

    /**
     * Example: ids ["a", "b", "c"] are joined as "a,b,c,", and the last comma is then removed. If
     * ids is null or empty, detailParams keeps the productIds from an earlier call and the request
     * is still sent.
     */
    void fetchProductDetailsByIds(final Context context, List<String> ids,
                                  final ValueConsumer<List<BillProduct>> callback) {
        if (ids != null && ids.size() > 0) {
            StringBuilder id = new StringBuilder();
            for (String productId : ids) {
                id.append(productId).append(",");
            }
            id.deleteCharAt(id.length() - 1);
            detailParams.setProductIds(id.toString());
        }
        // The loading dialog is tied to the repository's request tag, and both result branches
        // hide it.
        DialogHelper.showLoadingText(context, productRepository.getRequestTag());
        productRepository.loadBuyProductDetail(detailParams, new ResultCallback<List<BillProduct>>() {
            @Override
            public void onSuccess(List<BillProduct> value) {
                callback.accept(value);
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, message);
            }
        });
    }

    void refreshProducts(int indexType, String keyword, ValueConsumer<String> callback) {
        // Outstanding requests are cancelled, and paging restarts from page 0 with hasMore reset,
        // so a new keyword or tab starts a fresh list.
        productRepository.cancelRequests();
        hasMore = true;
        loadProductPage(indexType, 0, keyword, callback);
    }

    void loadMoreProducts(int indexType, String keyword, ValueConsumer<String> callback) {
        if (hasMore) {
            loadProductPage(indexType, currentPage, keyword, callback);
        }
    }

    private void loadProductPage(int indexType, int page, String keyword,
                                 ValueConsumer<String> callback) {
        // page counts the pages already loaded, so refresh asks for page 1, and loadMore after
        // page 2 asks for page 3.
        listRequest.setCurrentPage(page + 1);
        productParams.setSearchValue(keyword);

        productRepository.loadProductIndex(billType, indexType, listRequest,
                new ResultCallback<ResponseListBean<BillProductIndexBean>>() {

                    @Override
                    public void onSuccess(ResponseListBean<BillProductIndexBean> value) {
                        if (value != null) {
                            // The server's page number overrides the requested one. Example:
                            // currentPage 3 with totalPage 3 sets hasMore to false, so later
                            // loadMore calls do nothing.
                            currentPage = value.getCurrentPage();
                            int totalPage = value.getTotalPage();
                            listRequest.setCurrentPage(currentPage);
                            if (totalPage <= currentPage) {
                                hasMore = false;
                            }
                            List<BillProductIndexBean> list = value.getList();
                            if (list != null) {
                                List<BillProductIndexBean> oldList = productList.getValue();
                                // A page-1 response replaces whatever is shown. Later pages insert
                                // the old rows in front of the new ones in the returned list, and
                                // that list is then posted.
                                if (oldList != null && currentPage != 1) {
                                    list.addAll(0, oldList);
                                    productList.setValue(list);
                                } else {
                                    productList.setValue(list);
                                }
                            }
                        } else {
                            // A null response clears the list, while a response with a null list
                            // leaves it unchanged.
                            productList.setValue(null);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Errors only reach callback, and productList keeps its current rows.
                        callback.accept(message);
                    }
                });
    }
}
