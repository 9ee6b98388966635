package app.mock;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;

/**
 * Answers a submitted bill with the saved bill: built by BillDataProvider for the posted bill's
 * type at position 0 with the status posted (0 a draft, 2 posted), so its id reads back through the detail mocks.
 */
public class BillSaveMock extends BillDataProvider {

    @Override
    protected BillBeanResponse createData() {
        int billType = this.data instanceof BillBean ? ((BillBean) this.data).getBillType() : 0;
        int status = this.data instanceof BillBean ? ((BillBean) this.data).status : 2;
        BillBeanResponse response = markSuccess(new BillBeanResponse());
        response.setData(createBill(billType, 0, status));
        return response;
    }
}
