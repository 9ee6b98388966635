package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.back.BackReferenceBillResponse;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.Map;

/**
 * Serves paged bill rows, each built as bill type 11 with status 2, so every row's id has the form
 * "11-position-2"; a line's SKUs carry the line's price.
 */
public class BackReferenceBillProvider extends MockApiHandler<BackReferenceBillResponse> implements RowFactory<BillBean> {

    @Override
    public BillBean createRow(int position, Map<String, String> params) {
        BillBean bill = new BillDataProvider().createBill(11, position, 2);
        // Each line's SKUs are priced at the line's price.
        for (BillProduct product : bill.products) {
            for (SkuEntity sku : product.skus) {
                sku.price = product.price;
            }
        }
        return bill;
    }

    @Override
    protected BackReferenceBillResponse createData() {
        BackReferenceBillResponse bill = new BackReferenceBillResponse();
        return paginate(bill, params, this);
    }
}
