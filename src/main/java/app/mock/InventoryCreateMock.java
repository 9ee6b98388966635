package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryCreateResponse;
import com.welbelor.jdxs.bean.inventory.InventoryCreateStatisticBean;

import java.util.Map;

/**
 * 保存盘点处单/提交盘点单到服务器
 */
public class InventoryCreateMock extends MockApiHandler<InventoryCreateResponse> implements StatisticPageSource<InventoryCreateStatisticBean, BillProduct> {

    @Override
    public BillProduct createRow(int i, Map<String, String> p) {
        BillDataProvider provider = new BillDataProvider();
        // Rows are full bill products keyed by the row index; odd rows are counted as a whole, with
        // no SKUs, as a shop has both kinds.
        BillProduct product = provider.createProduct(i);
        if (i % 2 == 1) {
            product.skus = null;
            product.skuNamesTemp = null;
        }
        return product;
    }

    @Override
    protected InventoryCreateResponse createData() {
        return paginateStatistic(new InventoryCreateResponse(), params, this);
    }

    @Override
    public InventoryCreateStatisticBean createStatistic(Map<String, String> p) {
        // The statistic is a single random value and is not derived from the page rows.
        InventoryCreateStatisticBean beanResult = new InventoryCreateStatisticBean(randomDecimal(4));
        return beanResult;
    }
}
