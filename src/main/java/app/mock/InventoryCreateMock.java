package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryCreateResponse;
import com.welbelor.jdxs.bean.inventory.InventoryCreateStatisticBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.Map;

/**
 * 保存盘点处单/提交盘点单到服务器
 */
public class InventoryCreateMock extends MockApiHandler<InventoryCreateResponse> implements StatisticPageSource<InventoryCreateStatisticBean, BillProduct> {

    @Override
    public BillProduct createRow(int i, Map<String, String> p) {
        BillDataProvider provider = new BillDataProvider();
        // Rows are full bill products keyed by the row index.
        BillProduct product = provider.createProduct(i);
        // A stocktake line carries the product's price in cents and no discount, as the editor
        // builds the lines it adds (686); its SKUs carry the line's price.
        product.price = product.discountPrice = (1 + randomInt(4)) / 100d;
        product.discount = 100;
        for (SkuEntity sku : product.skus) {
            sku.price = product.price;
        }
        // A bill still to be counted (688's) comes with nothing counted: 0 on the line and its SKUs.
        if (InventoryBillListMock.uncounted(p.get("recordId"))) {
            product.quantity = 0;
            for (SkuEntity sku : product.skus) {
                sku.quantity = 0;
            }
        }
        product.amount = DecimalMath.multiply2(product.price, product.quantity);
        // Odd rows are counted as a whole, with no SKUs, as a shop has both kinds.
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
        // The statistic is a single random value and is not derived from the page rows; a bill still
        // to be counted has 0.
        InventoryCreateStatisticBean beanResult = new InventoryCreateStatisticBean(
                InventoryBillListMock.uncounted(p.get("recordId")) ? 0 : randomDecimal(4));
        return beanResult;
    }
}
