/*
 * Wraps the product unit endpoints: checking whether a unit is used by a product, listing units,
 * and adding one. Each method sends one authorized request and parses the reply with
 * GsonUtils.fromJson2 in an inner callback. Parse failures go to notifyDataError with the
 * request's code, and transport errors go to the caller's onError.
 */
package app.api;

import com.welbelor.jdxs.bean.product.UnitAddResponse;
import com.welbelor.jdxs.bean.product.UnitBean;
import com.welbelor.jdxs.bean.product.UnitResponse;
import com.welbelor.jdxs.bean.response.ResponseBoolean;

import java.util.List;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.util.GsonUtils;

/**
 * 网络请求:单位
 */
public class UnitApi extends ApiClient {

    private static final String unitListUrl = ApiConfig.BASE_API + "unit/list";

    private static final String unitUrl = ApiConfig.BASE_API + "unit";

    private static final String unitUsedUrl = ApiConfig.BASE_API + "product/unit-used";

    public static UnitApi create() {
        return new UnitApi();
    }

    private UnitApi() {
        requestTag = UnitApi.class.getName();
    }

    /**
     * 检查商品的单位是否已被使用
     *
     * @param spuId   商品 ID
     * @param unitId  单位 ID
     * @param callback 回调 ResultCallback
     */
    public void isUnitUsed(String spuId, String unitId, ResultCallback<Boolean> callback) {
        // Both ids are concatenated without URL encoding, and spuId is sent under the productId
        // key.
        String url = unitUsedUrl + "?productId=" + spuId + "&unitId=" + unitId;
        getWithAuth(748, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ResponseBoolean response = (ResponseBoolean) GsonUtils.fromJson2(json, ResponseBoolean.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 748);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 查产品单位
     *
     * @param callback 回调ResultCallback
     */
    public void listUnits(ResultCallback<List<UnitBean>> callback) {
        getWithAuth(616, unitListUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                UnitResponse response = (UnitResponse) GsonUtils.fromJson2(json, UnitResponse.class);
                if (response != null) {
                    // Only the parsed response is null-checked, so the caller may receive a null
                    // list when the reply carries no data.
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 616);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 新增产品单位
     *
     * @param unitBean 单位
     * @param callback 回调ResultCallback
     */
    public void addUnit(UnitBean unitBean, ResultCallback<UnitBean> callback) {
        // The reply must carry the created unit. The caller receives that parsed copy, not the
        // unitBean passed in.
        postWithAuth(617, unitUrl, unitBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                UnitAddResponse response = (UnitAddResponse) GsonUtils.fromJson2(json, UnitAddResponse.class);
                if (response != null) {
                    UnitBean newBean = response.getData();
                    if (newBean != null) {
                        callback.onSuccess(newBean);
                        return;
                    }
                }
                notifyDataError(callback, 617);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }
}
