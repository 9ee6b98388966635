/*
 * Loads one page of delivery bills. It makes an authenticated GET to the delivery list endpoint,
 * appends the query built by ListRequest.toString directly to the URL, and hands the parsed
 * DeliveryManageResponse data to the caller.
 */
package app.api;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 交付单
 */
public class DeliveryListApi extends ApiClient {


    /**
     * DeliveryList
     */
    private static final String LIST_URL = ApiConfig.BASE_API + "delivery/list";

    private DeliveryListApi() {
        requestTag = DeliveryListApi.class.getName();
    }

    public static DeliveryListApi newInstance() {
        return new DeliveryListApi();
    }


    /**
     * loadDeliveries
     */
    public void loadDeliveries(ListRequest param, final ResultCallback<ResponseListBean<DeliveryManageBean>> callback) {

        getWithAuth(710, LIST_URL + param.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                DeliveryManageResponse result = GsonUtils.fromJson2(response, DeliveryManageResponse.class);
                // Here a parsed response with null data also counts as a failure and is reported
                // with code 710, so onSuccess never receives null from this check.
                if (result != null && result.getData() != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, 710);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


}
