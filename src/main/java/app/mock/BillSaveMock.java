package app.mock;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;

/**
 * Answers a submitted bill with the saved bill: built by BillDataProvider for the posted bill's
 * type at position 0 with status 2, so its id reads back through the detail mocks.
 */
public class BillSaveMock extends BillDataProvider {

    @Override
    protected BillBeanResponse createData() {
        int billType = this.data instanceof BillBean ? ((BillBean) this.data).getBillType() : 0;
        BillBeanResponse response = markSuccess(new BillBeanResponse());
        response.setData(createBill(billType, 0, 2));
        return response;
    }
}
