/*
 * Queries the province, city and district lists from BASE_API. getProvinces takes no input, while
 * getCities filters by a province code and getAreas by a city code, each appended as a single
 * query parameter. Unlike the other request wrappers here, each method hands the caller the whole
 * parsed response object rather than just its data. It does so only after checking that the data
 * is present. Instances come from create() and tag their requests with this class's name.
 */
package app.api;

import com.welbelor.jdxs.bean.client.address.AreaResponse;
import com.welbelor.jdxs.bean.client.address.CityResponse;
import com.welbelor.jdxs.bean.client.address.ProvinceResponse;

import app.config.ApiConfig;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 省市地域
 */
public class AreaApi extends ApiClient {
    private static final String PROVINCE_URL = ApiConfig.BASE_API + "provincialAndUrbanAreas/province/list";
    private static final String CITY_URL = ApiConfig.BASE_API + "provincialAndUrbanAreas/city/list";
    private static final String AREA_URL = ApiConfig.BASE_API + "provincialAndUrbanAreas/area/list";

    private AreaApi() {
        requestTag = AreaApi.class.getName();
    }

    public static AreaApi create() {
        return new AreaApi();
    }

    /**
     * 查询城市
     */
    public void getCities(String provinceCode, final ResultCallback<CityResponse> callback) {
        // provinceCode is concatenated into the URL as given, and a null value becomes the text
        // "null" through Java string concatenation.
        getWithAuth(628, CITY_URL + "?provinceCode=" + provinceCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CityResponse response = GsonUtils.fromJson2(result, CityResponse.class);
                if (response != null && response.getData() != null) {
                    // The wrapper itself is forwarded, so callers read the list through getData();
                    // a null data field has already been turned into a data error with 628.
                    callback.onSuccess(response);
                } else  {
                    notifyDataError(callback, 628);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 查询省份
     */
    public void getProvinces(final ResultCallback<ProvinceResponse> callback) {
        getWithAuth(627, PROVINCE_URL, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProvinceResponse response = GsonUtils.fromJson2(result, ProvinceResponse.class);
                if (response != null && response.getData() != null) {
                    // Same contract as getCities: the full ProvinceResponse is passed on only when
                    // its data is non-null, otherwise notifyDataError gets 627.
                    callback.onSuccess(response);
                } else  {
                    notifyDataError(callback, 627);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    /**
     * 查询区域
     */
    public void getAreas(String city, final ResultCallback<AreaResponse> callback) {
        // The parameter named city is sent as cityCode and, as with provinceCode, is concatenated
        // without any processing here.
        getWithAuth(629, AREA_URL + "?cityCode=" + city, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AreaResponse response = GsonUtils.fromJson2(result, AreaResponse.class);
                if (response != null && response.getData() != null) {
                    callback.onSuccess(response);
                } else  {
                    notifyDataError(callback, 629);
                }
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }
}
