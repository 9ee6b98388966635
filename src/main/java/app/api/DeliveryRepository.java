/*
 * Fetches a parcel's tracking history from the courier service. The express number and shipper
 * code are wrapped in a DeliveryProcessRequest, turned into a query string by
 * UrlParams.buildQueryString and appended to the e-business path. Only the traces list from the
 * parsed response is handed back, and a missing response or data becomes notifyDataError with 739.
 */
package app.api;

import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessRequest;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessResponse;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import app.util.UrlParams;
import net.ApiClient;
import net.ResultCallback;

/**
 * 配送, 物流操作
 */
public class DeliveryRepository extends ApiClient {
    private static final String TRACE_URL =  ApiConfig.COURIER_API + "e-business";

    private DeliveryRepository() {
        requestTag = DeliveryRepository.class.getName();
    }

    public static DeliveryRepository create() {
        return new DeliveryRepository();
    }

    /**
     * 物流轨迹查询
     */
    public void getDeliveryTraces(String expressNo, String shipperCode, final ResultCallback<List<DeliveryProcessTraceBean>> callback) {
        // The query string comes entirely from buildQueryString, so its parameter names,
        // separators and encoding are decided there, not in this method.
        getWithAuth(739, TRACE_URL + UrlParams.buildQueryString(new DeliveryProcessRequest(expressNo, shipperCode)), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DeliveryProcessResponse response = GsonUtils.fromJson2(result, DeliveryProcessResponse.class);
                if (response != null && response.getData() != null) {
                    // Only data is checked for null, so a null traces field is passed on to
                    // onSuccess as is.
                    callback.onSuccess(response.getData().traces);
                } else {
                    notifyDataError(callback, 739);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
