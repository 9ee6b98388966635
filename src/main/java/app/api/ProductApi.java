/*
 * Wraps product endpoints without any loading dialog. Each method sends through an inherited
 * authenticated helper with its own request code. Every method except getProduct parses the reply
 * with GsonUtils, reports a null parse through notifyDataError with that code and forwards
 * transport errors unchanged.
 */
package app.api;

import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.online.OnlineResponse;
import com.welbelor.jdxs.bean.product.search.ProductParams;
import com.welbelor.jdxs.bean.product.search.ProductResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseData;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 商品Internet访问
 */
public class ProductApi extends ApiClient {
    private static final String pageUrl = ApiConfig.BASE_API + "product/page";
    private static final String productUrl = ApiConfig.BASE_API + "product";
    private static final String virtualStockUrl = ApiConfig.BASE_API + "product/virtual-stock";
    private static final String offLineUrl = ApiConfig.BASE_API + "product/off-line";
    private static final String upLineUrl = ApiConfig.BASE_API + "product/up-line";

    /**
     * Public, so instances can be made directly as well as through create(); either way requestTag
     * is this class name.
     */
    public ProductApi() {
        requestTag = ProductApi.class.getName();
    }

    public static ProductApi create() {
        return new ProductApi();
    }

    /**
     * The caller's callback is passed straight through, so it gets the raw response string with no
     * parsing or null check.
     */
    public void getProduct(String productId, ResultCallback<String> callback) {
        deleteWithAuth(614, productUrl + "?productId=" + productId, callback);
    }

    /**
     * Stricter than the page query: a parsed response whose data is null is also treated as a data
     * error with code 675, so onSuccess always receives a non-null OnlineBean.
     */
    public void getVirtualStock(String productId, ResultCallback<OnlineBean> callback) {
        getWithAuth(675, virtualStockUrl + "?productId=" + productId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OnlineResponse response = GsonUtils.fromJson2(result, OnlineResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 675);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Hands over the whole ProductResponse; the query part comes from params.toString() appended
     * to the page path.
     */
    public void getProductPage(ListRequest<ProductParams> params, ResultCallback<ProductResponse> callback) {
        getWithAuth(612, pageUrl + params.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProductResponse response = GsonUtils.fromJson2(result, ProductResponse.class);
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    notifyDataError(callback, 612);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The bare productId string is the request body, and the caller receives the server's message
     * on success.
     */
    public void setOffLine(String productId, ResultCallback<String> callback) {
        postWithAuth(676, offLineUrl, productId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 676);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Parses the reply as ResponseBean, where setOffLine uses ResponseData; the caller still
     * receives only the message.
     */
    public void setUpLine(OnlineBean request, ResultCallback<String> callback) {

        postWithAuth(677, upLineUrl, request, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean response = GsonUtils.fromJson2(result, ResponseBean.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 677);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
