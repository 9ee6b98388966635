/*
 * Keeps a paged product list for one warehouse in LiveData and wraps the product, share and
 * focus-count services for a screen. setStore records the warehouse id in the filter params, and
 * loadProducts fetches nothing until a warehouse id is present. reloadFirstPage and loadNextPage
 * both go through loadProducts, which sets the request page, applies the filter, and on success
 * either replaces the list with page one or appends the new page after the items already held. The
 * remaining methods each make one service call and forward success to the caller's consumer or
 * callback, with failures going to a toast or to that callback.
 */
package home.product;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.FocusCountApi;
import app.api.ProductApi;
import app.api.ShareApi;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.product.filter.ProductParamsHelper;
import app.ui.BindingListAdapter;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.main.home.FocusCountBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.search.ProductFilterBean;
import com.welbelor.jdxs.bean.product.search.ProductParams;
import com.welbelor.jdxs.bean.product.search.ProductResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.bean.system.StoreBean;

import java.util.List;

import net.ResultCallback;

public class ProductViewModel extends AndroidViewModel {
    private final FocusCountApi focusRepository;                        //关注数仓库
    private final ProductApi productRepository;                         //商品数据仓库
    private final ShareApi imageRepository;                             //图片仓库
    private final ListRequest<ProductParams> request;                   //列表请求参数
    private final ProductParams filterParams;                           //过滤参数
    private final MutableLiveData<List<ProductBean>> productList;       //商品列表
    /**
     * Starts at -1 and is then taken from each successful response, so loadNextPage asks for the
     * page after the last one the server reported.
     */
    private int currentPage;                                            //当前页码

    public ProductViewModel(Application application) {
        super(application);

        currentPage = -1;
        focusRepository = FocusCountApi.create();
        productRepository = ProductApi.create();
        imageRepository = ShareApi.create();
        filterParams = new ProductParams();
        request = new ListRequest<>(1, filterParams);
        productList = new MutableLiveData<>();

        // A null list means nothing is loaded yet, so the first successful page replaces it rather
        // than being appended.
        productList.setValue(null);
    }

    /**
     * False until setStore supplies a non-empty warehouse id, which keeps loadProducts from
     * sending any request.
     */
    private boolean hasWarehouse() {
        return request != null && request.getParams() != null && !TextUtils.isEmpty(request.getParams().getWarehouseId());
    }

    /**
     * page is the number of the page already held; the request asks for page + 1, so
     * reloadFirstPage passes 0 to ask for page 1, and after the server reports page 2 loadNextPage
     * asks for page 3. The refresh spinner is switched off on every exit path.
     */
    private void loadProducts(Context context, int page, ProductFilterBean filterBean, SwipeRefreshLayout refreshLayout, BindingListAdapter adapter) {
        if (!hasWarehouse()) {
            refreshLayout.setRefreshing(false);
            return;
        }

        refreshLayout.setRefreshing(true);
        request.setCurrentPage(1 + page);
        ProductParamsHelper.applyFilter(request, filterBean);

        productRepository.getProductPage(request, new ResultCallback<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response) {
                refreshLayout.setRefreshing(false);

                ResponseListBean<ProductBean> listBean = response.getData();
                if (listBean != null) {
                    currentPage = listBean.getCurrentPage();
                    int totalPage = listBean.getTotalPage();
                    // The server's page number overrides the requested one, keeping the request
                    // and currentPage in step.
                    request.setCurrentPage(currentPage);
                    // Once the last page is reached the adapter's action callback is cleared, e.g.
                    // totalPage 3 and currentPage 3 clear it.
                    if (totalPage <= currentPage) {
                        adapter.setActionCallback(null);
                    }
                    List<ProductBean> newList = listBean.getList();
                    // A response with no list leaves the held products as they are, though
                    // currentPage has already moved.
                    if (newList != null) {
                        List<ProductBean> existList = productList.getValue();
                        // Page one, or having no list yet, replaces the contents, so a reload
                        // drops earlier pages.
                        if (existList == null || currentPage == 1) {
                            productList.setValue(newList);
                        } else {
                            // Puts the held items in front of the new page's list, keeping older
                            // pages first; e.g. 20 held plus 20 new publishes 40.
                            newList.addAll(0, existList);
                            productList.setValue(newList);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(context, msg);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the product by id only as a check: the response body is ignored and the original
     * bean goes to consumer on success; on failure any loading dialog is hidden, the message is
     * toasted, and consumer is not called.
     */
    void verifyProduct(Context context, ProductBean bean, ValueConsumer<ProductBean> consumer) {
        productRepository.getProduct(bean.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                consumer.accept(bean);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    /**
     * Passes on the second comma-separated field of the result, e.g. "x,y" and "x,y,z" both yield
     * "y", or the whole result when it is null or has no comma.
     */
    void loadBarcodeImage(Context context, String id, ValueConsumer<String> consumer) {
        imageRepository.loadProductQrCode(id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String result1 = null;
                if (result != null && result.contains(",")) {
                    String[] split = result.split(",");
                    result1 = split[1];
                }
                if (result1 == null) {
                    result1 = result;
                }
                consumer.accept(result1);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    LiveData<List<ProductBean>> getProducts() {
        return productList;
    }

    void loadOnlineInfo(Context context, final ProductBean product, final ResultCallback<OnlineBean> callback) {
        DialogHelper.showLoadingText(context, productRepository.getRequestTag());
        productRepository.getVirtualStock(product.getId(), new ResultCallback<OnlineBean>() {
            @Override
            public void onSuccess(OnlineBean onlineBean) {
                // Copies the id and name from the product onto the returned bean before hiding the
                // loading dialog; OnlineSkuDialog shows productName in its header.
                onlineBean.productId = product.getId();
                onlineBean.productName = product.getName();
                DialogHelper.hideLoading();
                callback.onSuccess(onlineBean);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    void loadFocusCount(Context context, ValueConsumer<FocusCountBean> consumer) {
        focusRepository.loadFocusCount(new ResultCallback<FocusCountBean>() {
            @Override
            public void onSuccess(FocusCountBean bean) {
                consumer.accept(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors are only toasted; consumer is not called.
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    /**
     * A null store leaves the current warehouse id, and with it hasWarehouse, unchanged.
     */
    void setStore(StoreBean bean) {
        if (bean != null) {
            filterParams.setWarehouseId(bean.getSid());
        }
    }

    /**
     * Hides the loading dialog on both paths before forwarding, so it does not outlive the
     * request.
     */
    void takeOffline(Context context, final ProductBean product, final ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, productRepository.getRequestTag());
        productRepository.setOffLine(product.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                callback.onSuccess(result);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    /**
     * Same pattern as takeOffline, sending the whole OnlineBean with its SKU quantities.
     */
    void publishOnline(Context context, OnlineBean bean, final ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, productRepository.getRequestTag());
        productRepository.setUpLine(bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                callback.onSuccess(result);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    void reloadFirstPage(Context context, ProductFilterBean filterBean, SwipeRefreshLayout refreshLayout, BindingListAdapter listAdapter) {
        loadProducts(context, 0, filterBean, refreshLayout, listAdapter);
    }

    /**
     * Before any successful load currentPage is -1, so this asks for page 0.
     */
    void loadNextPage(Context context, ProductFilterBean filterBean, SwipeRefreshLayout refreshLayout, BindingListAdapter listAdapter) {
        loadProducts(context, currentPage, filterBean, refreshLayout, listAdapter);
    }
}
