/*
 * Mocks creating an inventory bill. It returns a success response whose data holds only an id, and
 * when the request body is a BillBean it records that bill under the id through
 * InventoryBillListMock.
 */
package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.BillBean;

import com.welbelor.jdxs.bean.inventory.InventoryCreateBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryCreateBillResponse;

public class InventoryCreateBillMock extends MockApiHandler<InventoryCreateBillResponse> {
    @Override
    protected InventoryCreateBillResponse createData() {
        InventoryCreateBillResponse result = markSuccess(new InventoryCreateBillResponse());

        InventoryCreateBillBean data = new InventoryCreateBillBean();
        // Only the id is filled: the saved bill's own, or a new random 8-character one.
        BillBean bill = this.data instanceof BillBean ? (BillBean) this.data : null;
        data.setId(bill != null && !TextUtils.isEmpty(bill.getId()) ? bill.getId() : randomString(8));
        // Saving happens only for a BillBean body; any other body still gets a random id, but
        // nothing is stored under it.
        if (bill != null) {
            InventoryBillListMock.save(bill, data.getId());
        }

        result.setData(data);

        return result;
    }
}
