/*
 * Wraps the bill-product endpoints used when building purchase and sale documents: paged product
 * indexes chosen by bill type and tab mode, sale product details for a set of chosen batches, and
 * purchase product details. Each method builds a URL from static endpoint constants and the
 * caller's parameters, issues an authenticated GET through ApiClient, parses the JSON and reports
 * to the caller's callback, with transport errors forwarded unchanged. The index loader also
 * reshapes sale results so that each batch of a batch-managed product becomes its own row.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.BillProductDetailParams;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductIndexResponse;
import com.welbelor.jdxs.bean.bill.BillProductParams;
import com.welbelor.jdxs.bean.bill.BillProductSaleBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailParams;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailResponse;
import com.welbelor.jdxs.bean.bill.BillProductTopResponse;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.ArrayList;
import java.util.List;

import app.bill.BillProductHelper;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.UrlParams;
import net.ApiClient;
import net.ResultCallback;
import app.config.ApiConfig;

/**
 * 单据商品列表接口调用
 */
public class ProductListApi extends ApiClient {

    private ProductListApi() {
        requestTag = ProductListApi.class.getName();
    }

    public static ProductListApi create() {
        return new ProductListApi();
    }

    private static final String buyProductPageUrl = ApiConfig.BILL_API + "buy/product-page";

