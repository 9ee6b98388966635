/*
 * Wraps four product report GET queries on the lack, stock, visitors and new-visitor-count paths,
 * none of which shows a loading dialog. Each parses the reply with GsonUtils and forwards
 * transport errors unchanged. Every query except getProductStock reports a null response or null
 * data as a data error, using that request's own code.
 */
package app.api;

import com.welbelor.jdxs.bean.product.report.owe.ProductOweBean;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweParams;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweResponse;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockBean;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockResponse;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorBean;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseInt;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.List;

import app.config.ApiConfig;
import app.util.GsonUtils;
import app.util.UrlParams;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 商品报表接口
 */
public class ProductReportApi extends ApiClient {
    private static final String stockUrl = ApiConfig.BASE_API + "product/stock";
    private static final String visitorsUrl = ApiConfig.BASE_API + "product/visitors";
    private static final String lackUrl = ApiConfig.BASE_API + "product/lack";
    private static final String newVisitorCountUrl = ApiConfig.BASE_API + "product/new-visitor-count";

    /**
     * Public constructor; create() is a shortcut that returns a new instance tagged with this
     * class name.
     */
    public ProductReportApi() {
        requestTag = ProductReportApi.class.getName();
    }

    public static ProductReportApi create() {
        return new ProductReportApi();
    }

    /**
     * 获取缺货商品
     */
    public void getOweProducts(ProductOweParams params, ResultCallback<List<ProductOweBean>> callback) {
        // The query part is built by UrlParams.buildQueryString from the params object, not from a
        // ListRequest's toString().
        getWithAuth(680, lackUrl + UrlParams.buildQueryString(params), new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ProductOweResponse response = GsonUtils.fromJson2(result, ProductOweResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 680);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

    /**
     * Never reports a data error. A null response or null data is replaced by a bean whose four
     * totals are all "0", so an empty reply looks the same to the caller as real zero stock; only
     * transport failures reach onError.
     */
    public void getProductStock(String productId, ResultCallback<ProductStockBean> callback) {
        getWithAuth(678, stockUrl + "?productId=" + productId, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ProductStockResponse response = GsonUtils.fromJson2(result, ProductStockResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    // The totals are strings, hence "0" rather than a number.
                    ProductStockBean stock = new ProductStockBean();
                    stock.setOpenQtyTotal("0");
                    stock.setStockTotal("0");
                    stock.setBigOpenQtyTotal("0");
                    stock.setBigStockTotal("0");
                    callback.onSuccess(stock);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

    /**
     * A null count is reported as a data error with 681, so a caller receiving onSuccess always
     * gets a non-null Integer.
     */
    public void getNewVisitorCount(String productId, ResultCallback<Integer> callback) {
        getWithAuth(681, newVisitorCountUrl + "?productId=" + productId, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ResponseInt response = GsonUtils.fromJson2(result, ResponseInt.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 681);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

    /**
     * Takes a raw ListRequest whose toString() supplies the query part, and hands over the
     * ResponseListBean from the response's data rather than the whole response.
     */
    public void getProductVisitors(ListRequest request, ResultCallback<ResponseListBean<ProductVisitorBean>> callback) {
        getWithAuth(679, visitorsUrl + request.toString(), new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ProductVisitorResponse response = GsonUtils.fromJson2(result, ProductVisitorResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 679);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

}
