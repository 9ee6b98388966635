package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.inventory.InventoryCreateBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryCreateBillResponse;

public class InventoryCreateBillMock extends MockApiHandler<InventoryCreateBillResponse> {
    @Override
    protected InventoryCreateBillResponse createData() {
        InventoryCreateBillResponse result = markSuccess(new InventoryCreateBillResponse());

        InventoryCreateBillBean data = new InventoryCreateBillBean();
        // Only the id is filled. A new random 8-character id is made per call, so repeated creates
        // never share one.
        data.setId(randomString(8));

        result.setData(data);

        return result;
    }
}
