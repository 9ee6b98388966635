/*
 * Answers the sale-bill batch and customer lookup. The URL-encoded "batchListJson" parameter holds
 * one or more comma-separated JSON objects; it is decoded, wrapped into an object literal and
 * parsed with GsonUtils into an instance of this same class, whose saleBeanList holds the
 * requested batches. Each batch is echoed back as a detail bean with its batch number, dates,
 * product id and customer, plus random stock, provider units and SKUs, and a price list from
 * createPrices. With no params or an empty batchListJson, data is left unset; a parsed but empty
 * list gives an empty data list.
 */
package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import app.util.GsonUtils;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.bill.BillProductSaleBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailBean;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailResponse;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询销售单据对应的批次与客户
 */
public class BillProductSaleDetailMock extends MockApiHandler<BillProductSaleDetailResponse> {

    @Expose
    public List<BillProductSaleBean> saleBeanList;

    @Override
    protected BillProductSaleDetailResponse createData() {
        BillProductSaleDetailResponse response = markSuccess(new BillProductSaleDetailResponse());
        // This local shadows the inherited params map, which is why this.params is written out
        // below. It holds the parsed request, not the raw parameters.
        BillProductSaleDetailMock params = null;
        if (this.params != null) {
            String batchListJson = this.params.get("batchListJson");
            if (!TextUtils.isEmpty(batchListJson)) {
                try {
                    // If decoding fails, the exception is printed and the still-encoded text is
                    // parsed as it is.
                    batchListJson = URLDecoder.decode(batchListJson, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Wrapping turns a body such as {...},{...} into {saleBeanList:[{...},{...}]}, so
                // the request's objects parse as the list field of one object.
                String json = "{saleBeanList:[" + batchListJson + "]}";
                params = GsonUtils.fromJson2(json, BillProductSaleDetailMock.class);
            }

        }

        List<BillProductSaleDetailBean> saleDetailBeanList = new ArrayList<>();
        if (params != null) {
            List<BillProductSaleBean> saleBeans = params.saleBeanList;
            // A missing or empty list still reaches setData below, giving a success response with
            // an empty list.
            if (saleBeans != null && saleBeans.size() > 0) {
                BillDataProvider provider = new BillDataProvider();
                for (BillProductSaleBean saleBean : saleBeans) {
                    BillProductSaleDetailBean saleDetailBean = new BillProductSaleDetailBean();
                    saleDetailBean.setBatchNo(saleBean.getBatchNo());

                    String customerId = saleBean.getCustomerId();
                    if (!TextUtils.isEmpty(customerId)) {
                        saleDetailBean.setCustomerId(customerId);
                        // Example: customerId "customerId12" yields the name "供应商12"; an empty id
                        // leaves both customer fields unset.
                        saleDetailBean.setCustomerName("供应商" + customerId.replace("customerId", ""));
                    }

                    saleDetailBean.setOpenableStock(randomDecimal(3));
                    saleDetailBean.setStock(randomDecimal(3));
                    saleDetailBean.setProduceDate(saleBean.getProduceDate());
                    saleDetailBean.setValidDate(saleBean.getValidDate());
                    saleDetailBean.setProductId(saleBean.getProductId());
                    // prices, units and skuList are the lists SaleProductBuilder reads.
                    saleDetailBean.setUnits(provider.createUnits());
                    saleDetailBean.setSkuList(provider.createSkus());
                    // createPrices reads the units and skuList just set, so this call must follow
                    // both setters.
                    saleDetailBean.setPrices(createPrices(saleDetailBean.getUnits(), saleDetailBean.getSkuList()));
                    // Clears SKU bill data the same way BillProductIndexSkuMock does, so the SKUs
                    // arrive unlinked and uncounted; prices are built first but read only SKU ids.
                    List<SkuEntity> delList = saleDetailBean.getSkuList();
                    if (delList != null && delList.size() > 0) {
                        for (SkuEntity skuEntity : delList) {
                            skuEntity.setOriginalBillSkuDetailId(null);
                            skuEntity.orderId = null;
                            skuEntity.quantity = 0;
                        }
                    }
                    saleDetailBeanList.add(saleDetailBean);
                }
            }
            response.setData(saleDetailBeanList);
        }

        return response;
    }

    /**
     * One price per unit answered, for the product and for each of its SKUs, at the unit's price,
     * each with its recent prices of the last three days.
     */
    private static List<PricesBean> createPrices(List<UnitsBean> units, List<SkuEntity> skus) {
        List<PricesBean> prices = new ArrayList<>();
        for (UnitsBean unit : units) {
            // The SKU id list is rebuilt for each unit and is the same every time. Its leading
            // null stands for the product without a SKU, so 2 units and 3 SKUs give 2 × 4 = 8
            // price entries.
            List<String> skuIds = new ArrayList<>();
            skuIds.add(null);
            for (SkuEntity sku : skus) {
                skuIds.add(sku.getSkuId());
            }
            for (String skuId : skuIds) {
                PricesBean price = new PricesBean();
                price.setUnitId(unit.getId());
                price.setSkuId(skuId);
                price.setName(unit.getName());
                price.setPrice(unit.getPrice());
                price.recentPrices = new ArrayList<>();
                // Recent prices use DateUtil.daysAgo(day) for day 0 to 2, at the unit price plus
                // the day offset; a unit price of 5 gives 5, 6 and 7.
                for (int day = 0; day < 3; day++) {
                    price.recentPrices.add(new RecentPriceEntity(DateUtil.daysAgo(day), unit.getPrice() + day));
                }
                prices.add(price);
            }
        }
        return prices;
    }
}
