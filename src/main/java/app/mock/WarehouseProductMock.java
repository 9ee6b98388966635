/*
 * Builds a mock warehouse stock list, with paginateStatistic receiving this object as both row
 * source and statistic source. Each row is one product whose id, name, unit and image file number
 * follow its index. Every price, amount, barcode and stock figure is random, and the batch and SKU
 * flags are both set.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;

import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductResponse;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;

import java.util.Map;

public class WarehouseProductMock
        extends MockApiHandler<WarehouseProductResponse>
        implements StatisticPageSource<WarehouseTotalBean, WarehouseProductBean> {
    @Override
    public WarehouseProductBean createRow(int index, Map<String, String> filter) {
        WarehouseProductBean bean = new WarehouseProductBean();
        // Same "id" + index form as the other list mocks, so index 4 gives "id4".
        bean.productId = "id" + index;
        bean.productName = "商品名称" + index;
        bean.unitName = "单位" + index;
        // The amount and unit price fields each come from a separate randomString(3) call, so an
        // amount is not computed from its price.
        bean.costPriceAmount = randomString(3);
        bean.referRetailPriceAmount = randomString(3);
        bean.importantCustomerPriceAmount = randomString(3);
        bean.generalCustomerPriceAmount = randomString(3);
        bean.weixinCustomerPriceAmount = randomString(3);
        bean.costPrice = randomString(3);
        bean.referRetailPrice = randomString(3);
        bean.importantCustomerPrice = randomString(3);
        bean.generalCustomerPrice = randomString(3);
        bean.weixinCustomerPrice = randomString(3);
        bean.barcode = randomString(9);
        bean.stock = randomString(2);
        bean.openableStock = randomString(2);
        bean.lackQty = randomString(1);
        bean.batch = true;
        bean.sku = true;
        // The image file number is 2000 plus the index: index 3 gives 2003.
        bean.imageUrl = "http://seopic.699pic.com/photo/40010/" + (2000 + index) + ".jpg_wh1200.jpg";
        return bean;
    }

    @Override
    protected WarehouseProductResponse createData() {
        return paginateStatistic(new WarehouseProductResponse(), params, this);
    }

    @Override
    public WarehouseTotalBean createStatistic(Map<String, String> filter) {
        WarehouseTotalBean statistic = new WarehouseTotalBean();
        // Each total is a separate randomString(5) call, independent of the page's rows, so the
        // totals need not add up to the row figures.
        statistic.costPriceAmount = randomString(5);
        statistic.referRetailPriceAmount = randomString(5);
        statistic.importantCustomerPriceAmount = randomString(5);
        statistic.generalCustomerPriceAmount = randomString(5);
        statistic.weixinCustomerPriceAmount = randomString(5);
        statistic.stock = randomString(5);
        statistic.lackQty = randomString(5);
        statistic.openableStock = randomString(5);
        return statistic;
    }
}
