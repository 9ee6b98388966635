package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.product.BatchResponse;

/**
 * Batch list delegated entirely to BillDataProvider.
 */
public class BatchMock extends MockApiHandler<BatchResponse> {
    @Override
    protected BatchResponse createData() {
        BatchResponse result = markSuccess(new BatchResponse());
        result.setData(new BillDataProvider().createBatches());
        return result;
    }
}
