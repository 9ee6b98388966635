/*
 * Calls the sale-order endpoints: a paged order list, the lines of one order, and full product
 * details for chosen products of an order. Each method issues an authenticated GET, parses the
 * JSON and reports through the caller's callback, with transport errors forwarded unchanged. The
 * list and order-line calls hide the shared loading dialog from DialogHelper before calling back,
 * on success and on error alike. The detail call parses its body through BillProductHelper on a
 * network thread.
 */
package app.api;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderParams;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderResponse;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductResponse;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.bill.BillProductHelper;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.exec.ThreadUtil;

public class SaleOrderApi extends ApiClient {

    private SaleOrderApi() {
        requestTag = SaleOrderApi.class.getName();
    }

    public static SaleOrderApi create() {
        return new SaleOrderApi();
    }

    private static final String saleOrderPageUrl = ApiConfig.BILL_API + "sale-order/app-page";

    /**
     * 获取订单列表.
     *
     * @param request   request
     * @param callback0 结果回调
     */
    public void loadSaleOrderPage(ListRequest<BillOrderHeaderParams> request,
                                  final ResultCallback<ResponseListBean<BillOrderHeaderBean>> callback0) {

        // request.toString() supplies the query string, paging included, so request must not be
        // null here.
        getWithAuth(661, saleOrderPageUrl
                + request.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is hidden before parsing, so it is gone whatever the parse produces.
                DialogHelper.hideLoading();
                ResponseBean responses = GsonUtils.fromJson2(result, BillOrderHeaderResponse.class);
                if (responses != null) {
                    // Only the parse is checked, so a parsed body without data passes null to
                    // onSuccess.
                    callback0.onSuccess((ResponseListBean<BillOrderHeaderBean>) responses.getData());
                } else {
                    notifyDataError(callback0, 661);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback0.onError(error);
            }
        });
    }

    private static final String saleOrderProductUrl = ApiConfig.BILL_API + "sale-order/product";

    private static final String saleOrderProductDetailUrl = ApiConfig.BILL_API + "sale-order/product-detail";

    /**
     * 销售订单,获取商品列表.
     *
     * @param billId          billId
     * @param productIds      productIds
     * @param warehouseId     warehouseId
     * @param requestCallback 结果回调
     */
    public void loadOrderProductDetails(
            String billId,
            ArrayList<String> productIds, String warehouseId,
            final ResultCallback<List<BillProduct>> requestCallback) {
        // A null or empty id list fails at once with the request_parse_error text formatted with
        // 663, and no request is sent.
        if (productIds == null || productIds.size() < 1) {
            requestCallback.onError(AppResources.getFormattedString(R.string.request_parse_error, 663));
            return;
        }
        StringBuilder idsString = new StringBuilder();
        for (String id : productIds) {
            idsString.append(id).append(",");
        }
        // The loop leaves one trailing comma, removed here; the list is known to be non-empty, so
        // there is always a character to delete. Example: ids a and b give "a,b", which URL
        // encoding turns into "a%2Cb".
        idsString.deleteCharAt(idsString.length() - 1);
        String productIdString = "";
        try {
            // Java always supports UTF-8, so the catch branch, which would leave productIdString
            // empty, is not reached in practice.
            productIdString = URLEncoder.encode(idsString.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = saleOrderProductDetailUrl + "?billId=" + billId
                + "&productIds=" + productIdString + "&warehouseId=" + warehouseId;
        getWithAuth(663, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // Parsing runs on a network thread, and the success callback is called on that
                // same thread, while the failure path is posted back with runOnMainThread.
                ThreadUtil.runOnNetwork(new Runnable() {
                    @Override
                    public void run() {
                        List<BillProduct> products = BillProductHelper.parseProducts(result, true);
                        if (products != null) {
                            requestCallback.onSuccess(products);
                        } else {
                            ThreadUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    returnError(requestCallback);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(String errorInfo) {
                requestCallback.onError(errorInfo);
            }
        });
    }

    /**
     * Reports a failed parse of the product-detail request with code 663 through notifyDataError.
     */
    private void returnError(final ResultCallback<List<BillProduct>> requestCallback) {
        notifyDataError(requestCallback, 663);
    }

    /**
     * 销售订单.
     *
     * @param billId    billId
     * @param callback0 结果回调
     */
    public void loadOrderProducts(
            String billId,
            final ResultCallback<List<BillOrderProductBean>> callback0) {
        String url = saleOrderProductUrl + "?billId=" + billId;
        getWithAuth(662, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                // A null parse goes to notifyDataError with 662, while a parsed body without data
                // reaches onSuccess as null.
                ResponseBean responseBean = GsonUtils.fromJson2(result, BillOrderProductResponse.class);
                if (responseBean != null) {
                    callback0.onSuccess((List<BillOrderProductBean>) responseBean.getData());
                } else {
                    notifyDataError(callback0, 662);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback0.onError(error);
            }
        });
    }
}
