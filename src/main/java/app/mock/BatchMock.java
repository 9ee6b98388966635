package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BatchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's batches (664) from BillDataProvider, with SKU rows only for a product with SKUs.
 */
public class BatchMock extends MockApiHandler<BatchResponse> {
    @Override
    protected BatchResponse createData() {
        BatchResponse result = markSuccess(new BatchResponse());
        List<BatchBean> batches = new BillDataProvider().createBatches();
        // the sale product answers give no SKUs to an odd "id" + index; nothing is taken from its
        // batches yet, as the SKU rows of a product with SKUs start at 0 on the batch screen
        String productId = params.get("productId");
        if (!TextUtils.isEmpty(productId) && DecimalMath.parseIntPart(productId.replace("id", "")) % 2 == 1) {
            for (BatchBean batch : batches) {
                batch.setSkuMarginStockList(new ArrayList<>());
                batch.setQuantity(0);
            }
        }
        result.setData(batches);
        return result;
    }
}
