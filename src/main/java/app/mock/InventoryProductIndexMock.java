/*
 * Lists the products of a given stocktake as paginated rows: createData passes params and this
 * class, as the RowFactory, to paginate. Each row's id, name, model and standard come from its
 * index; the barcode is fixed, batch tracking is on, and the sale price is a random string.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;

import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexResponse;

import java.util.Map;

/**
 * 指定盘点单的商品
 */
public class InventoryProductIndexMock extends MockApiHandler<InventoryProductIndexResponse> implements RowFactory<InventoryProductIndexBean> {

    @Override
    public InventoryProductIndexBean createRow(int i, Map<String, String> p) {
        InventoryProductIndexBean productIndexBean = new InventoryProductIndexBean();
        // The "id" + i form matches what InventoryProductDetailMock strips to pick a product
        // index.
        productIndexBean.id = "id" + i;
        productIndexBean.name = "商品名称" + i;
        productIndexBean.batch = true;
        productIndexBean.barcode = "116944747939106819";
        productIndexBean.model = "型号" + i;
        productIndexBean.standard = "规格" + i;
        productIndexBean.salePrice = randomString(3);
        return productIndexBean;
    }

    @Override
    protected InventoryProductIndexResponse createData() {
        return paginate(new InventoryProductIndexResponse(), params, this);
    }
}
