/*
 * Answers a city-list request with the cities of the requested provinceCode, taken from a JSON
 * table embedded in the class. When the table has no city for that code, it looks the code up in
 * ProvinceMock's province list and turns the matching province into a single city. The result is
 * the parsed response with its data list replaced by the chosen cities.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.GsonUtils;
import com.welbelor.jdxs.bean.client.address.CityBean;
import com.welbelor.jdxs.bean.client.address.CityResponse;
import com.welbelor.jdxs.bean.client.address.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock handler that answers the city list request offline: the cities of the asked provinceCode
 * from a fixed table (Sichuan's only), or for another province the province itself as its one city.
 */
public class CityListMock extends MockApiHandler<CityResponse>{
    /**
     * Every entry in this table carries provinceCode "510000", so only that code gets more than
     * one city; any other code goes to the province fallback.
     */
    private String cityJson = "{\"code\":\"200\",\"data\":[{\"cityCode\":\"513200\",\"cityName\":\"阿坝藏族羌族自治州\",\"lat\":\"31.899792\",\"lng\":\"102.221375\",\"provinceCode\":\"510000\",\"shortName\":\"阿坝\",\"sort\":1},{\"cityCode\":\"511900\",\"cityName\":\"巴中市\",\"lat\":\"31.858809\",\"lng\":\"106.75367\",\"provinceCode\":\"510000\",\"shortName\":\"巴中\",\"sort\":2},{\"cityCode\":\"510100\",\"cityName\":\"成都市\",\"lat\":\"30.659462\",\"lng\":\"104.065735\",\"provinceCode\":\"510000\",\"shortName\":\"成都\",\"sort\":3},{\"cityCode\":\"511700\",\"cityName\":\"达州市\",\"lat\":\"31.209484\",\"lng\":\"107.502258\",\"provinceCode\":\"510000\",\"shortName\":\"达州\",\"sort\":4},{\"cityCode\":\"510600\",\"cityName\":\"德阳市\",\"lat\":\"31.127991\",\"lng\":\"104.398651\",\"provinceCode\":\"510000\",\"shortName\":\"德阳\",\"sort\":5},{\"cityCode\":\"513300\",\"cityName\":\"甘孜藏族自治州\",\"lat\":\"30.050663\",\"lng\":\"101.963814\",\"provinceCode\":\"510000\",\"shortName\":\"甘孜\",\"sort\":6},{\"cityCode\":\"511600\",\"cityName\":\"广安市\",\"lat\":\"30.456398\",\"lng\":\"106.633369\",\"provinceCode\":\"510000\",\"shortName\":\"广安\",\"sort\":7},{\"cityCode\":\"510800\",\"cityName\":\"广元市\",\"lat\":\"32.433666\",\"lng\":\"105.829758\",\"provinceCode\":\"510000\",\"shortName\":\"广元\",\"sort\":8},{\"cityCode\":\"511100\",\"cityName\":\"乐山市\",\"lat\":\"29.582024\",\"lng\":\"103.761261\",\"provinceCode\":\"510000\",\"shortName\":\"乐山\",\"sort\":9},{\"cityCode\":\"513400\",\"cityName\":\"凉山彝族自治州\",\"lat\":\"27.886763\",\"lng\":\"102.258743\",\"provinceCode\":\"510000\",\"shortName\":\"凉山\",\"sort\":10},{\"cityCode\":\"510500\",\"cityName\":\"泸州市\",\"lat\":\"28.889137\",\"lng\":\"105.443352\",\"provinceCode\":\"510000\",\"shortName\":\"泸州\",\"sort\":11},{\"cityCode\":\"511400\",\"cityName\":\"眉山市\",\"lat\":\"30.048319\",\"lng\":\"103.831787\",\"provinceCode\":\"510000\",\"shortName\":\"眉山\",\"sort\":12},{\"cityCode\":\"510700\",\"cityName\":\"绵阳市\",\"lat\":\"31.46402\",\"lng\":\"104.741722\",\"provinceCode\":\"510000\",\"shortName\":\"绵阳\",\"sort\":13},{\"cityCode\":\"511300\",\"cityName\":\"南充市\",\"lat\":\"30.79528\",\"lng\":\"106.082977\",\"provinceCode\":\"510000\",\"shortName\":\"南充\",\"sort\":14},{\"cityCode\":\"511000\",\"cityName\":\"内江市\",\"lat\":\"29.58708\",\"lng\":\"105.066139\",\"provinceCode\":\"510000\",\"shortName\":\"内江\",\"sort\":15},{\"cityCode\":\"510400\",\"cityName\":\"攀枝花市\",\"lat\":\"26.580446\",\"lng\":\"101.716003\",\"provinceCode\":\"510000\",\"shortName\":\"攀枝花\",\"sort\":16},{\"cityCode\":\"510900\",\"cityName\":\"遂宁市\",\"lat\":\"30.513311\",\"lng\":\"105.571327\",\"provinceCode\":\"510000\",\"shortName\":\"遂宁\",\"sort\":17},{\"cityCode\":\"511800\",\"cityName\":\"雅安市\",\"lat\":\"29.987722\",\"lng\":\"103.00103\",\"provinceCode\":\"510000\",\"shortName\":\"雅安\",\"sort\":18},{\"cityCode\":\"511500\",\"cityName\":\"宜宾市\",\"lat\":\"28.760189\",\"lng\":\"104.630821\",\"provinceCode\":\"510000\",\"shortName\":\"宜宾\",\"sort\":19},{\"cityCode\":\"510300\",\"cityName\":\"自贡市\",\"lat\":\"29.352764\",\"lng\":\"104.773445\",\"provinceCode\":\"510000\",\"shortName\":\"自贡\",\"sort\":20},{\"cityCode\":\"512000\",\"cityName\":\"资阳市\",\"lat\":\"30.122211\",\"lng\":\"104.641914\",\"provinceCode\":\"510000\",\"shortName\":\"资阳\",\"sort\":21}],\"message\":\"成功！\",\"service\":\"\"}";

