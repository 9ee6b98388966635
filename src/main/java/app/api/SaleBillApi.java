/*
 * Fetches one sale bill by id from the bill API and returns the parsed bill, or routes an
 * unparsable reply to notifyDataError.
 */
package app.api;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class SaleBillApi extends ApiClient {

    private SaleBillApi() {
        super();
        requestTag = SaleBillApi.class.getName();
    }

    /**
     * Each call returns a new client.
     */
    public static SaleBillApi getInstance() {
        return new SaleBillApi();
    }

    private static final String salePath = ApiConfig.BILL_API + "sale";

    public void loadBill(String billId, final ResultCallback<BillBean> callback) {
        int requestId = 737;
        // The id goes in unchanged; billId "S9" gives salePath + "?billId=S9".
        String url = salePath + "?billId=" + billId;
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                BillBeanResponse billBeanResponse = GsonUtils.fromJson2(data, BillBeanResponse.class);
                // Only the wrapper is checked, so a parsed reply with no data field reaches
                // onSuccess with null.
                if (billBeanResponse != null) {
                    callback.onSuccess(billBeanResponse.getData());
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
