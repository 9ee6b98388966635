/*
 * Covers two courier tasks: submitting an express number for a sale order and reading the default
 * list of express companies. The submit posts a LogisticsBean to a BILL_API path and reports the
 * server's message text. The list read uses a COURIER_API path and forwards the parsed data. Both
 * parse the raw body with GsonUtils.fromJson2 and send a failed parse to notifyDataError.
 * Instances come from create().
 */
package app.api;

import com.welbelor.jdxs.bean.express.ExpressCompanyBean;
import com.welbelor.jdxs.bean.express.ExpressCompanyResponse;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.bean.response.ResponseData;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 快递公司
 */
public class ExpressCompanyRepository extends ApiClient {
    private static final String COMPANY_LIST_URL = ApiConfig.COURIER_API + "company/default/list";
    private static final String EXPRESS_NO_URL = ApiConfig.BILL_API + "sale-order/express-no";

    private ExpressCompanyRepository() {
        requestTag = ExpressCompanyRepository.class.getName();
    }

    public static ExpressCompanyRepository create() {
        return new ExpressCompanyRepository();
    }

    /**
     * 物流单号提交
     */
    public void submitExpressNo(LogisticsBean bean, final ResultCallback<String> callback) {
        // The inner callback forwards getMessage() rather than any data object, so on success the
        // caller learns only the server's text.
        postWithAuth(752, EXPRESS_NO_URL, bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseData responseData = GsonUtils.fromJson2(result, ResponseData.class);
                if (responseData != null) {
                    callback.onSuccess(responseData.getMessage());
                } else {
                    notifyDataError(callback, 743);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 快递公司
     */
    public void getExpressCompanies(final ResultCallback<List<ExpressCompanyBean>> callback) {
        // The list path takes no parameters, so every call asks for the same default list.
        getWithAuth(716, COMPANY_LIST_URL, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ExpressCompanyResponse response = GsonUtils.fromJson2(result, ExpressCompanyResponse.class);
                // Only the parse result is null-checked here, so when data is null, onSuccess
                // receives null.
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 716);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
