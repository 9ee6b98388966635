/*
 * Wraps order actions on the sale-order paths: cancel, carriage update, validation and detail
 * lookup. Each method shows a loading dialog, sends one authenticated request with its own code
 * from 730 to 733 and hides the dialog first in both callbacks. It then parses the reply with
 * GsonUtils. The three action methods give the caller the server's message, and the detail lookup
 * gives the BillBean data; a null parse goes to notifyDataError with the request's code.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.order.ChangeCarriageMoneyBean;
import com.welbelor.jdxs.bean.response.ResponseData;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 网络接口获取订单
 */
public class SaleOrderApi2 extends ApiClient {
    private static final String detailUrl = ApiConfig.BILL_API + "sale-order/detail";
    private static final String carriageUrl = ApiConfig.BILL_API + "sale-order/carriage";
    private static final String cancelUrl = ApiConfig.BILL_API + "sale-order/cancel";
    private static final String validationUrl = ApiConfig.BILL_API + "sale-order/validation";

    /**
     * Private; create() returns a new instance whose request tag is this class name.
     */
    private SaleOrderApi2() {
        requestTag = SaleOrderApi2.class.getName();
    }

    public static SaleOrderApi2 create() {
        return new SaleOrderApi2();
    }

    public void cancelOrder(Context context, String orderId, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The bare orderId string is posted as the body.
        postWithAuth(732, cancelUrl, orderId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 732);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    public void updateCarriage(Context context, String orderId, String carriage, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // orderId and carriage are wrapped in a ChangeCarriageMoneyBean and sent with PUT rather
        // than POST.
        putWithAuth(731, carriageUrl, new ChangeCarriageMoneyBean(orderId, carriage), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 731);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    public void validateOrder(Context context, String orderId, ResultCallback<String> callback) {
        // Unlike the other methods here, the dialog is shown with a null tag instead of
        // getRequestTag().
        DialogHelper.showLoadingText(context, null);
        // The body is a JSON object with a single id field built by string concatenation; for
        // orderId "A1" it is {"id":"A1"}, which is then sent by PUT.
        String body = "{\"id\":\"" + orderId + "\"}";
        putWithAuth(733, validationUrl, body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 733);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    public void getOrderDetail(Context context, String orderId, ResultCallback<BillBean> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The order id goes out as the billId query parameter, and the reply is parsed as the same
        // BillBeanResponse that the bill detail lookup uses.
        getWithAuth(730, detailUrl + "?billId=" + orderId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                BillBeanResponse response = GsonUtils.fromJson2(result, BillBeanResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 730);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }
}
