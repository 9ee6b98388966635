/*
 * Groups the inventory-count calls against the bill API: paging products to count, loading a
 * product's count detail, paging summaries, loading created and finished count records, deleting a
 * count, batch auto-creation and submitting a count bill. Every method follows the same path: it
 * builds a URL or a POST body, sends it through the inherited authenticated request, parses the
 * returned text into a response wrapper with GsonUtils and passes the wrapper's payload to the
 * caller. The methods differ in what a parse failure means: some report success with null, the
 * rest hand the callback to notifyDataError with their request id. Each transport error is
 * forwarded as the raw message.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryAutoCreateBean;
import com.welbelor.jdxs.bean.inventory.InventoryCreateBillResponse;
import com.welbelor.jdxs.bean.inventory.InventoryCreateResponse;
import com.welbelor.jdxs.bean.inventory.InventoryCreateStatisticBean;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import com.welbelor.jdxs.bean.inventory.InventoryDoneResponse;
import com.welbelor.jdxs.bean.inventory.InventoryDoneStatisticBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetailResponse;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexResponse;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class InventoryApi extends ApiClient {

    /**
     * Unlike the private constructors of several sibling clients, this one is public, so instances
     * can be made directly as well as through getInstance.
     */
    public InventoryApi() {
        super();
        requestTag = InventoryApi.class.getName();
    }

    public static InventoryApi getInstance() {
        return new InventoryApi();
    }

    /**
     * All paths hang off ApiConfig.BILL_API. inventoryPath serves both the DELETE in
     * deleteInventory and the POST in createInventoryBill.
     */
    private static final String productPagePath = ApiConfig.BILL_API + "inventory/product/page";
    private static final String productDetailPath = ApiConfig.BILL_API + "inventory/product/detail";
    private static final String inventoryPath = ApiConfig.BILL_API + "inventory";
    private static final String batchPath = ApiConfig.BILL_API + "inventory/batch";
    private static final String pagePath = ApiConfig.BILL_API + "inventory/page";
    private static final String recordDetailPath = ApiConfig.BILL_API + "inventory/record-detail";
    private static final String detailPath = ApiConfig.BILL_API + "inventory/detail";

    /**
     * Loads one page of created count records together with their statistics. The page and filters
     * come from listRequest.toString(), appended directly to recordDetailPath.
     */
    public void loadCreateRecords(ListRequest listRequest,
                                  final ResultCallback<ResponseStatisticListBean<InventoryCreateStatisticBean, BillProduct>> callback) {
        int requestId = 692;
        String url = recordDetailPath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryCreateResponse inventoryCreateResponse = GsonUtils.fromJson2(data, InventoryCreateResponse.class);
                if (inventoryCreateResponse != null) {
                    callback.onSuccess(inventoryCreateResponse.getData());
                } else {
                    // A body that does not parse is reported as a success with null, so callers
                    // must treat a null result as no records rather than wait for onError.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    /**
     * Same flow as loadCreateRecords, but against detailPath, returning finished-count statistics
     * and products; a parse failure again arrives as onSuccess(null).
     */
    public void loadDoneRecords(ListRequest listRequest,
                                final ResultCallback<ResponseStatisticListBean<InventoryDoneStatisticBean, InventoryDoneProduct>> callback) {
        int requestId = 695;
        String url = detailPath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryDoneResponse inventoryDoneResponse = GsonUtils.fromJson2(data, InventoryDoneResponse.class);
                if (inventoryDoneResponse != null) {
                    callback.onSuccess(inventoryDoneResponse.getData());
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void loadSummaryPage(ListRequest listRequest, final ResultCallback<ResponseListBean<InventorySummaryBean>> callback) {
        int requestId = 689;
        String url = pagePath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventorySummaryResponse inventorySummaryResponse = GsonUtils.fromJson2(data, InventorySummaryResponse.class);
                // Unlike the record loaders, an unparsable body here goes to notifyDataError
                // rather than succeeding with null. A parsed wrapper with no data still succeeds,
                // with null.
                if (inventorySummaryResponse != null) {
                    callback.onSuccess(inventorySummaryResponse.getData());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void loadProductDetailById(String productId, String warehouseId, final ResultCallback<InventoryProductDetail> callback) {
        int requestId = 686;
        // Both ids are joined in unchanged; productId "P1" and warehouseId "W2" give
        // productDetailPath + "?productId=P1&warehouseId=W2".
        String url = productDetailPath + "?productId=" + productId + "&warehouseId=" + warehouseId;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryProductDetailResponse inventoryProductDetailResponse = GsonUtils.fromJson2(data, InventoryProductDetailResponse.class);
                if (inventoryProductDetailResponse != null) {
                    callback.onSuccess(inventoryProductDetailResponse.getData());
                } else {
                    // A parse failure yields onSuccess(null) instead of an error, the same as the
                    // record loaders.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void loadProductIndex(ListRequest listRequest, final ResultCallback<ResponseListBean<InventoryProductIndexBean>> callback) {
        int requestId = 685;
        // Uses productPagePath with the caller's paging query; a parse failure is routed to
        // notifyDataError.
        String url = productPagePath + listRequest.toString();
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryProductIndexResponse inventoryProductIndexResponse = GsonUtils.fromJson2(data, InventoryProductIndexResponse.class);
                if (inventoryProductIndexResponse != null) {
                    callback.onSuccess(inventoryProductIndexResponse.getData());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void deleteInventory(String inventoryId, final ResultCallback<String> callback) {
        int requestId = 691;
        // The count id is sent as the id parameter of a DELETE on inventoryPath, the same path
        // createInventoryBill posts to.
        String url = inventoryPath + "?id=" + inventoryId;
        deleteWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseData responseData = GsonUtils.fromJson2(data, ResponseData.class);
                if (responseData != null) {
                    // Success reports the server's message text, not a flag, so a null message can
                    // still mean success.
                    callback.onSuccess(responseData.getMessage());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    public void autoCreateBatch(InventoryAutoCreateBean inventoryAutoCreateBean, final ResultCallback<ResponseBean> callback) {
        int requestId = 688;
        // The bean is passed to postWithAuth as the request body. The whole parsed ResponseBean,
        // not just its data, is handed back.
        postWithAuth(requestId, batchPath, inventoryAutoCreateBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseBean responseBean = GsonUtils.fromJson2(data, ResponseBean.class);
                if (responseBean != null) {
                    callback.onSuccess(responseBean);
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }
        });
    }

    public void createInventoryBill(BillBean billBean, final ResultCallback<String> callback) {
        int requestId = 687;
        postWithAuth(requestId, inventoryPath, billBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                InventoryCreateBillResponse inventoryCreateBillResponse = GsonUtils.fromJson2(data, InventoryCreateBillResponse.class);
                // Both the wrapper and its data must be present. Only then is the new bill's id
                // returned; otherwise notifyDataError runs.
                if (inventoryCreateBillResponse != null && inventoryCreateBillResponse.getData() != null) {
                    callback.onSuccess(inventoryCreateBillResponse.getData().getId());
                } else {
                    notifyDataError(callback, requestId);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }
        });
    }
}
