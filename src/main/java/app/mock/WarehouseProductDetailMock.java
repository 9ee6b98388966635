/*
 * Builds mock stock detail for one warehouse product: fixed names, random price, amount and stock
 * figures, and the batch flag set with ten batches. One BillDataProvider serves the whole call.
 * Each batch gets its own list filled by a separate createSkus call, a valid date from
 * DateUtil.daysAgo(30) and a produce date from DateUtil.today().
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailResponse;

import java.util.ArrayList;

public class WarehouseProductDetailMock extends MockApiHandler<WarehouseProductDetailResponse> {
    @Override
    protected WarehouseProductDetailResponse createData() {
        BillDataProvider provider = new BillDataProvider();
        WarehouseProductDetailResponse result = markSuccess(new WarehouseProductDetailResponse());
        WarehouseProductDetailItem response = new WarehouseProductDetailItem();
        response.warehouseName = "仓库名称";
        response.unitName = "单位名称";
        response.price = randomString(3);
        response.amount = randomString(5);
        response.stock = randomString(5);
        response.openableStock = randomString(5);
        response.lackQty = randomString(2);
        // Set to true to match the ten batches added below.
        response.batch = true;
        response.batchList = new ArrayList<>();
        for (int index = 0; index < 10; index++) {
            WarehouseProductDetailBatchItem batch = new WarehouseProductDetailBatchItem();
            // Each batch number is a separate randomString(9), so numbers are not derived from the
            // loop index.
            batch.batchNo = randomString(9);
            batch.validDate = DateUtil.daysAgo(30);
            batch.produceDate = DateUtil.today();
            batch.customerName = "供应商";
            batch.stock = randomDecimal(3);
            batch.openableStock = randomDecimal(2);
            batch.lackQty = randomDecimal(3);
            // Calls createSkus once per batch on the shared provider, and wraps the result in a
            // new list so each batch holds its own list object.
            batch.skuList = new ArrayList<>(provider.createSkus());
            response.batchList.add(batch);
        }
        result.setData(response);
        return result;
    }
}