    /**
     * 获取单据商品列表
     *
     * @param detailParams detailParams
     * @param products     products
     * @param callback     .
     */
    public void loadSaleProductDetail(final BillProductSaleDetailParams detailParams,
                                      final List<BillProductSaleBean> products,
                                      final ResultCallback<List<BillProductSaleDetailBean>> callback) {
        // The batches must be serialized into detailParams before buildQueryString runs, because
        // the query string is read from that params object; the call also changes the caller's
        // detailParams.
        detailParams.setBatchListJson(GsonUtils.toJsonShared(products));
        String url = saleProductDetailUrl + UrlParams.buildQueryString(detailParams);
        getWithAuth(655, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                ResponseBean response = GsonUtils.fromJson2(result, BillProductSaleDetailResponse.class);
                // Only the parse is checked, so a parsed body without data passes null to
                // onSuccess.
                if (response != null) {
                    callback.onSuccess((List<BillProductSaleDetailBean>) response.getData());
                } else {
                    notifyDataError(callback, 655);
                }
            }

            @Override
            public void onError(String errorInfo) {
                callback.onError(errorInfo);
            }
        });
    }

    private static final String buyHotTop50Url = ApiConfig.BILL_API + "buy/product-hot-top50";
    private static final String buyLackStockUrl = ApiConfig.BILL_API + "buy/product-lack-stock";
    private static final String buyRecentBuyUrl = ApiConfig.BILL_API + "buy/product-recent-buy";

    /**
     * 获取商品列表
     *
     * @param billType mBillType
     * @param mode     mode
     * @param request  request
     * @param callback .
     */
    public void loadProductIndex(
            final int billType,
            final int mode,
            ListRequest<BillProductParams> request,
            final ResultCallback<ResponseListBean<BillProductIndexBean>> callback) {
        // With no request or no params the method returns without sending anything and without
        // calling either callback method.
        if (request == null || request.getParams() == null) {
            return;
        }
        String url = "";
        int requestCode = 0;
        final BillProductParams params = request.getParams();
        // billType 20 uses the buy endpoints and 10 the sale endpoints, each with its own request
        // code per mode; 44 always uses the sale page with no status filter.
        switch (billType) {
            case 20: {
                switch (mode) {
                    case 0: {
                        url = buyProductPageUrl + request.toString();
                        requestCode = 640;
                        break;
                    }
                    case 1: {
                        // The hot-top-50 list is not paged, so only the warehouse id is sent
                        // instead of the request's full query string.
                        url = buyHotTop50Url + "?warehouseId=" + params.getWarehouseId();
                        requestCode = 644;
                        break;
                    }
                    case 2: {
                        url = buyLackStockUrl + request.toString();
                        requestCode = 645;
                        break;
                    }
                    case 3: {
                        url = buyRecentBuyUrl + request.toString();
                        requestCode = 646;
                        break;
                    }
                }
                break;
            }
            case 10: {
                switch (mode) {
                    case 0: {
                        // Sale modes share one page endpoint and differ only by the status written
                        // into params before request.toString() builds the query; the empty status
                        // in modes 0 and 1 overwrites any value set by an earlier call on the same
                        // params.
                        params.setStatus("");
                        url = saleProductPageUrl + request.toString();
                        requestCode = 650;
                        break;
                    }
                    case 1: {
                        params.setStatus("");
                        url = saleRecentSaleUrl + request.toString();
                        requestCode = 654;
                        break;
                    }
                    case 2: {
                        params.setStatus("1");
                        url = saleProductPageUrl + request.toString();
                        requestCode = 651;
                        break;
                    }
                    case 3: {
                        params.setStatus("2");
                        url = saleProductPageUrl + request.toString();
                        requestCode = 652;
                        break;
                    }
                    case 4: {
                        params.setStatus("4");
                        url = saleProductPageUrl + request.toString();
                        requestCode = 653;
                        break;
                    }
                }
                break;
            }
            case 44: {
                params.setStatus("");
                url = saleProductPageUrl + request.toString();
                requestCode = 650;
                break;
            }
        }
        getWithAuth(requestCode, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The hot-top-50 response is a plain list, so it is wrapped as a single page (page
                // 1 of 1) to give callers the same ResponseListBean shape as the paged modes.
                if (mode == 1 && billType == 20) {
                    ResponseBean responseBean = GsonUtils.fromJson2(result, BillProductTopResponse.class);
                    if (responseBean != null) {
                        ResponseListBean<BillProductIndexBean> listBean = new ResponseListBean<>();
                        listBean.setCurrentPage(1);
                        listBean.setTotalPage(1);
                        listBean.setList((List<BillProductIndexBean>) responseBean.getData());
                        callback.onSuccess(listBean);
                    } else {
                        // In this method a body that fails to parse is reported as onSuccess(null)
                        // rather than through notifyDataError.
                        callback.onSuccess(null);
                    }
                } else {
                    ResponseBean responseBean = GsonUtils.fromJson2(result, BillProductIndexResponse.class);
                    if (responseBean != null) {
                        ResponseListBean<BillProductIndexBean> listBean = (ResponseListBean<BillProductIndexBean>) responseBean.getData();
                        // Sale results are reshaped so that a batch product with several batches
                        // becomes one row per batch. Example: a product with batches A (stock 3)
                        // and B (stock 5) yields two rows, each with a one-element batch list and
                        // its stock set to that batch's formatted stock.
                        if ((billType == 10 || billType == 44) && listBean != null) {
                            List<BillProductIndexBean> result2 = listBean.getList();
                            if (result2 != null && result2.size() > 0) {
                                List<BillProductIndexBean> result3 = new ArrayList<>();
                                for (BillProductIndexBean indexBean : result2) {
                                    if (indexBean.isBatch()) {
                                        List<BatchBean> batches = indexBean.getBatchList();
                                        if (batches != null && batches.size() > 1) {
                                            // The batch list is cleared before cloning so each
                                            // JSON copy starts without the full list and then
                                            // receives only its own batch.
                                            indexBean.setBatchList(null);
                                            for (BatchBean batchBean : batches) {
                                                BillProductIndexBean newBean = GsonUtils.cloneViaJson(indexBean, BillProductIndexBean.class);
                                                List<BatchBean> newBatches = new ArrayList<>();
                                                newBatches.add(batchBean);
                                                newBean.setBatchList(newBatches);
                                                newBean.setStock(DecimalMath.formatQuantity(batchBean.getStock()));
                                                result3.add(newBean);
                                            }
                                        } else {
                                            // A batch product with exactly one batch stays one row
                                            // but shows that batch's stock; with no batch list it
                                            // is kept unchanged.
                                            if (batches != null && batches.size() == 1) {
                                                indexBean.setStock(DecimalMath.formatQuantity(batches.get(0).getStock()));
                                            }
                                            result3.add(indexBean);
                                        }
                                    } else {
                                        result3.add(indexBean);
                                    }
                                }
                                // The reshaped list replaces the page's list, so the row count can
                                // be larger than the number of products the server returned.
                                listBean.setList(result3);
                            }
                        }
                        callback.onSuccess(listBean);
                    } else {
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onError(String errorInfo) {
                callback.onError(errorInfo);
            }
        });
    }

    private static final String buyProductDetailUrl = ApiConfig.BILL_API + "buy/product-detail";

    /**
     * 获取商品详情
     *
     * @param detailParams detailParams
     * @param callback     .
     */
    public void loadBuyProductDetail(final BillProductDetailParams detailParams,
                                     final ResultCallback<List<BillProduct>> callback) {
        String url = buyProductDetailUrl + UrlParams.buildQueryString(detailParams);
        getWithAuth(641, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // parseProducts is called with false here, whereas the sale-order detail call in
                // SaleOrderApi passes true; a null result is reported through notifyDataError with
                // code 641.
                List<BillProduct> products = BillProductHelper.parseProducts(result, false);
                if (products != null) {
                    callback.onSuccess(products);
                } else {
                    notifyDataError(callback, 641);
                }
            }

            @Override
            public void onError(String errorInfo) {
                callback.onError(errorInfo);
            }
        });
    }

    /**
     * These sale endpoints are read by methods above; static final fields are initialized when the
     * class loads, before any of those methods can run.
     */
    private static final String saleProductPageUrl = ApiConfig.BILL_API + "sale/product-page";
    private static final String saleRecentSaleUrl = ApiConfig.BILL_API + "sale/product-recent-sale";
    private static final String saleProductDetailUrl = ApiConfig.BILL_API + "sale/product-detail";
}
