package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetailResponse;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

/**
 * 根据商品id查询商品信息
 */
public class InventoryProductDetailMock extends MockApiHandler<InventoryProductDetailResponse> {

    @Override
    protected InventoryProductDetailResponse createData() {
        // With no productId the detail is built for index 0.
        int index = 0;
        BillDataProvider provider = new BillDataProvider();
        String productId = params.get("productId");
        if (!TextUtils.isEmpty(productId)) {
            // Strips the "id" prefix produced by the list mocks, so "id12" gives index 12.
            index = DecimalMath.parseIntPart(productId.replace("id", ""));
        }
        InventoryProductDetailResponse response = markSuccess(new InventoryProductDetailResponse());
        InventoryProductDetail detail = new InventoryProductDetail();
        detail.batch = true;
        detail.batchList = provider.createBatches();
        // The raw productId is echoed unchanged, including null or empty when absent.
        detail.productId = productId;
        detail.name = "商品名称" + index;
        // A price in cents.
        detail.price = (1 + randomInt(5)) / 100d;
        detail.stock = randomDecimal(5);
        detail.salePrice = randomString(3);
        detail.model = "型号" + index;
        detail.standard = "规格" + index;
        // Odd products are counted as a whole, with no SKUs, as a shop has both kinds. A product
        // enters the stocktake not yet counted: its SKUs hold 0, as its line does, at its line's price.
        if (index % 2 == 0) {
            detail.skuNames = provider.createFeatures();
            for (BatchBean batch : detail.batchList) {
                for (SkuEntity sku : batch.getSkuMarginStockList()) {
                    sku.quantity = 0;
                    sku.price = detail.price;
                }
            }
        } else {
            for (BatchBean batch : detail.batchList) {
                batch.setSkuMarginStockList(null);
            }
        }
        detail.units = provider.createUnits();
        response.setData(detail);
        return response;
    }
}
