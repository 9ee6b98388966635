/*
 * Loads one product's detail through an authenticated GET and, before handing it on, fills display
 * fields on the parsed ProductBean: a comma-joined list of spec names, a comma-joined list of
 * status labels, formatted price strings, a one-row-per-unit price list and the base unit name.
 * All derived values are computed inside the response callback, so the caller receives a bean
 * ready for display. A body that does not parse goes to notifyDataError, and transport errors pass
 * through unchanged.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.ProductDetailResponse;
import com.welbelor.jdxs.bean.product.SpusBean;
import com.welbelor.jdxs.bean.response.ResponseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AppResources;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.ListUtils;
import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;

/**
 * 商品详情页面相关接口调用
 */
public class ProductDetailApi extends ApiClient {

    private ProductDetailApi() {
        requestTag =ProductDetailApi.class.getName();
    }

    public static ProductDetailApi create() {
        return new ProductDetailApi();
    }
    private static final String productDetailUrl = ApiConfig.BASE_API + "product";

    public void loadProductDetail(String productId,
                                  final ResultCallback<ProductBean> callback0) {
        String url = productDetailUrl + "?productId=" + productId;
        getWithAuth(682, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                ResponseBean response = GsonUtils.fromJson2(result, ProductDetailResponse.class);
                // Only the parse itself is checked, so a parsed response whose data is null still
                // reaches onSuccess, with null.
                if (response != null) {
                    ProductBean data = (ProductBean) response.getData();
                    if (data != null) {
                        List<SpusBean> spuList = data.getSpus();
                        if (spuList != null && spuList.size() > 0) {
                            StringBuilder spuNames = new StringBuilder();
                            for (SpusBean spusBean : spuList) {
                                // Only specs that have a value contribute their name; for example,
                                // specs Color (value red) and Size (empty value) give "Color,"
                                // before the trailing comma is stripped.
                                if (!TextUtils.isEmpty(spusBean.getSpuValue())) {
                                    spuNames.append(spusBean.getSpuName()).append(",");
                                }
                            }
                            // Drops the single trailing separator; if no spec had a value the
                            // builder stays empty and skuNames becomes an empty string.
                            if (spuNames.toString().endsWith(",")) {
                                spuNames.deleteCharAt(spuNames.length() - 1);
                            }
                            data.skuNames = spuNames.toString();
                        }
                        // 状态值 1~7 对应 home_sort2_item_all 中的名称
                        String status = data.getStatus();
                        if (!TextUtils.isEmpty(status)) {
                            String[] statusArray = status.split(",");
                            if (statusArray.length > 0) {
                                List<String> statusNames = AppResources.getStringList(R.array.home_sort2_item_all);
                                StringBuilder statusBuilder = new StringBuilder();
                                for (String item : statusArray) {
                                    // Example: status "1,3,9" picks array entries 0 and 2 and
                                    // drops 9, giving two labels joined by a comma; any value
                                    // outside 1 to 7 is skipped.
                                    int sort = DecimalMath.parseIntPart(item);
                                    if (sort > 0 && sort < 8) {
                                        statusBuilder.append(statusNames.get(sort - 1)).append(",");
                                    }
                                }
                                if (statusBuilder.toString().endsWith(",")) {
                                    statusBuilder.deleteCharAt(statusBuilder.length() - 1);
                                }
                                data.statusName = statusBuilder.toString();
                            }
                        }
                        List<PriceBean> prices = data.getPrices();
                        if (!ListUtils.isEmpty(prices)) {
                            // Keyed by unitId in insertion order, so the first price row seen for
                            // each unit is kept and the units keep the server's order.
                            Map<String, PriceBean> existingUnits = new LinkedHashMap<>();
                            for (PriceBean entity : prices) {
                                entity.originalPriceString = DecimalMath.formatPrice(entity.getOriginalPrice());
                                entity.importantCustomerPriceString = DecimalMath.formatPrice(entity.getImportantCustomerPrice());
                                entity.referRetailPriceString = DecimalMath.formatPrice(entity.getReferRetailPrice());
                                entity.generalCustomerPriceString = DecimalMath.formatPrice(entity.getGeneralCustomerPrice());
                                entity.weixinCustomerPriceString = DecimalMath.formatPrice(entity.getWeixinCustomerPrice());
                                String unitId = entity.getUnitId();
                                if (!existingUnits.containsKey(unitId)) {
                                    existingUnits.put(unitId, entity);
                                    // Checked only when a unit is first seen, so the last distinct
                                    // unit with unitType 0 decides data.unitName.
                                    if (entity.getUnitType() == 0) {
                                        data.unitName = entity.unitName;
                                    }
                                }
                            }
                            // pricesTemp holds one row per unit, while pricesSkuTemp keeps the
                            // full list, whose rows now also carry the formatted price strings.
                            data.setPricesTemp(new ArrayList<>(existingUnits.values()));
                            data.setPricesSkuTemp(prices);
                        }
                    }
                    callback0.onSuccess(data);
                } else {
                    notifyDataError(callback0, 682);
                }
            }

            @Override
            public void onError(String error) {
                callback0.onError(error);
            }
        });
    }
}
