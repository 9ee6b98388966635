/*
 * Groups the delivery-bill requests: a paged list of sent bills, one bill's detail lines, its
 * delivery record and its receiver address, plus saving a delivery record. Each read builds its
 * URL from a BILL_API path and either a billId parameter or a ListRequest string. It parses the
 * body with GsonUtils.fromJson2 and forwards only the data. A null parse or null data instead
 * becomes notifyDataError with the request's own number. Saving picks POST or PATCH from the id it
 * is given and reports the server's message text. Instances come from create().
 */
package app.api;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.send.SendBillDetailResponse;
import com.welbelor.jdxs.bean.bill.send.SendBillInfoResponse;
import com.welbelor.jdxs.bean.bill.send.SendBillListResponse;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.client.address.AddressResponse;
import com.welbelor.jdxs.bean.delivery.DeliveryBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 单据操作
 */
public class BillRepository extends ApiClient {
    private static final String PAGE_URL = ApiConfig.BILL_API + "delivery/page";
    private static final String DELIVERY_URL = ApiConfig.BILL_API + "delivery";
    private static final String DETAIL_URL = ApiConfig.BILL_API + "delivery/detail";
    private static final String RECEIVER_URL = ApiConfig.BILL_API + "delivery/receiver";

    private BillRepository() {
        requestTag = BillRepository.class.getName();
    }

    public static BillRepository create() {
        return new BillRepository();
    }

    /**
     * 配送收货地址
     */
    public void getReceiverAddress(String billId, final ResultCallback<AddressBean> callback) {
        // Reads from the delivery/receiver path, with billId as the only query parameter,
        // concatenated as given.
        getWithAuth(738,RECEIVER_URL + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AddressResponse response = GsonUtils.fromJson2(result, AddressResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 738);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 查询发货单据明细
     */
    public void getBillDetail(String billId, final ResultCallback<List<BillBean>> callback) {
        // The detail endpoint's data is a list, so the caller receives List<BillBean> straight
        // from the response.
        getWithAuth(711, DETAIL_URL + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendBillDetailResponse response = GsonUtils.fromJson2(result, SendBillDetailResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 711);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 配送信息查询
     */
    public void getDeliveryInfo(String billId, final ResultCallback<DeliveryBean> callback) {
        // DELIVERY_URL serves both this GET and the save in saveDelivery; the HTTP method and the
        // billId parameter tell them apart.
        getWithAuth(715, DELIVERY_URL + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendBillInfoResponse response = GsonUtils.fromJson2(result, SendBillInfoResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 715);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 查询发货单据
     */
    public void getSendBillList(ListRequest request, final ResultCallback<ResponseListBean<BillBean>> callback) {
        // Unlike the billId reads, the whole query here comes from request.toString(), appended
        // right after the path.
        getWithAuth(666, PAGE_URL + request.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendBillListResponse response = GsonUtils.fromJson2(result, SendBillListResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 666);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 保存配送信息
     */
    public void saveDelivery(DeliveryBean bean, int id, final ResultCallback<String> callback) {
        // One inner callback is built first so both branches below share the same parsing and
        // error mapping. Only a null parse is a data error, and on success the caller receives
        // getMessage() from the response rather than the saved record.
        ResultCallback<String> cb = new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 671);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        };

        // id chooses the HTTP method, not the target. For example, id 0 posts the bean and id 12
        // patches it. Both branches send to DELIVERY_URL, and id itself is not sent by this
        // method.
        if (id == 0) {
            postWithAuth(671,DELIVERY_URL, bean, cb);
        } else {
            patchWithAuth(671, DELIVERY_URL, bean, cb);
        }
    }
}
