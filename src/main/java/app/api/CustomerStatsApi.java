/*
 * Wraps three read-only customer statistics queries: product sales, customer accounts and product
 * shortages. Each builds a GET URL by appending a query string to a fixed path and parses the
 * reply with GsonUtils.fromJson2. Only the response's data is passed to the caller. A reply that
 * fails to parse or has null data is reported through notifyDataError with that request's code,
 * while transport errors go straight to onError. No loading indicator or thread change happens
 * here.
 */
package app.api;

import com.welbelor.jdxs.bean.client.sale.OweProductBean;
import com.welbelor.jdxs.bean.client.sale.OweProductResponse;
import com.welbelor.jdxs.bean.client.sale.ProductParams;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import com.welbelor.jdxs.bean.client.sale.SaleProductResponse;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.client.statement.AccountClientResponse;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import java.util.List;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.util.GsonUtils;
import app.util.UrlParams;

/**
 * 网络请求:客户对象 统计
 */
public class CustomerStatsApi extends ApiClient {

    private static final String customerAccountUrl = ApiConfig.BASE_API + "customer/customer-account";

    private static final String productSalesUrl = ApiConfig.BASE_API + "customer/product-sales";

    private static final String productLackUrl = ApiConfig.BASE_API + "customer/product-lack";

    public static CustomerStatsApi create() {
        return new CustomerStatsApi();
    }

    private CustomerStatsApi() {
        requestTag = CustomerStatsApi.class.getName();
    }

    /**
     * 产品销售情况查询
     */
    public void listProductSales(ProductParams productParams, ResultCallback<List<SaleProductBean>> callback) {
        // UrlParams.buildQueryString turns productParams into the query part appended to the path;
        // listProductLack builds its URL the same way from the same ProductParams type.
        String url = productSalesUrl + UrlParams.buildQueryString(productParams);
        getWithAuth(673, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                SaleProductResponse response = (SaleProductResponse) GsonUtils.fromJson2(json, SaleProductResponse.class);
                if ((response != null) && (response.getData() != null)) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 673);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 客户应付情况查询
     */
    public void listCustomerAccounts(ListRequest pageParams,
                                     ResultCallback<ResponseStatisticListBean<AccountMoneyBean, AccountBillBean>> callback) {
        // Unlike the two product queries, the query string comes from pageParams.toString(), the
        // same convention CustomerApi.listCustomers uses for ListRequest. The delivered data pairs
        // the money and bill bean types.
        String url = customerAccountUrl + pageParams.toString();
        getWithAuth(672, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                AccountClientResponse response = (AccountClientResponse) GsonUtils.fromJson2(json, AccountClientResponse.class);
                if ((response != null) && (response.getData() != null)) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 672);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 产品欠货情况查询
     */
    public void listProductLack(ProductParams productParams, ResultCallback<List<OweProductBean>> callback) {
        String url = productLackUrl + UrlParams.buildQueryString(productParams);
        getWithAuth(674, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                OweProductResponse response = (OweProductResponse) GsonUtils.fromJson2(json, OweProductResponse.class);
                // Same null checks as the other two queries, so onSuccess only ever receives a
                // non-null list.
                if ((response != null) && (response.getData() != null)) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 674);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }
}
