/*
 * Generates product rows for a paged product search. createData hands the request params and this
 * handler, as its RowFactory, to paginate, which is how createRow is reached with a row index and
 * those params. Each row carries fixed text suffixed with the index, a base price, two SPU entries
 * and four unit prices whose spread sets the row's min and max prices. The category id is the one
 * row field taken from the request, so a category listing shows rows that belong to it.
 */
package app.mock;

import android.net.Uri;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.SpusBean;
import com.welbelor.jdxs.bean.product.search.ProductResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MockProductResponse extends MockApiHandler<ProductResponse> implements RowFactory<ProductBean> {
    @Override
    public ProductBean createRow(int index, Map<String, String> params) {
        ProductBean bean = new com.welbelor.jdxs.bean.product.ProductBean();
        bean.classifyName = "分类名称" + index;
        bean.setBatch(true);
        // Cycles 1, 2, 3 across rows; index 4 gives 4 % 3 + 1 = 2.
        bean.priceTag = index % 3 + 1;
        bean.setId("1111" + index);
        // A category asked by its path (ClassifyListMock's, ids joined by commas) gives its rows.
        String path = Uri.decode(params.get("productCategoryPath"));
        // The last comma-separated id is kept: a path a,b,c gives c, and a path with no comma
        // gives lastIndexOf -1, so substring(0) keeps the whole string; when the decoded path is
        // null the id falls back to ID1.
        bean.setProductCategoryId(path == null ? "ID1" : path.substring(path.lastIndexOf(',') + 1));
        bean.setIndustryCategoryCode("CODE1");
        bean.setSelfCode("10001" + index);
        bean.setBarCode("123465879");
        bean.setName("商品名称" + index);
        bean.setPosterImageUrl("http://seopic.699pic.com/photo/40010/" + (2000 + index) + ".jpg_wh1200.jpg");
        bean.setPinyin("shangpinmingcheng" + index);
        bean.setModel("型号" + index);
        bean.setStandard("规格" + index);
        bean.setBrand("品牌" + index);
        bean.setPlace("产地" + index);
        bean.setTaxRate(randomDecimal(3));
        // Image numbers are offset from the poster's 2000 plus index: index 0 gets poster 2000,
        // image 2002 and other images 2003 to 2005, joined by commas without spaces.
        bean.setImageUrl("http://seopic.699pic.com/photo/40010/" + ((2000 + index) + 2) + ".jpg_wh1200.jpg");
        bean.setOtherImageUrls("http://seopic.699pic.com/photo/40010/" + ((2000 + index) + 3) + ".jpg_wh1200.jpg," +
                "http://seopic.699pic.com/photo/40010/" + ((2000 + index) + 4) + ".jpg_wh1200.jpg," +
                "http://seopic.699pic.com/photo/40010/" + ((2000 + index) + 5) + ".jpg_wh1200.jpg");
        bean.setDeleted(0);
        bean.setStatus("1,2,3,4");
        bean.setUserId("007");
        // Creation time is the current time in milliseconds, taken as each row is built.
        bean.setCreateTime(new Date().getTime());
        bean.setCosting(2);
        bean.used = false;
        bean.setComment("备注信息");
        // Alternates 0 and 1 by index parity, so even rows get 0.
        bean.setOnlineStatus(index % 2);
        bean.setStock(randomString(3));
        bean.setSales(randomString(3));
        // Unit 001 is shared with the base price and with the first entry of the price list, where
        // n = 1 gives 00 + 1.
        bean.setGeneralUnitId("001");

        PriceBean basicPrice = new PriceBean();
        basicPrice.unitName = "单位1";
        basicPrice.setId(randomString(3));
        basicPrice.setProductId(randomString(3));
        basicPrice.setUnitId("001");
        basicPrice.setUnitRate("1");
        basicPrice.setUnitType(1);
        basicPrice.setReferRetailPrice(randomDecimal(3));
        basicPrice.setImportantCustomerPrice(randomDecimal(3));
        basicPrice.setGeneralCustomerPrice(randomDecimal(3));
        basicPrice.setWeixinCustomerPrice(randomDecimal(3));
        basicPrice.setBarCode(randomString(8));
        bean.setBasicPrice(basicPrice);

        List<SpusBean> spus = new ArrayList<>();
        // Two SPUs, for n = 1 and 2; n = 1 gives the values ID11,ID12,ID14.
        for (int n = 1; n < 3; n++) {
            SpusBean spuBean = new SpusBean();
            spuBean.setSpuName("SKU" + n);
            spuBean.setSpuValue("ID" + n + "1,ID" + n + "2,ID" + n + "4");
            spus.add(spuBean);
        }
        bean.setSpus(spus);

        List<PriceBean> prices = new ArrayList<>();
        // Four unit prices, for n = 1 to 4, giving unit ids 001 to 004, unit rates 0, 10, 20, 30
        // and unit types 0 to 3, with randomDecimal called with n.
        for (int n = 1; n < 5; n++) {
            PriceBean priceBean = new PriceBean();
            priceBean.unitName = "单位" + n;
            priceBean.setId(randomString(3));
            priceBean.setProductId(randomString(3));
            priceBean.setUnitId("00" + n);
            priceBean.setUnitRate(String.valueOf(10 * (n - 1)));
            priceBean.setUnitType(n - 1);
            priceBean.setReferRetailPrice(randomDecimal(n));
            priceBean.setImportantCustomerPrice(randomDecimal(n));
            priceBean.setGeneralCustomerPrice(randomDecimal(n));
            priceBean.setWeixinCustomerPrice(randomDecimal(n));
            priceBean.setBarCode(randomString(8));
            prices.add(priceBean);
            // Each price kind's range on the row runs from the lowest of its units' prices to the highest.
            boolean first = n == 1;
            bean.setMinReferRetailPrice(first ? priceBean.getReferRetailPrice() : Math.min(bean.getMinReferRetailPrice(), priceBean.getReferRetailPrice()));
            bean.setMaxReferRetailPrice(first ? priceBean.getReferRetailPrice() : Math.max(bean.getMaxReferRetailPrice(), priceBean.getReferRetailPrice()));
            bean.setMinImportantCustomerPrice(first ? priceBean.getImportantCustomerPrice() : Math.min(bean.getMinImportantCustomerPrice(), priceBean.getImportantCustomerPrice()));
            bean.setMaxImportantCustomerPrice(first ? priceBean.getImportantCustomerPrice() : Math.max(bean.getMaxImportantCustomerPrice(), priceBean.getImportantCustomerPrice()));
            bean.setMinGeneralCustomerPrice(first ? priceBean.getGeneralCustomerPrice() : Math.min(bean.getMinGeneralCustomerPrice(), priceBean.getGeneralCustomerPrice()));
            bean.setMaxGeneralCustomerPrice(first ? priceBean.getGeneralCustomerPrice() : Math.max(bean.getMaxGeneralCustomerPrice(), priceBean.getGeneralCustomerPrice()));
            bean.setMinWeixinCustomerPrice(first ? priceBean.getWeixinCustomerPrice() : Math.min(bean.getMinWeixinCustomerPrice(), priceBean.getWeixinCustomerPrice()));
            bean.setMaxWeixinCustomerPrice(first ? priceBean.getWeixinCustomerPrice() : Math.max(bean.getMaxWeixinCustomerPrice(), priceBean.getWeixinCustomerPrice()));
        }
        bean.setPrices(prices);
        bean.setLowestStock("100");
        bean.setHighestStock("10000");
        return bean;
    }

    @Override
    protected ProductResponse createData() {
        return paginate(new ProductResponse(), params, this);
    }
}
