/*
 * Wraps the customer endpoints: fetch one customer, page through customers, list address-book
 * customers, and save a customer. Each method issues one authorized request and converts the JSON
 * reply with GsonUtils.fromJson2 inside an inner callback. Replies that fail to parse go to
 * notifyDataError with a numeric code instead of onSuccess, and transport errors pass straight to
 * the caller's onError. No method here shows a loading indicator or changes threads.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientDetailResponse;
import com.welbelor.jdxs.bean.client.ClientResponse;
import com.welbelor.jdxs.bean.client.CustomerResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.util.GsonUtils;

/**
 * 网络请求:客户
 */
public class CustomerApi extends ApiClient {

    private static final String customerPageUrl = ApiConfig.BASE_API + "customer/page";

    private static final String customerUrl = ApiConfig.BASE_API + "customer";

    private static final String addressBookCustomerUrl = ApiConfig.BASE_API + "addressBook/customer";

    public static CustomerApi create() {
        return new CustomerApi();
    }

    private CustomerApi() {
        requestTag = CustomerApi.class.getName();
    }

    /**
     * 根据customerId 查客户
     *
     * @param customerId 客户id
     * @param callback   回调ResultCallback
     */
    public void getCustomer(String customerId, ResultCallback<ClientBean> callback) {
        // customerId is appended without encoding. A parsed reply with null data counts as a
        // failure, so onSuccess only receives a non-null ClientBean.
        String url = customerUrl + "?customerId=" + customerId;
        getWithAuth(669, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ClientDetailResponse response = (ClientDetailResponse) GsonUtils.fromJson2(json, ClientDetailResponse.class);
                if ((response != null) && (response.getData() != null)) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 669);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 客户分页查询
     *
     * @param listRequest 分页请求大Bean
     * @param callback    回调ResultCallback
     */
    public void listCustomers(ListRequest listRequest, ResultCallback<ClientResponse> callback) {
        // The query string comes entirely from listRequest.toString(), appended right after the
        // path. The whole parsed response, not only its data, goes to the caller, and only a null
        // parse result is treated as an error.
        String url = customerPageUrl + listRequest.toString();
        getWithAuth(626, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ClientResponse response = GsonUtils.fromJson2(json, ClientResponse.class);
                if (response != null) {
                    callback.onSuccess(response);
                    return;
                }
                notifyDataError(callback, 626);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 获取企业通讯的客户列表
     * 参数 Authorization customerId:客户id
     *
     * @param customerId 客户id
     * @param callback   回调ResultCallback
     */
    public void listAddressBookCustomers(String customerId, ResultCallback<ResponseListBean<ClientBean>> callback) {
        String url = addressBookCustomerUrl + "?customerId=" + customerId;
        getWithAuth(670, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                CustomerResponse response = (CustomerResponse) GsonUtils.fromJson2(json, CustomerResponse.class);
                if (response != null) {
                    // The reply carries one flat list, so it is wrapped as a single page, page 1
                    // of 1. The data list is set as returned without a null check, so the caller
                    // may receive a bean whose list is null.
                    ResponseListBean<ClientBean> listBean = new ResponseListBean<>();
                    listBean.setCurrentPage(1);
                    listBean.setTotalPage(1);
                    listBean.setList(response.getData());
                    callback.onSuccess(listBean);
                    return;
                }
                notifyDataError(callback, 670);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 保存客户
     *
     * @param item     客户
     * @param callback 回调 ResultCallback
     */
    public void saveCustomer(ClientBean item, ResultCallback<String> callback) {
        // One callback serves both requests. On success the caller gets the reply's message text,
        // and a parse failure is reported with code 635 whichever request was sent.
        ResultCallback<String> tmpCallback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ResponseData response = (ResponseData) GsonUtils.fromJson2(json, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                    return;
                }
                notifyDataError(callback, 635);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        };

        // An item with a non-empty id is sent with patchWithAuth (667). A null or empty id uses
        // postWithAuth (668), and both go to the same path.
        if (!TextUtils.isEmpty(item.getId())) {
            patchWithAuth(667, customerUrl, item, tmpCallback);
        } else {
            postWithAuth(668, customerUrl, item, tmpCallback);
        }
    }
}
