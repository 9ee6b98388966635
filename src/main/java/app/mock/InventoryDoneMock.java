/*
 * Supplies the stocktake detail: paginateStatistic combines rows from createRow with one summary
 * bean from createStatistic. Each row has index-based names, a random quantity whose sign
 * alternates, random stock and price, and batches, SKU names and SKUs from a fresh
 * BillDataProvider. The summary's total loss/income and total amount are random and are not
 * derived from the rows.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;

import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import com.welbelor.jdxs.bean.inventory.InventoryDoneResponse;
import com.welbelor.jdxs.bean.inventory.InventoryDoneStatisticBean;

import java.util.Map;

/**
 * 盘点详情
 */
public class InventoryDoneMock extends MockApiHandler<InventoryDoneResponse> implements StatisticPageSource<InventoryDoneStatisticBean, InventoryDoneProduct> {

    @Override
    public InventoryDoneProduct createRow(int i, Map<String, String> p) {
        BillDataProvider provider = new BillDataProvider();

        InventoryDoneProduct productResult = new InventoryDoneProduct();
        productResult.name = "商品名称" + i;
        // Row 4 keeps randomDecimal(3) as it is, while row 5 gets it negated, so even and odd rows
        // alternate in sign.
        productResult.quantity = (i % 2 == 0 ? 1 : -1) * randomDecimal(3);
        productResult.unitName = "单位" + i;
        productResult.barcode = randomString(9);
        productResult.stock = randomDecimal(2);
        productResult.price = randomDecimal(2);
        productResult.model = "型号" + i;
        productResult.standard = "规格" + i;
        // Batch and SKU flags are set on every row, matching the batch and SKU lists filled from
        // the provider.
        productResult.batch = true;
        productResult.batchList = provider.createBatches();
        productResult.isSku = true;
        productResult.skuNames = provider.createFeatures();
        productResult.skuList = provider.createSkus();
        return productResult;
    }

    @Override
    protected InventoryDoneResponse createData() {
           return paginateStatistic(new InventoryDoneResponse(), params, this);
    }

    @Override
    public InventoryDoneStatisticBean createStatistic(Map<String, String> p) {
        InventoryDoneStatisticBean beanResult = new InventoryDoneStatisticBean();
        // Both totals are drawn anew on each call rather than summed from the page rows.
        beanResult.totalLossIncome = randomDecimal(5);
        beanResult.totalAmount= randomDecimal(5);
        return beanResult;
    }
}
