/*
 * Fetches the settlement detail of one bill. It makes an authenticated GET to the clearing detail
 * endpoint with the bill id in the query. It parses the JSON body into SettlementClientResponse
 * and passes its data part to the caller's callback. The private constructor tags requests with
 * the class name, so instances come only from newInstance.
 */
package app.api;

import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class ClearingDetailApi extends ApiClient {


    /**
     * ClearingDetail
     */
    private static final String DETAIL_URL = ApiConfig.BASE_API + "clearing/detail";

    private ClearingDetailApi() {
        requestTag = ClearingDetailApi.class.getName();
    }

    public static ClearingDetailApi newInstance() {
        return new ClearingDetailApi();
    }


    /**
     * getClearingDetail - 结算详情
     */
    public void getClearingDetail(String billId, final ResultCallback<SettlementClientBean> callback) {

        getWithAuth(734, DETAIL_URL + "?billId=" + billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                SettlementClientResponse result = GsonUtils.fromJson2(response, SettlementClientResponse.class);
                // Only a null parse result is reported through notifyDataError with code 734. A
                // parsed response whose data is null still reaches onSuccess.
                if (result != null) {
                    callback.onSuccess(result.getData());
                    return;
                }
                notifyDataError(callback, 734);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }


}