    @Override
    protected CityResponse createData() {
        // The table is parsed again on every call, so replacing the data list below never changes
        // what later calls start from.
        CityResponse response = GsonUtils.fromJson2(cityJson,CityResponse.class);
        // With no params the code is null, and neither loop can match it, so the response ends up
        // with an empty data list.
        String provinceCode = params == null ? null : params.get("provinceCode");
        List<CityBean> cities = new ArrayList<>();
        for (CityBean city : response.getData()) {
            // equals is called on the table's code, not on the request's, so a null provinceCode
            // is not dereferenced here.
            if (city.getProvinceCode().equals(provinceCode)) cities.add(city);
        }
        if (cities.isEmpty()) {
            // The province list is built by calling ProvinceMock directly, with no request params
            // of its own.
            for (ProvinceBean province : new ProvinceMock().createData().getData()) {
                if (province.getProvinceCode().equals(provinceCode)) {
                    CityBean city = new CityBean();
                    // The city code keeps the province code's first two characters and appends
                    // "0100", so "440000" becomes "440100"; provinceCode cannot be null here
                    // because it just equalled a province's code.
                    city.setCityCode(provinceCode.substring(0, 2) + "0100");
                    city.setCityName(province.getProvinceName());
                    city.setShortName(province.getShortName());
                    city.setProvinceCode(provinceCode);
                    city.setLat(province.getLat());
                    city.setLng(province.getLng());
                    // The synthetic city is the only entry in the list, so it takes the first sort
                    // position.
                    city.setSort(1);
                    cities.add(city);
                }
            }
        }
        // The filtered list replaces the whole table, and it may be empty when the code matches
        // neither a table city nor a province.
        response.setData(cities);
        return response;
    }
}
