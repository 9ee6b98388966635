/*
 * Pages mock sent-bill rows, handing the building of each row to BillDataProvider.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.send.SendBillListResponse;

import java.util.Map;

public class SendBillListMock extends MockApiHandler<SendBillListResponse> implements RowFactory<BillBean> {

    @Override
    public BillBean createRow(int i, Map<String, String> params) {
        BillDataProvider bdp = new BillDataProvider();
        // A new provider is made for every row. createBill receives the fixed arguments 10 and 2
        // with the index between them, so the index is the only varying input.
        return bdp.createBill(10, i, 2);
    }

    @Override
    protected SendBillListResponse createData() {
        return paginate(new SendBillListResponse(), this.params, this);
    }
}
