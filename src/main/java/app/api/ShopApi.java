/*
 * Reads the store list and submits a store pact, both against BASE_API shop paths. The list read
 * parses the body into StoreResponse and forwards its list. The pact submission PATCHes the given
 * StoreBean and passes the caller's own callback straight through. Instances come from create().
 */
package app.api;

import com.welbelor.jdxs.bean.main.home.StoreResponse;
import com.welbelor.jdxs.bean.system.StoreBean;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 门店Api
 */
public class ShopApi extends ApiClient {
    private static final String PACT_URL = ApiConfig.BASE_API + "shop/pact";
    private static final String LIST_URL = ApiConfig.BASE_API + "shop/list";

    private ShopApi() {
        requestTag = ShopApi.class.getName();
    }

    public static ShopApi create() {
        return new ShopApi();
    }

    /**
     * 店铺列表
     */
    public void getStoreList(final ResultCallback<List<StoreBean>> callback) {
        getWithAuth(611, LIST_URL, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StoreResponse response =  GsonUtils.fromJson2(result, StoreResponse.class);
                // Both null checks end in the same data error with 611, so onSuccess only sees a
                // non-null list, and an empty list still counts as success.
                if (response != null) {
                    List<StoreBean> datas = response.getData();
                    if (datas != null) {
                        callback.onSuccess(datas);
                    } else {
                        notifyDataError(callback, 611);
                    }
                } else {
                    notifyDataError(callback, 611);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 协议店铺提交
     */
    public void submitShopPact(StoreBean bean, final ResultCallback<String> callback) {
        // No inner callback parses the reply here; callback receives whatever patchWithAuth
        // reports, under the number 704.
        patchWithAuth(704, PACT_URL, bean, callback);
    }
}
