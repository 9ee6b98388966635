/*
 * Loads a product and reshapes it into the lists the detail screen shows: image URLs, price groups
 * per unit, tab labels and the product itself, each published through its own LiveData. Prices are
 * grouped by unit id in first-seen order, and every price gets a display string describing its
 * unit rate relative to the first price. The group list and the label list are built in the same
 * loop, so their indexes line up. A second call loads the product's barcode text for sharing. Both
 * requests report errors as a toast instead of publishing anything.
 */
package app.productdetail;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ProductDetailApi;
import app.api.ShareApi;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.ListUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.PriceMapBean;
import com.welbelor.jdxs.bean.product.ProductBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ResultCallback;

public class ProductDetailViewModel extends AndroidViewModel {
    private final ProductDetailApi productRepository =
            ProductDetailApi.create();
    private final ShareApi barcodeRepository = ShareApi.create();
    private final MutableLiveData<List<String>> images =
            new MutableLiveData<>();
    private final MutableLiveData<List<String>> unitNames =
            new MutableLiveData<>();
    private final MutableLiveData<List<PriceMapBean>> priceMaps =
            new MutableLiveData<>();
    private final MutableLiveData<ProductBean> product =
            new MutableLiveData<>();
    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
    }

    LiveData<List<String>> getImages() {
        return images;
    }

    LiveData<ProductBean> getProduct() {
        return product;
    }

    LiveData<List<PriceMapBean>> getPriceMaps() {
        return priceMaps;
    }

    LiveData<List<String>> getUnitNames() {
        return unitNames;
    }

    void loadBarcode(Context context, String productId, ValueConsumer<String> consumer) {
        barcodeRepository.loadProductQrCode(productId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                // Keeps only the part after the first comma when one is present. For "a,b" the
                // consumer gets "b"; text without a comma passes through unchanged.
                if (value != null && value.contains(",")) {
                    value = value.split(",")[1];
                }
                consumer.accept(value);
            }

            @Override
            public void onError(String error) {
                // On failure the consumer is never called, so no share dialog opens.
                ToastDialog.showMessage(context, error);
            }
        });
    }


    void loadProduct(Context context, String productId) {
        productRepository.loadProductDetail(productId, new ResultCallback<ProductBean>() {
            @Override
            public void onSuccess(ProductBean value) {
                if (value != null) {
                    List<PriceBean> prices = value.getPrices();
                    // With no prices the previous groups and labels stay published unchanged.
                    if (!ListUtils.isEmpty(prices)) {
                        // The first price is the base unit that every rate text refers to,
                        // including its own.
                        PriceBean basePrice = prices.get(0);
                        // LinkedHashMap keeps units in first-seen order. Prices with units A, B, A
                        // give groups A=[p1, p3] and B=[p2], with labels in the order A, B.
                        Map<String, PriceMapBean> priceMap = new LinkedHashMap<>();
                        List<String> unitTexts = new ArrayList<>();
                        for (PriceBean price : prices) {
                            applyUnitRateText(basePrice, price);
                            String unitId = price.getUnitId();
                            if (priceMap.containsKey(unitId)) {
                                PriceMapBean mapBean = priceMap.get(unitId);
                                if (mapBean != null) {
                                    mapBean.list.add(price);
                                }
                            } else {
                                // Each group takes its title and rate from the first price seen
                                // for that unit.
                                PriceMapBean mapBean = new PriceMapBean(price.unitRateShowString,
                                        price.getUnitRate(), new ArrayList<>());
                                mapBean.list.add(price);
                                // The unit whose id equals the product's general unit id gets a
                                // fixed suffix on its tab label.
                                String unitText = price.unitName + (unitId.equals(value.getGeneralUnitId()) ? "(常用)" :
                                        "");
                                unitTexts.add(unitText);
                                priceMap.put(unitId, mapBean);
                            }
                        }
                        priceMaps.setValue(new ArrayList<>(priceMap.values()));
                        unitNames.setValue(unitTexts);
                    }
                    List<String> images = new ArrayList<>();
                    String imageUrl = value.getImageUrl();
                    String otherImageUrls = value.getOtherImageUrls();
                    String posterImageUrl = value.getPosterImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        images.add(imageUrl);
                    }
                    if (!TextUtils.isEmpty(otherImageUrls)) {
                        // Empty pieces are skipped, so "x,,y" adds x and y.
                        String[] otherImageUrlArray = otherImageUrls.split(",");
                        if (otherImageUrlArray.length > 0) {
                            for (String otherImageUrl : otherImageUrlArray) {
                                if (!TextUtils.isEmpty(otherImageUrl)) {
                                    images.add(otherImageUrl);
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(posterImageUrl)) {
                        images.add(posterImageUrl);
                    }
                    // Image order is main image, then the extra images, then the poster.
                    ProductDetailViewModel.this.images.setValue(images);
                }
                // Published even when null; the image and price streams update only for a non-null
                // product.
                product.setValue(value);
            }

            @Override
            public void onError(String error) {
                ToastDialog.showMessage(context, error);
            }
        });

    }

    private void applyUnitRateText(PriceBean basePrice,
                                   PriceBean priceBean) {
        String unitRate = priceBean.getUnitRate();
        // An empty rate, a rate of "0" or a unit type of 0 gets the default unit text. Otherwise
        // the formatted text receives the rate, this unit's name, the rate again and the base
        // unit's name.
        if (TextUtils.isEmpty(unitRate) || unitRate.equals("0") || priceBean.getUnitType() == 0) {
            priceBean.unitRateShowString = AppResources.getString(R.string.unit_default);
        } else {
            priceBean.unitRateShowString = AppResources.getFormattedString(R.string.unit_rate_demo, unitRate, priceBean.unitName, unitRate, basePrice.unitName);
        }
    }
}
