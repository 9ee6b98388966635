/*
 * Turns products picked from an index list into sale-bill products by asking the server for their
 * sale details and merging them in. buildSaleProducts sends one request entry per index bean,
 * built from that product's first batch. It shows a loading dialog and waits for the asynchronous
 * callback. On success the details are keyed by product and batch fields. Each index bean is then
 * matched to its detail to fill stock, units, prices and SKU rows. The finished list goes to the
 * consumer. On error only a toast is shown.
 */
package app.bill.sale;

import android.content.Context;
import android.text.TextUtils;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailParams;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ResultCallback;

import app.api.ProductListApi;
import app.bill.BillProductHelper;
import app.dialog.ToastDialog;
import app.bill.BillProductHelper;
import app.listener.ValueConsumer;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ListUtils;

public class SaleProductBuilder {

    /**
     * The consumer is called once, on success, and only when the server returns a non-empty list.
     * It then gets one BillProduct per index bean, in the same order as indexBeans.
     */
    public static void buildSaleProducts(final Context context,
                                         final int billType,
                                         final ProductListApi api,
                                         final BillProductSaleDetailParams saleDetailParams,
                                         final List<BillProductIndexBean> indexBeans,
                                         final ValueConsumer<List<BillProduct>> consumer) {
        // Each index bean adds one request entry, so the server can return one detail per product
        // and batch.
        final List<BillProductSaleBean> params = new ArrayList<>();
        for (BillProductIndexBean indexBean : indexBeans) {
            final List<BatchBean> batchList = indexBean.getBatchList();
            final BatchBean batchBean;
            // Only the first batch is sent. A product with no batches sends an empty BatchBean, so
            // its batch fields keep that bean's defaults.
            if (batchList != null && batchList.size() > 0) {
                batchBean = batchList.get(0);
            } else {
                batchBean = new BatchBean();
            }
            BillProductSaleBean param = new BillProductSaleBean(
                indexBean.getId(),
                batchBean.getProduceDate(),
                batchBean.getValidDate(),
                batchBean.getBatchNo(),
                batchBean.getCustomerId()
            );
            params.add(param);
        }

        // The loading dialog is tied to the API's request tag and is hidden in both onSuccess and
        // onError.
        DialogHelper.showLoadingText(context, api.getRequestTag());
        api.loadSaleProductDetail(saleDetailParams, params, new ResultCallback<List<BillProductSaleDetailBean>>() {

            @Override
            public void onSuccess(List<BillProductSaleDetailBean> list) {
                // A null or empty response skips all building, so the consumer is not called and
                // only the dialog is hidden.
                if (list != null && list.size() > 0) {
                    final Map<String, BillProductSaleDetailBean> saleDetailMap = new LinkedHashMap<>();
                    for (BillProductSaleDetailBean saleDetail : list) {
                        // The key concatenates productId, batchNo (or "" when null), customerId
                        // (or "0" when null), produceDate and validDate. For example, product 12
                        // with batch "B1" and everything else null gives "12B10".
                        final String key = "" + saleDetail.getProductId() + (saleDetail.getBatchNo() == null ? "" : saleDetail.getBatchNo()) +
                            (saleDetail.getCustomerId() == null ? "0" : saleDetail.getCustomerId()) +
                            (saleDetail.getProduceDate() == null ? "" : saleDetail.getProduceDate()) +
                            (saleDetail.getValidDate() == null ? "" : saleDetail.getValidDate());
                        // If two details produce the same key, the later one replaces the earlier,
                        // and LinkedHashMap keeps the first insertion position.
                        saleDetailMap.put(key, saleDetail);
                    }

                    List<BillProduct> products = new ArrayList<>();
                    for (BillProductIndexBean indexBean : indexBeans) {
                        BillProduct product = new BillProduct();
                        product.id = indexBean.getId();
                        // The quantity flag is true only when billType equals 44.
                        product.isQuantityShow = billType == 44;
                        product.barcode = indexBean.getBarcode();
                        // The buy price is only a starting value; a general unit or a matching
                        // price entry below may replace it.
                        product.price = DecimalMath.parsePrice(indexBean.getBuyPrice());

                        product.setProductId(indexBean.getId());
                        product.setImageUrl(indexBean.getImageUrl());
                        product.setName(indexBean.getName());
                        product.setStock(DecimalMath.parseQuantity(indexBean.getStock()));
                        product.setBatch(indexBean.isBatch());

                        // Batch fields come from the first batch, the same one sent in the
                        // request, and are copied only for batch products. Non-batch products keep
                        // null batch fields for the key lookup.
                        if (product.isBatch()) {
                            final List<BatchBean> batchBeans = indexBean.getBatchList();
                            if (batchBeans != null && batchBeans.size() > 0) {
                                final BatchBean batchBean = batchBeans.get(0);
                                product.batchNo = batchBean.getBatchNo();
                                product.customerId = batchBean.getCustomerId();
                                product.customerName = batchBean.getCustomerName();
                                product.produceDate = batchBean.getProduceDate();
                                product.validDate = batchBean.getValidDate();
                            }
                        }

                        // A detail is found only when BillProductHelper.productBatchKey yields the
                        // same string as the concatenation above. Without a match, the product
                        // keeps the index-bean stock and price and gets empty prices and no units.
                        final String key = BillProductHelper.productBatchKey(product);
                        final boolean detailContained = saleDetailMap.containsKey(key);

                        final List<PricesBean> prices = new ArrayList<>();
                        final List<UnitsBean> units = new ArrayList<>();
                        final List<SkuEntity> skusDetail = new ArrayList<>();
                        final Map<String, SkuEntity> skuMap = new LinkedHashMap<>();
                        if (detailContained) {
                            BillProductSaleDetailBean saleDetail = saleDetailMap.get(key);
                            if (saleDetail != null) {
                                // Stock and openable stock from the server replace the index-bean
                                // stock. stockShow reads "stock/openable" in the base quantity and
                                // is recomputed further down when a unit conversion applies.
                                product.setOpenableStock(saleDetail.getOpenableStock());
                                product.setStock(saleDetail.getStock());
                                product.stockShow = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());

                                final List<SkuEntity> skus = saleDetail.getSkuList();
                                if (skus != null && skus.size() > 0) {
                                    // skuMap indexes the server SKUs by skuId; a repeated skuId
                                    // keeps the last entry.
                                    for (SkuEntity sku : skus) {
                                        skuMap.put(sku.getSkuId(), sku);
                                    }
                                }
                                prices.addAll(saleDetail.getPrices());
                                units.addAll(saleDetail.getUnits());
                                if (skus != null) {
                                    skusDetail.addAll(skus);
                                }
                            }
                        }

                        // prices is always assigned, even when empty, so later code can test it
                        // without a null check.
                        product.prices = prices;

                        int unitRate = 0;
                        String unitGeneral = null, unitIdBase = null;
                        if (units.size() > 0) {
                            for (UnitEntity unit : units) {
                                // A discount of 0 is stored as 100, so a unit sent with discount 0
                                // ends up with discount 100.
                                if (unit.getDiscount() == 0d) {
                                    unit.setDiscount(100d);
                                }
                                // The general unit sets the product's unit, price, discount and
                                // customer price tiers. With more than one general unit, the last
                                // one in the list wins.
                                if (unit.isGeneral()) {
                                    unitGeneral = unit.getId();
                                    unitRate = unit.getRate();
                                    product.unitId = unit.getId();
                                    product.unitName = unit.getName();
                                    product.price = unit.getPrice();
                                    product.discount = unit.getDiscount();
                                    // fillAmounts runs only after price and discount are set, so
                                    // the amounts use the general unit's values.
                                    app.bill3.BillProductHelper.fillAmounts(product);

                                    product.setReferRetailPrice(unit.getReferRetailPrice());
                                    product.setImportantCustomerPrice(unit.getImportantCustomerPrice());
                                    product.setGeneralCustomerPrice(unit.getGeneralCustomerPrice());
                                    product.setWeixinCustomerPrice(unit.getWeixinCustomerPrice());
                                }
                                // The id of the unit whose type is 0 is kept as unitIdBase and
                                // compared with the general unit below.
                                if (unit.getType() == 0) {
                                    unitIdBase = unit.getId();
                                }
                            }
                            product.units = units;
                        }

                        boolean unitConverted = false;
                        // Stock is converted only when the general unit differs from the base unit
                        // and the rate is non-zero, which avoids dividing by zero. For example,
                        // stock 24, openable 12 and rate 12 pass 2 and 1 to formatQuantity.
                        if (unitGeneral != null && unitIdBase != null && !unitGeneral.equals(unitIdBase) && unitRate != 0) {
                            unitConverted = true;

                            product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(product.getStock(), unitRate)) + "/"
                                + DecimalMath.formatQuantity(DecimalMath.divide2(product.getOpenableStock(), unitRate));
                        }

                        List<String> skuTitles = indexBean.getSkuNames();
                        if (skuTitles != null && skuTitles.size() != 0) {
                            product.isSku = true;

                            // SKU titles are joined with "/" and the trailing slash is dropped, so
                            // ["Color", "Size"] becomes "Color/Size".
                            StringBuilder sb = new StringBuilder();
                            for (String title : skuTitles) {
                                sb.append(title);
                                sb.append("/");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            product.skuTitle = sb.toString();

                            if (skusDetail.size() > 0) {
                                // skuPriceMap maps skuId to price, using only price rows whose
                                // unitId equals the product's unit. It stays empty when the
                                // product has no unit id.
                                Map<String, Double> skuPriceMap = new LinkedHashMap<>();
                                if (ListUtils.isNotEmpty(prices)) {
                                    final String unitId = product.unitId;
                                    if (!TextUtils.isEmpty(unitId)) {
                                        for (PriceEntity price : prices) {
                                            if (unitId.equals(price.getUnitId())) {
                                                skuPriceMap.put(price.getSkuId(), price.getPrice());
                                            }
                                        }
                                    }
                                }

                                // Each SKU row gets stock fields from skuMap. Its stockShow uses
                                // the same unit conversion as the product. Its price is replaced
                                // only when skuPriceMap has an entry, so unpriced SKUs keep their
                                // own price.
                                for (SkuEntity skuDetail : skusDetail) {
                                    final SkuEntity skuEntity = skuMap.get(skuDetail.getSkuId());
                                    if (skuEntity != null) {
                                        skuDetail.setSkuStockId(skuEntity.getSkuStockId());
                                        skuDetail.setOpenableStock(skuEntity.getOpenableStock());
                                        skuDetail.setStock(skuEntity.getStock());
                                    }
                                    if (unitConverted) {
                                        skuDetail.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(skuDetail.getStock(), unitRate)) + "/"
                                            + DecimalMath.formatQuantity(DecimalMath.divide2(skuDetail.getOpenableStock(), unitRate));
                                    } else {
                                        skuDetail.stockShow = DecimalMath.formatQuantity(skuDetail.getStock()) + "/" + DecimalMath.formatQuantity(skuDetail.getOpenableStock());
                                    }

                                    final Double skuPrice = skuPriceMap.get(skuDetail.getSkuId());
                                    if (skuPrice != null) {
                                        skuDetail.price = DecimalMath.normalizePrice(skuPrice);
                                    }
                                }
                                // product.skus is set only when the detail returned SKU rows.
                                product.skus = skusDetail;
                            }
                        } else {
                            product.isSku = false;

                            // Without SKUs, the first price row for the product's unit overrides
                            // the general unit's price and discount. The break keeps any later
                            // matches from applying.
                            if (ListUtils.isNotEmpty(prices)) {
                                final String unitId = product.unitId;
                                if (!TextUtils.isEmpty(unitId)) {
                                    for (PriceEntity price : prices) {
                                        if (unitId.equals(price.getUnitId())) {
                                            product.price = price.getPrice();
                                            product.discount = price.getDiscount();
                                            app.bill3.BillProductHelper.fillAmounts(product);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        products.add(product);
                    }

                    consumer.accept(products);
                }
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the consumer is never called; the dialog closes and the error text is
                // shown.
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, errorMsg);
            }
        });
    }
}
